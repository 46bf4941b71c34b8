package com.belderix.sytenia.aep.living.utils;

/**
 * The newest app version the server offers: its version code, the notes, the download URL and the
 * lowest version code still allowed.
 */
public class UpdateInfo {

    private int version;
    private String updates;
    private String url;
    private int min_version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUpdates() {
        return updates;
    }

    public void setUpdates(String updates) {
        this.updates = updates;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMin_version() {
        return min_version;
    }

    public void setMin_version(int min_version) {
        this.min_version = min_version;
    }
}
