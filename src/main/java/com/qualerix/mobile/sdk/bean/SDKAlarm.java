/*
 * Holds one alarm's date, time, repeat settings, text, extra key/value pairs and topic, and
 * carries it between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. CREATOR passes incoming parcels to that constructor through
 * SDKAlarmCreator. Builder fills a single instance in place, and build hands back that same
 * instance.
 */
package com.qualerix.mobile.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class SDKAlarm extends BaseBean implements Cloneable, Parcelable {

    private int id;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private String repeatType;
    private String repeatText;
    /**
     * Starts as an empty HashMap, so an alarm built without ext parcels with a count of zero.
     * setExt and Builder.ext replace the reference without copying it, and writeToParcel calls
     * size() on whatever is stored here, so the field must not be null when the alarm is parceled.
     */
    private Map<String, String> ext = new HashMap<>();
    private String content;
    private String alarmId;

    private String topicId;
    private String topicName;

    public SDKAlarm() {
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
     * Returns the live map, so a caller's changes alter this alarm and whatever it parcels next.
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
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six ints (id, year, month, day, hour, minute), then repeatType and repeatText, then
     * the ext count followed by that many key/value string pairs, then content, alarmId, topicId
     * and topicName. Any change here must be mirrored in the Parcel constructor, or every later
     * field is read from the wrong position.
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
        // The count goes first so the reader knows how many pairs to consume. For two entries this
        // writes 2, key1, value1, key2, value2, in HashMap iteration order.
        dest.writeInt(this.ext.size());
        for (Map.Entry<String, String> entry : this.ext.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(this.content);
        dest.writeString(this.alarmId);
        dest.writeString(this.topicId);
        dest.writeString(this.topicName);
    }

    /**
     * Reads in exactly the order writeToParcel writes. SDKAlarmCreator calls it, and it is
     * protected so code outside the package goes through CREATOR.
     */
    protected SDKAlarm(Parcel in) {
        this.id = in.readInt();
        this.year = in.readInt();
        this.month = in.readInt();
        this.day = in.readInt();
        this.hour = in.readInt();
        this.minute = in.readInt();
        this.repeatType = in.readString();
        this.repeatText = in.readString();
        int extSize = in.readInt();
        // extSize only sets the initial capacity. The unparceled alarm always gets its own new
        // map.
        this.ext = new HashMap<String, String>(extSize);
        for (int i = 0; i < extSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.ext.put(key, value);
        }
        this.content = in.readString();
        this.alarmId = in.readString();
        this.topicId = in.readString();
        this.topicName = in.readString();
    }

    public static final Parcelable.Creator<SDKAlarm> CREATOR = new SDKAlarmCreator();

    public static final class Builder {

        /**
         * Works on one SDKAlarm directly instead of collecting values. Fields left unset keep the
         * constructor defaults: 0 for ints, null for strings and an empty map for ext.
         */
        private SDKAlarm alarm;

        private Builder() {
            this.alarm = new SDKAlarm();
        }

        public Builder alarmId(String alarmId) {
            this.alarm.alarmId = alarmId;
            return this;
        }

        /**
         * Returns the same object on every call, so setter calls made after build still change the
         * alarm already handed out.
         */
        public SDKAlarm build() {
            return this.alarm;
        }

        public Builder content(String content) {
            this.alarm.content = content;
            return this;
        }

        public Builder day(int day) {
            this.alarm.day = day;
            return this;
        }

        /**
         * Stores the given map itself, not a copy.
         */
        public Builder ext(Map<String, String> ext) {
            this.alarm.ext = ext;
            return this;
        }

        public Builder hour(int hour) {
            this.alarm.hour = hour;
            return this;
        }

        public Builder id(int id) {
            this.alarm.id = id;
            return this;
        }

        public Builder minute(int minute) {
            this.alarm.minute = minute;
            return this;
        }

        public Builder month(int month) {
            this.alarm.month = month;
            return this;
        }

        public Builder repeatText(String repeatText) {
            this.alarm.repeatText = repeatText;
            return this;
        }

        public Builder repeatType(String repeatType) {
            this.alarm.repeatType = repeatType;
            return this;
        }

        public Builder topicId(String topicId) {
            this.alarm.topicId = topicId;
            return this;
        }

        public Builder topicName(String topicName) {
            this.alarm.topicName = topicName;
            return this;
        }

        public Builder year(int year) {
            this.alarm.year = year;
            return this;
        }
    }
}
