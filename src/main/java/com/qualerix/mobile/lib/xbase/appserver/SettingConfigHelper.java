/*
 * Serves the settings-index section list from memory, then from the storage cache, then from
 * built-in defaults, and starts a server refresh on every read. The refresh is an HTTP GET whose
 * result goes to SettingConfigHttpCallback, which is given this helper; saveSettingIndexConfig
 * writes a list to storage and memory together. A separate call fetches the lab configuration and
 * hands it to the caller through LaboratoryHttpCallback.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.LaboratoryBean;
import com.qualerix.mobile.lib.xbase.appserver.bean.SettingIndexSection;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * @ClassName: SettingConfigHelper
 * @Description: 获取配置信息配置助手类
 */

public class SettingConfigHelper {

    /**
     * Lazily created singleton using double-checked locking; volatile ensures other threads never
     * see a partly built instance.
     */
    private static volatile SettingConfigHelper mInstance = null;

    static SettingConfigHelper getInstance() {
        if (mInstance == null) {
            synchronized (SettingConfigHelper.class) {
                if (mInstance == null) {
                    mInstance = new SettingConfigHelper();
                }
            }
        }
        return mInstance;
    }

    private List<SettingIndexSection> settingIndexSectionList;

    static AtomicLong lastRequestTime = new AtomicLong();
    /**
     * Five minutes, i.e. 300000 ms.
     */
    private static final int REQUEST_TIME_INTERVAL = 5 * 60 * 1000;

    /**
     * Returns true and records the current time only when more than the interval has passed since
     * lastRequestTime; with the initial value 0 the first call passes, and a call exactly 300000
     * ms after the last recorded one is refused.
     */
    private synchronized static boolean isCanRequestNetwork() {
        Long requestTime = System.currentTimeMillis();
        Long preRequestTime = lastRequestTime.get();
        Logger.d("The requestTime: " + requestTime + " ;PreRequestTime: " + preRequestTime);
        boolean res;
        if ((requestTime - preRequestTime) <= REQUEST_TIME_INTERVAL) {
            res = false;
        } else {
            lastRequestTime.set(requestTime);
            res = true;
        }
        Logger.d("This is can request network?  " + res);
        return res;
    }

    final void saveSettingIndexConfig(List<SettingIndexSection> settingIndexSectionList) {
        RKStorageCenter.config().saveCacheSettingIndexSectionList(settingIndexSectionList);
        // Storage is written first, then memory, so the next getSettingIndexSectionList returns
        // this list without a storage read.
        this.settingIndexSectionList = settingIndexSectionList;
    }

    private void updateBackground() {
        HttpRequest.get().url(RKEnvManager.app().getAPPServiceUrl() + "/v2/setting/index")
                .param("configVersion", "1.2.0")
                .build().enqueue(SettingIndexSection.class, new SettingConfigHttpCallback(this));
    }

    /**
     * 获取默认配置信息
     */
    public List<SettingIndexSection> getDefaultSettingIndexSection() {
        return RKStorageCenter.config().getDefaultSettingIndexSection();
    }

    /**
     * 获取实验室配置
     */
    public void getLaboratory(Callback<LaboratoryBean> callback) {
        HttpRequest.get().url(RKEnvManager.app().getAPPServiceUrl() + "/v2.1/setting/lab")
                .callbackOnUiThread()
                .build().enqueue(LaboratoryBean.class, new LaboratoryHttpCallback(this, callback));
    }

    /**
     * 获取配置参数
     */
    public List<SettingIndexSection> getSettingIndexSectionList() {
        if (CollectionUtils.isEmpty(settingIndexSectionList)) {
            settingIndexSectionList = RKStorageCenter.config().getCacheSettingIndexSection();
        }
        if (CollectionUtils.isEmpty(settingIndexSectionList)) {
            settingIndexSectionList = getDefaultSettingIndexSection();
        }
        // Runs on every call even when a list was found, and the list returned is the one held
        // before that request completes.
        updateBackground();
        return settingIndexSectionList;
    }
}
