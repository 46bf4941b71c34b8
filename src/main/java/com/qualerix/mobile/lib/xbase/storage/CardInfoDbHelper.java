/*
 * Stores card JSON rows in the CardInfo table, each tagged with the current user id from
 * RKAccountCenter, and pages them back by ascending id. It also keeps a per-user boolean flag in
 * preferences through RKStorageCenter. Insert and query stop early, returning false or null, when
 * the session, DAO or user id is missing. deleteAllCards needs only the session and DAO.
 */
package com.qualerix.mobile.lib.xbase.storage;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.database.CardInfoDao;
import com.qualerix.mobile.lib.database.DaoSession;
import com.qualerix.mobile.lib.database.entity.CardInfo;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

class CardInfoDbHelper {

    static boolean isNativeNoviceEnabled() {
        // The key is the user id plus a suffix, for example user "42" gives "42_NativeNovice". The
        // flag defaults to false when it was never saved.
        String key = RKAccountCenter.getInstance().getUserId() + "_NativeNovice";
        return RKStorageCenter.getInstance().getBoolean(key, false);
    }

    static boolean setNativeNoviceEnabled(boolean enabled) {
        String key = RKAccountCenter.getInstance().getUserId() + "_NativeNovice";
        return RKStorageCenter.getInstance().save(key, enabled);
    }

    /**
     * Returns true only when the row is inserted with a non-negative id. The card is tagged with
     * the current user as its master id.
     */
    static boolean insertCard(String cardJson, Long date) {
        // date must not be null, because toString is called on it for this log line.
        Logger.d("Add the Card info to DB. cardJson: " + cardJson + "Date=" + date.toString());
        DaoSession daoSession = DaoSessionHolder.getInstance().getSession();
        if (daoSession == null) {
            Logger.w("daoSession is null do nothing.");
            return false;
        }
        AbstractDao cardInfoDao = daoSession.getCardInfoDao();
        if (cardInfoDao == null) {
            Logger.w("CardInfoDao is null do nothing.");
            return false;
        }
        String masterID = RKAccountCenter.getInstance().getUserId();
        if (TextUtils.isEmpty(masterID)) {
            Logger.w("userId is null do nothing.");
            return false;
        }
        // greenDAO's insert returns the new row id, and a negative value is treated as a failed
        // write.
        long id = cardInfoDao.insert(new CardInfo(masterID, cardJson, date));
        if (id < 0) {
            Logger.w("Insert DB error.");
            return false;
        }

        return true;
    }

    /**
     * 根据 id 升序排列 id 小于指定数值的卡片, 最多 25 条
     * @param currentNoviceId 指定的 id
     * @return List<CardInfo>
     */
    static List<CardInfo> queryCardsByLastId(long currentNoviceId) {
        Logger.d("Get Card data list. lastId: " + currentNoviceId);
        DaoSession daoSession = DaoSessionHolder.getInstance().getSession();
        if (daoSession == null) {
            Logger.w("daoSession is null do nothing.");
            return null;
        }
        AbstractDao cardInfoDao = daoSession.getCardInfoDao();
        if (cardInfoDao == null) {
            Logger.w("CardInfoDao is null do nothing.");
            return null;
        }
        String masterID = RKAccountCenter.getInstance().getUserId();
        if (TextUtils.isEmpty(masterID)) {
            Logger.w("masterId is null do nothing.");
            return null;
        }

        // Example: with lastId 100 this returns ids below 100 in ascending order, at most 25, so
        // the smallest ids come first rather than those nearest 100. Every early exit returns
        // null, not an empty list.
        return cardInfoDao.queryBuilder().orderAsc(CardInfoDao.Properties.Id).limit(25).where(CardInfoDao.Properties.Id.lt(currentNoviceId), CardInfoDao.Properties.MasterId.eq(masterID)).build().list();
    }

    /**
     * 删除所有的卡片记录
     */
    static void deleteAllCards() {
        Logger.i("Start to delete all card.");
        DaoSession daoSession = DaoSessionHolder.getInstance().getSession();
        if (daoSession == null) {
            Logger.w("daoSession is null do nothing.");
            return;
        }
        AbstractDao cardInfoDao = daoSession.getCardInfoDao();
        if (cardInfoDao == null) {
            Logger.w("CardInfoDao is null do nothing.");
            return;
        }
        // Removes every row in the table regardless of master id, not just the current user's
        // cards.
        cardInfoDao.deleteAll();

    }
}
