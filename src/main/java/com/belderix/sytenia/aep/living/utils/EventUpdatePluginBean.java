/*
 * Carries one plugin's update state: its key, a progress value and a finished flag, all set at
 * construction and changeable through setters. The nested EventErrorMap turns the three negative
 * download error codes into display text through string resources.
 */
package com.belderix.sytenia.aep.living.utils;

import com.sytenia.smarthome.R;

import java.util.HashMap;
import java.util.Map;

public class EventUpdatePluginBean {
    private String pluginKey;

    public boolean isUpdateFinish() {
        return updateFinish;
    }

    public void setUpdateFinish(boolean updateFinish) {
        this.updateFinish = updateFinish;
    }

    /**
     * The default of false is always replaced, because the constructor assigns this field.
     */
    private boolean updateFinish = false;

    public int getUpdateProgress() {
        return updateProgress;
    }

    public void setUpdateProgress(int updateProgress) {
        this.updateProgress = updateProgress;
    }

    public String getPluginKey() {
        return pluginKey;
    }

    public void setPluginKey(String pluginKey) {
        this.pluginKey = pluginKey;
    }

    private int updateProgress;

    public EventUpdatePluginBean(String pluginKey, int updateProgress, boolean updateFinish) {
        this.updateFinish = updateFinish;
        this.pluginKey = pluginKey;
        this.updateProgress = updateProgress;
    }

    public static class EventErrorMap {
        public static final int EE_DownloadError = -1;    //下载失败
        public static final int EE_DownloadError_noList = -2;   //拉取插件列表失败
        public static final int EE_DownloadError_noPermission = -3;   //无权限下载插件
        /**
         * Maps each error code to a string resource id rather than to text, so the wording is
         * looked up at call time.
         */
        private static Map<Integer, Integer> mErrStrMap = new HashMap<>();

        static {
            mErrStrMap.put(EE_DownloadError,  R.string.net_connect_error);
            mErrStrMap.put(EE_DownloadError_noList, R.string.plugin_list_error);
            mErrStrMap.put(EE_DownloadError_noPermission, R.string.plugin_nopermission_error);
        }

        /**
         * Known codes are resolved to text with HYSupport.getInstance().getString and the mapped
         * resource id. Any other code, for example -4, gives "Unknown Error [-4]".
         */
        public static String getErrorStr(Integer err) {
            Integer errStr = mErrStrMap.get(err);
            if (errStr != null) return HYSupport.getInstance().getString(errStr);
            else return  "Unknown Error [" + err + "]";
        }
    }



}
