/*
 * Holds one app entry with identifiers, URLs, grouping and display fields, and moves between
 * Android components as a Parcelable. Most string getters turn null into an empty string, while
 * getDescriptor, getGroupId, getGroupTitle and getTips return the raw field. writeToParcel and the
 * Parcel constructor handle the same eighteen fields in the same order. InternalAppBeanCreator,
 * exposed as CREATOR, calls that constructor when unparceling.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class InternalAppBean extends BaseBean implements Parcelable {
    private int sequence;
    private String category;
    private String nativeAppId; // 本地 ID
    private String cloudAppId;  //云端 ID
    private String groupId;
    private String groupTitle;
    private String title;
    private String iconUrl;
    private String linkUrl;
    private String requestUrl;
    private String requestDomain; // 请求域名
    private String requestVersion; // 请求版本
    private String rcDomain;
    private String descriptor;
    private boolean openNewView = false; // 是否打开新界面
    /**
     * Gson reads and writes this field under the JSON key defMusic instead of defaultSource. The
     * Parcel format is unaffected.
     */
    @SerializedName("defMusic")
    private boolean defaultSource;
    private String dataType;

    private List<String> tips;

    /**
     * Prefers cloudAppId and falls back to nativeAppId. It returns an empty string when both are
     * null or empty. For example, cloud "" with native "a1" gives "a1", and cloud "c9" with native
     * "a1" gives "c9".
     */
    public String getAppId() {
        if (!TextUtils.isEmpty(cloudAppId)) {
            return cloudAppId;
        } else if (!TextUtils.isEmpty(nativeAppId)) {
            return nativeAppId;
        }
        return "";
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering or adding a
     * field on one side only would shift every later read onto the wrong value. Each boolean comes
     * back from a single byte, where any nonzero byte means true.
     */
    protected InternalAppBean(Parcel in) {
        category = in.readString();
        nativeAppId = in.readString();
        cloudAppId = in.readString();
        groupId = in.readString();
        groupTitle = in.readString();
        title = in.readString();
        linkUrl = in.readString();
        iconUrl = in.readString();
        sequence = in.readInt();
        requestUrl = in.readString();
        requestDomain = in.readString();
        requestVersion = in.readString();
        rcDomain = in.readString();
        descriptor = in.readString();
        dataType = in.readString();
        tips = in.createStringArrayList();
        defaultSource = in.readByte() != 0;
        openNewView = in.readByte() != 0;
    }

    /**
     * Lowercases and then trims, so " Music " becomes "music", and null becomes an empty string.
     * toLowerCase uses the default locale.
     */
    public String getCategory() {
        return category != null ? category.toLowerCase().trim() : "";
    }

    public String getCloudAppId() {
        return cloudAppId == null ? "" : cloudAppId;
    }

    public String getDataType() {
        return dataType == null ? "" : dataType;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getIconUrl() {
        return iconUrl == null ? "" : iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl == null ? "" : linkUrl;
    }

    public String getNativeAppId() {
        return nativeAppId == null ? "" : nativeAppId;
    }

    public String getRcDomain() {
        return rcDomain == null ? "" : rcDomain;
    }

    public String getRequestDomain() {
        return requestDomain == null ? "" : requestDomain;
    }

    public String getRequestUrl() {
        return requestUrl == null ? "" : requestUrl;
    }

    public String getRequestVersion() {
        return TextUtils.isEmpty(requestVersion) ? "" : requestVersion;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Returns the stored list itself, which may be null. Changes made through it alter this bean.
     */
    public List<String> getTips() {
        return tips;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public boolean isDefaultSource() {
        return defaultSource;
    }

    public boolean isOpenNewView() {
        return openNewView;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCloudAppId(String cloudAppId) {
        this.cloudAppId = cloudAppId;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDefaultSource(boolean defaultSource) {
        this.defaultSource = defaultSource;
    }

    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setNativeAppId(String nativeAppId) {
        this.nativeAppId = nativeAppId;
    }

    public void setOpenNewView(boolean openNewView) {
        this.openNewView = openNewView;
    }

    public void setRcDomain(String rcDomain) {
        this.rcDomain = rcDomain;
    }

    public void setRequestDomain(String requestDomain) {
        this.requestDomain = requestDomain;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setRequestVersion(String requestVersion) {
        this.requestVersion = requestVersion;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the class. It delegates to
     * the Parcel constructor.
     */
    public static final Creator<InternalAppBean> CREATOR = new InternalAppBeanCreator();

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. Each boolean goes out as
     * one byte, 1 or 0. tips uses writeStringList to pair with createStringArrayList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(nativeAppId);
        dest.writeString(cloudAppId);
        dest.writeString(groupId);
        dest.writeString(groupTitle);
        dest.writeString(title);
        dest.writeString(linkUrl);
        dest.writeString(iconUrl);
        dest.writeInt(sequence);
        dest.writeString(requestUrl);
        dest.writeString(requestDomain);
        dest.writeString(requestVersion);
        dest.writeString(rcDomain);
        dest.writeString(descriptor);
        dest.writeString(dataType);
        dest.writeStringList(tips);
        dest.writeByte((byte) (defaultSource ? 1 : 0));
        dest.writeByte((byte) (openNewView ? 1 : 0));
    }
}
