/*
 * Holds one media entry (ids, texts, image and link, playback offset, duration and speed, and
 * extra info) and can be written to and read from an Android Parcel. Items come from the setters,
 * the Builder or a parcel. writeToParcel and the Parcel constructor must list the fields in the
 * same order, and the InfoBean list crosses as a JSON string through JSONHelper. Speed is the only
 * field with a rule: setSpeed and getSpeed replace any value at or below zero with 1.0, and
 * getSpeed also rounds to two decimals.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.entity.BaseBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class MediaItem extends BaseBean implements Parcelable {

    private String id;
    private String type;
    private String imageUrl;
    private String imageType;
    private String title;
    private String subtitle;
    private String linkUrl;
    /**
     * Defaults to true for items made by the no-arg constructor or the Builder; a parcel
     * overwrites it from the stored byte.
     */
    private boolean enable = true;
    private String offset;
    private String duration;
    /**
     * Defaults to 1.0. The Builder and the Parcel constructor assign it directly, so only setSpeed
     * and getSpeed apply the positive-value rule.
     */
    private float speed = 1.0f;
    private String extend;
    private List<InfoBean> infos;
    private String played;
    private String groupId;

    /**
     * Must be declared explicitly because a Parcel constructor exists; the Builder also creates
     * its item through it.
     */
    public MediaItem() {

    }

    public String getDuration() {
        return duration;
    }

    public String getExtend() {
        return extend;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getImageType() {
        return imageType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<InfoBean> getInfos() {
        return infos;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getOffset() {
        return offset;
    }

    public String getPlayed() {
        return played;
    }

    /**
     * First rewrites a non-positive speed to 1.0 in the field itself, so this getter can change
     * state. It then rounds to two decimals through a text round trip. For example, 1.234f formats
     * as "1.23" and returns 1.23. 0.756f formats as ".76", because the integer digit in "#.00" is
     * optional, and Float.parseFloat still reads that as 0.76. A speed of -2f is stored and
     * returned as 1.0.
     */
    public float getSpeed() {
        if (speed <= 0.0f) {
            this.speed = 1.0f;
        }
        // Fixed '.' separator so Float.parseFloat can read the result in any locale
        return Float.parseFloat(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(speed));
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInfos(List<InfoBean> infos) {
        this.infos = infos;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setPlayed(String played) {
        this.played = played;
    }

    /**
     * Applies the same rule as getSpeed, so a value of 0 or below is stored as 1.0 on this path.
     */
    public void setSpeed(float speed) {
        if (speed <= 0.0f) {
            this.speed = 1.0f;
        } else {
            this.speed = speed;
        }
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves out played and groupId, and prints the raw speed field rather than the rounded
     * getSpeed value.
     */
    @Override
    public String toString() {
        return "MediaItem{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", imageType='" + imageType + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", enable=" + enable +
                ", offset='" + offset + '\'' +
                ", duration='" + duration + '\'' +
                ", speed='" + speed + '\'' +
                ", extend='" + extend + '\'' +
                ", infos=" + infos +
                '}';
    }

    /**
     * Fills a single MediaItem created up front, and build returns that same instance every time.
     * Calls made after build therefore still change the item already returned. There are no
     * methods here for enable, played or groupId, so they keep their defaults.
     */
    public static class Builder {
        private MediaItem mediaItem;

        public Builder() {
            mediaItem = new MediaItem();
        }

        public MediaItem build() {
            return mediaItem;
        }

        public Builder duration(String duration) {
            mediaItem.duration = duration;
            return this;
        }

        public Builder extend(String extend) {
            mediaItem.extend = extend;
            return this;
        }

        public Builder id(String id) {
            mediaItem.id = id;
            return this;
        }

        public Builder imageType(String imageType) {
            mediaItem.imageType = imageType;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            mediaItem.imageUrl = imageUrl;
            return this;
        }

        public Builder infos(List<InfoBean> infos) {
            mediaItem.infos = infos;
            return this;
        }

        public Builder linkUrl(String linkUrl) {
            mediaItem.linkUrl = linkUrl;
            return this;
        }

        public Builder offset(String offset) {
            mediaItem.offset = offset;
            return this;
        }

        /**
         * Stores the value as given, without the positive check that setSpeed applies; getSpeed
         * still repairs it on read.
         */
        public Builder speed(float speed) {
            mediaItem.speed = speed;
            return this;
        }

        public Builder subtitle(String playFrom) {
            mediaItem.subtitle = playFrom;
            return this;
        }

        public Builder title(String title) {
            mediaItem.title = title;
            return this;
        }

        public Builder type(String type) {
            mediaItem.type = type;
            return this;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel format: the Parcel constructor reads the fields back in
     * exactly this order, so adding, removing or moving a field means changing both places
     * together. enable travels as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.imageUrl);
        dest.writeString(this.imageType);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.linkUrl);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeString(this.offset);
        dest.writeString(this.duration);
        dest.writeFloat(this.speed);
        dest.writeString(this.extend);
        // InfoBean is not Parcelable, so the list travels as JSON.
        dest.writeString(JSONHelper.toJsonList(this.infos, InfoBean.class));
        dest.writeString(this.played);
        dest.writeString(this.groupId);
    }

    /**
     * Mirrors writeToParcel step by step; reading one field out of order shifts every later read
     * onto the wrong value.
     */
    protected MediaItem(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.imageUrl = in.readString();
        this.imageType = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.linkUrl = in.readString();
        this.enable = in.readByte() != 0;
        this.offset = in.readString();
        this.duration = in.readString();
        // Assigned raw, so a non-positive stored speed stays until setSpeed or getSpeed rewrites
        // it.
        this.speed = in.readFloat();
        this.extend = in.readString();
        // Parses the JSON string written at this same position by writeToParcel.
        this.infos = JSONHelper.fromJsonList(in.readString(), InfoBean.class);
        this.played = in.readString();
        this.groupId = in.readString();
    }

    /**
     * Static creator required by Parcelable; the framework calls it to rebuild items from a
     * parcel.
     */
    public static final Parcelable.Creator<MediaItem> CREATOR = new MediaItemCreator();
}
