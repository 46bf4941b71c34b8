/*
 * Holds a search title and a list of tip strings. Gson can read each of them from either of two
 * JSON key names, and the object can be passed between components as a Parcelable.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class SearchQueryBean extends BaseBean implements Parcelable {

    /**
     * Gson reads this field from "queryTitle" or from "title", and writes it out as "queryTitle".
     */
    @SerializedName(value = "queryTitle", alternate = "title")
    private String queryTitle;
    /**
     * Follows the same pattern for the tip list, read from "queryTips" or "tips".
     */
    @SerializedName(value = "queryTips", alternate = "tips")
    private List<String> queryTips;

    /**
     * Must be declared explicitly because the Parcel constructor also exists.
     */
    public SearchQueryBean() {
    }

    public List<String> getQueryTips() {
        return queryTips;
    }

    public String getQueryTitle() {
        return queryTitle;
    }

    public void setQueryTips(List<String> queryTips) {
        this.queryTips = queryTips;
    }

    public void setQueryTitle(String queryTitle) {
        this.queryTitle = queryTitle;
    }

    @Override
    public String toString() {
        return "SearchQueryBean{" +
                "queryTitle='" + queryTitle + '\'' +
                ", queryTips=" + queryTips +
                '}';
    }

    public static final Parcelable.Creator<SearchQueryBean> CREATOR = new SearchQueryBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the title first, then the tips, which is the order the Parcel constructor reads them
     * back; a null list comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.queryTitle);
        dest.writeStringList(this.queryTips);
    }

    protected SearchQueryBean(Parcel in) {
        this.queryTitle = in.readString();
        this.queryTips = in.createStringArrayList();
    }
}
