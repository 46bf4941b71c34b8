/*
 * Gives one unit of work its own DAO for each of the four tables. The constructor copies each
 * DaoConfig from the master's map, sets up an identity scope of the requested type, builds the DAO
 * on that copy and registers it by entity class. That registration lets AbstractDaoSession's
 * generic methods find the right DAO for an object's class.
 */
package com.qualerix.mobile.lib.database;

import com.qualerix.mobile.lib.database.entity.AliLog;
import com.qualerix.mobile.lib.database.entity.CardInfo;
import com.qualerix.mobile.lib.database.entity.SelectDevice;
import com.qualerix.mobile.lib.database.entity.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO session of the SDK's database (generated form, written by hand).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig aliLogDaoConfig;
    private final DaoConfig cardInfoDaoConfig;
    private final DaoConfig selectDeviceDaoConfig;
    private final DaoConfig userDaoConfig;

    private final AliLogDao aliLogDao;
    private final CardInfoDao cardInfoDao;
    private final SelectDeviceDao selectDeviceDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning gives this session its own identity scope, so objects cached here are not shared
        // with other sessions built from the same map. The map must hold all four DAO classes, as
        // DaoMaster's does, or get returns null and clone throws.
        aliLogDaoConfig = daoConfigMap.get(AliLogDao.class).clone();
        aliLogDaoConfig.initIdentityScope(type);
        cardInfoDaoConfig = daoConfigMap.get(CardInfoDao.class).clone();
        cardInfoDaoConfig.initIdentityScope(type);
        selectDeviceDaoConfig = daoConfigMap.get(SelectDeviceDao.class).clone();
        selectDeviceDaoConfig.initIdentityScope(type);
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        aliLogDao = new AliLogDao(aliLogDaoConfig, this);
        cardInfoDao = new CardInfoDao(cardInfoDaoConfig, this);
        selectDeviceDao = new SelectDeviceDao(selectDeviceDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        registerDao(AliLog.class, aliLogDao);
        registerDao(CardInfo.class, cardInfoDao);
        registerDao(SelectDevice.class, selectDeviceDao);
        registerDao(User.class, userDao);
    }

    /**
     * Empties every identity scope, so later loads build new objects from the database instead of
     * returning ones cached in this session.
     */
    public void clear() {
        aliLogDaoConfig.clearIdentityScope();
        cardInfoDaoConfig.clearIdentityScope();
        selectDeviceDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public AliLogDao getAliLogDao() {
        return aliLogDao;
    }

    public CardInfoDao getCardInfoDao() {
        return cardInfoDao;
    }

    public SelectDeviceDao getSelectDeviceDao() {
        return selectDeviceDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }
}
