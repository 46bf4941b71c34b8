/*
 * Holds one reminder's date, time, repeat settings, text, extra key/value pairs and topic, and
 * carries it between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. This layout puts content before the ext map, unlike
 * SDKAlarm, so the two parcel formats cannot be read as each other. CREATOR passes parcels to the
 * constructor through SDKRemindCreator, and Builder fills a single instance in place.
 */
package com.qualerix.mobile.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class SDKRemind extends BaseBean implements Cloneable, Parcelable {


    private int id;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private String repeatType;
    private String repeatText;
    /**
     * Starts as an empty HashMap, so a reminder built without ext parcels with a count of zero.
     * setExt and Builder.ext store the given reference without copying it. writeToParcel calls
     * size() on this field, so it must be non-null when the reminder is parceled.
     */
    private Map<String, String> ext = new HashMap<>();
    private String content;
    private String alarmId;

    private String topicId;
    private String topicName;

    public SDKRemind() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getContent() {
        return content;
    }

    public int getDay() {
        return day;
    }

    /**
     * Returns the live map, so changes made by the caller alter this reminder and what it parcels
     * next.
     */
    public Map<String, String> getExt() {
        return ext;
    }

    public int getHour() {
        return hour;
    }

    public int getId() {
        return id;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public String getRepeatText() {
        return repeatText;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public int getYear() {
        return year;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setRepeatText(String repeatText) {
        this.repeatText = repeatText;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six ints (id, year, month, day, hour, minute), then repeatType, repeatText and
     * content, then the ext count followed by that many key/value pairs, then alarmId, topicId and
     * topicName. The Parcel constructor must read in this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.day);
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
        dest.writeString(this.repeatType);
        dest.writeString(this.repeatText);
        dest.writeString(this.content);
        // The count comes before the pairs so the reader knows how many to consume. For one entry
        // this writes 1, key, value.
        dest.writeInt(this.ext.size());
        for (Map.Entry<String, String> entry : this.ext.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(this.alarmId);
        dest.writeString(this.topicId);
        dest.writeString(this.topicName);
    }

    /**
     * Mirrors writeToParcel step by step. SDKRemindCreator calls it, and it is protected so other
     * packages go through CREATOR.
     */
    protected SDKRemind(Parcel in) {
        this.id = in.readInt();
        this.year = in.readInt();
        this.month = in.readInt();
        this.day = in.readInt();
        this.hour = in.readInt();
        this.minute = in.readInt();
        this.repeatType = in.readString();
        this.repeatText = in.readString();
        this.content = in.readString();
        int extSize = in.readInt();
        // The reader always builds a fresh map sized to the count, so the new reminder shares no
        // map with the sender.
        this.ext = new HashMap<String, String>(extSize);
        for (int i = 0; i < extSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.ext.put(key, value);
        }
        this.alarmId = in.readString();
        this.topicId = in.readString();
        this.topicName = in.readString();
    }

    public static final Parcelable.Creator<SDKRemind> CREATOR = new SDKRemindCreator();

    public static final class Builder {

        /**
         * Works on one SDKRemind directly. Fields left unset keep the defaults: 0 for ints, null
         * for strings and an empty map for ext.
         */
        private SDKRemind remind;

        private Builder() {
            this.remind = new SDKRemind();
        }

        public Builder alarmId(String alarmId) {
            this.remind.alarmId = alarmId;
            return this;
        }

        /**
         * Returns the same object on every call, so builder calls made after build still change
         * that reminder.
         */
        public SDKRemind build() {
            return this.remind;
        }

        public Builder content(String content) {
            this.remind.content = content;
            return this;
        }

        public Builder day(int day) {
            this.remind.day = day;
            return this;
        }

        /**
         * Stores the given map itself, not a copy, so the caller and the reminder share it.
         */
        public Builder ext(Map<String, String> ext) {
            this.remind.ext = ext;
            return this;
        }

        public Builder hour(int hour) {
            this.remind.hour = hour;
            return this;
        }

        public Builder id(int id) {
            this.remind.id = id;
            return this;
        }

        public Builder minute(int minute) {
            this.remind.minute = minute;
            return this;
        }

        public Builder month(int month) {
            this.remind.month = month;
            return this;
        }

        public Builder repeatText(String repeatText) {
            this.remind.repeatText = repeatText;
            return this;
        }

        public Builder repeatType(String repeatType) {
            this.remind.repeatType = repeatType;
            return this;
        }

        public Builder topicId(String topicId) {
            this.remind.topicId = topicId;
            return this;
        }

        public Builder topicName(String topicName) {
            this.remind.topicName = topicName;
            return this;
        }

        public Builder year(int year) {
            this.remind.year = year;
            return this;
        }
    }
}
