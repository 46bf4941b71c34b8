/*
 * Value object, set once in the constructor, that pairs a plugin key with whether its update has
 * finished and a path. Getters expose the three fields read-only, and toString prints all three
 * for logging.
 */
package com.belderix.sytenia.aep.living.utils;

public class UpdateAdapterBean {
    private String pluginKey;
    private boolean updateFinish;
    private String mH5Path;

    public UpdateAdapterBean(String pluginKey, boolean updateFinish,String mH5Path) {
        this.pluginKey = pluginKey;
        this.updateFinish = updateFinish;
        this.mH5Path = mH5Path;
    }

    public String getPluginKey() {
        return pluginKey;
    }

    public boolean isUpdateFinish() {
        return updateFinish;
    }

    public String getmH5Path() {
        return mH5Path;
    }

    @Override
    public String toString() {
        return "UpdateAdapterBean{" +
                "pluginKey='" + pluginKey + '\'' +
                ", updateFinish=" + updateFinish +
                ", mH5Path='" + mH5Path + '\'' +
                '}';
    }
}
