/*
 * Holds the binder entry configuration received from the app server and lets it move between
 * Android components as a Parcelable. isValid decides whether the entry is complete enough to use.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order,
 * and CREATOR rebuilds instances through that constructor.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class BinderConfig extends BaseBean implements Parcelable {

    private List<String> deviceTypeIds;
    private String title;
    private String linkUrl;
    private String iconUrl;
    private List<String> tips;
    private String requestUrl;
    private String requestDomain;
    private String requestIntent;
    private String requestVersion;

    public List<String> getDeviceTypeIds() {
        return deviceTypeIds;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getRequestDomain() {
        return requestDomain;
    }

    public String getRequestIntent() {
        return requestIntent;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getRequestVersion() {
        return requestVersion;
    }

    public List<String> getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public void setDeviceTypeIds(List<String> deviceTypeIds) {
        this.deviceTypeIds = deviceTypeIds;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setRequestDomain(String requestDomain) {
        this.requestDomain = requestDomain;
    }

    public void setRequestIntent(String requestIntent) {
        this.requestIntent = requestIntent;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setRequestVersion(String requestVersion) {
        this.requestVersion = requestVersion;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Requires every field except iconUrl and tips: each string must be non-empty and
     * deviceTypeIds must be a non-empty list. For example, a config with a title, a link and all
     * four request fields but an empty deviceTypeIds list is invalid, while one lacking only
     * iconUrl is valid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(linkUrl)
                && CollectionUtils.isNotEmpty(deviceTypeIds)
                && !TextUtils.isEmpty(title)
                && !TextUtils.isEmpty(requestUrl)
                && !TextUtils.isEmpty(requestDomain)
                && !TextUtils.isEmpty(requestIntent)
                && !TextUtils.isEmpty(requestVersion);
    }

    /**
     * Returns 0 because no special contents such as file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the parcel format: the Parcel constructor reads in exactly this
     * sequence. Adding or reordering a field needs the same change in both places, or later fields
     * are read into the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.deviceTypeIds);
        dest.writeString(this.title);
        dest.writeString(this.linkUrl);
        dest.writeString(this.iconUrl);
        dest.writeStringList(this.tips);
        dest.writeString(this.requestUrl);
        dest.writeString(this.requestDomain);
        dest.writeString(this.requestIntent);
        dest.writeString(this.requestVersion);
    }

    /**
     * Leaves every field null; values are then filled through the setters.
     */
    public BinderConfig() {
    }

    protected BinderConfig(Parcel in) {
        // createStringArrayList restores a list written as null by writeStringList as null, so
        // absent lists survive the round trip.
        this.deviceTypeIds = in.createStringArrayList();
        this.title = in.readString();
        this.linkUrl = in.readString();
        this.iconUrl = in.readString();
        this.tips = in.createStringArrayList();
        this.requestUrl = in.readString();
        this.requestDomain = in.readString();
        this.requestIntent = in.readString();
        this.requestVersion = in.readString();
    }

    /**
     * Required by the Parcelable contract: it rebuilds an instance through the protected Parcel
     * constructor and allocates typed arrays for bulk reads.
     */
    public static final Creator<BinderConfig> CREATOR = new Creator<BinderConfig>() {
        @Override
        public BinderConfig createFromParcel(Parcel source) {
            return new BinderConfig(source);
        }

        @Override
        public BinderConfig[] newArray(int size) {
            return new BinderConfig[size];
        }
    };
}
