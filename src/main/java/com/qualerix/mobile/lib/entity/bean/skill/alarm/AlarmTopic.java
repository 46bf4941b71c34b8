/*
 * Holds one alarm topic, with a name, media and image URLs and an integer id, and flattens it into
 * a Parcel and back; AlarmTopicCreator calls the protected Parcel constructor when unpacking.
 */
package com.qualerix.mobile.lib.entity.bean.skill.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.entity.BaseBean;

public class AlarmTopic extends BaseBean implements Parcelable {

    private String name;
    private String mediaUrl;
    private String imageUrl;
    private int topicId;

    public AlarmTopic() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getName() {
        return name;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed order, name, mediaUrl, imageUrl, topicId, and the Parcel
        // constructor reads them back in that same order; a new field must be added at the same
        // spot in both places.
        dest.writeString(this.name);
        dest.writeString(this.mediaUrl);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.topicId);
    }

    protected AlarmTopic(Parcel in) {
        this.name = in.readString();
        this.mediaUrl = in.readString();
        this.imageUrl = in.readString();
        this.topicId = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to unpack the class.
     */
    public static final Creator<AlarmTopic> CREATOR = new AlarmTopicCreator();

    @Override
    public int describeContents() {
        return 0;
    }
}
