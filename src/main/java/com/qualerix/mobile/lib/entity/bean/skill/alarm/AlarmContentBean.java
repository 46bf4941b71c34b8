/*
 * Describes one alarm: its date and time as separate ints, its repeat schedule in two encodings,
 * reminder text, a server id, a theme topic and extra parameters. An instance is filled through
 * setters or through Builder. It can be sent through an Android Parcel and copied with clone.
 * repeat (a numeric code) and repeatType (a name such as "D3" or "WEEKDAY") describe the same
 * schedule, and each getter falls back to translating the other when its own field is empty.
 */
package com.qualerix.mobile.lib.entity.bean.skill.alarm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.Map;

/**
 * 闹钟内容
 *
 */
public class AlarmContentBean extends BaseBean implements Parcelable, Cloneable {
    // 临时闹钟ID
    private int id;
    // 闹钟的时间 年
    private int year;
    // 月
    private int month;
    // 日
    private int day;
    // 时
    private int hour;
    // 分
    private int minute;
    // 重复日程
    private String repeat;
    // 重复类型
    private String repeatType;
    // 闹钟完整日期，比如 2017-03-02
    private String date;
    // 闹钟的提示信息
    private String content;
    // 服务端返回的闹钟ID
    private String alarmId;
    // 主题包id
    private String topicId;
    // 主题包名称
    private String topicName;
    // 闹钟的额外参数
    private Map<String, String> ext;

    // 秒
    private int second;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(final String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(final String topicName) {
        this.topicName = topicName;
    }

    public AlarmContentBean() {
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(final String alarmId) {
        this.alarmId = alarmId;
    }

    /**
     * Starts a fluent Builder that wraps a new empty bean.
     */
    public static Builder builder() {
        return new Builder();
    }

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(final int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(final int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(final int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(final int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(final int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(final int second) {
        this.second = second;
    }

    /**
     * Prefers the stored repeat code. Otherwise it maps repeatType: D1 to D7 become "0" to "6",
     * WEEKDAY "7", DAY "8" and WEEKEND "9", while a missing or unknown type gives "-1". For
     * example, with repeat null and repeatType "D3" the result is "2". The mapped value is not
     * stored.
     */
    public String getRepeat() {
        if (!TextUtils.isEmpty(repeat)) {
            return repeat;
        }

        if (TextUtils.isEmpty(repeatType)) {
            return "-1";
        }

        switch (repeatType) {
            case "D1":
                return "0";
            case "D2":
                return "1";
            case "D3":
                return "2";
            case "D4":
                return "3";
            case "D5":
                return "4";
            case "D6":
                return "5";
            case "D7":
                return "6";
            case "WEEKDAY":
                return "7";
            case "DAY":
                return "8";
            case "WEEKEND":
                return "9";
            default:
                return "-1";
        }
    }

    public void setRepeat(final String repeat) {
        this.repeat = repeat;
    }

    /**
     * Prefers the stored repeatType. Otherwise it maps the repeat code back to a name, the inverse
     * of getRepeat ("8" gives "DAY"), and "-1" or any unknown code gives "". When both fields are
     * empty it also writes "-1" into repeat, so this getter changes state.
     */
    public String getRepeatType() {
        if (!TextUtils.isEmpty(repeatType)) {
            return repeatType;
        }

        if (TextUtils.isEmpty(repeat)) {
            this.repeat = "-1";
            return "";
        }

        switch (repeat) {
            case "0":
                return "D1";
            case "1":
                return "D2";
            case "2":
                return "D3";
            case "3":
                return "D4";
            case "4":
                return "D5";
            case "5":
                return "D6";
            case "6":
                return "D7";
            case "7":
                return "WEEKDAY";
            case "8":
                return "DAY";
            case "9":
                return "WEEKEND";
            case "-1":
            default:
                return "";
        }
    }

    public void setRepeatType(final String repeatType) {
        this.repeatType = repeatType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(final String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(final Map<String, String> ext) {
        this.ext = ext;
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor field for field. ext and
     * second are not written, so a copy rebuilt from the parcel has second 0 and ext null.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.day);
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
        dest.writeString(this.repeat);
        dest.writeString(this.repeatType);
        dest.writeString(this.date);
        dest.writeString(this.content);
        dest.writeString(this.alarmId);
        dest.writeString(this.topicId);
        dest.writeString(this.topicName);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Adding, removing or reordering a field
     * on one side without the other shifts every later value.
     */
    protected AlarmContentBean(final Parcel in) {
        this.id = in.readInt();
        this.year = in.readInt();
        this.month = in.readInt();
        this.day = in.readInt();
        this.hour = in.readInt();
        this.minute = in.readInt();
        this.repeat = in.readString();
        this.repeatType = in.readString();
        this.date = in.readString();
        this.content = in.readString();
        this.alarmId = in.readString();
        this.topicId = in.readString();
        this.topicName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<AlarmContentBean> CREATOR = new AlarmContentBeanCreator();

    /**
     * If super.clone throws CloneNotSupportedException, this prints the stack trace and returns
     * null, so callers must null-check the copy.
     */
    @Override
    public Object clone() {
        AlarmContentBean copy = null;
        try {
            copy = (AlarmContentBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }

    /**
     * Each method writes straight into the one bean created in the constructor and returns this,
     * so calls can be chained. There is no method for second, which stays 0 on a built bean.
     */
    public static final class Builder {
        private AlarmContentBean alarmContent;

        public Builder() {
            alarmContent = new AlarmContentBean();
        }

        /**
         * Returns the same instance on every call, so setting more fields after build also changes
         * beans already returned.
         */
        public AlarmContentBean build() {
            return alarmContent;
        }

        public Builder id(final int id) {
            alarmContent.id = id;
            return this;
        }

        public Builder year(final int year) {
            alarmContent.year = year;
            return this;
        }

        public Builder month(final int month) {
            alarmContent.month = month;
            return this;
        }

        public Builder day(final int day) {
            alarmContent.day = day;
            return this;
        }

        public Builder hour(final int hour) {
            alarmContent.hour = hour;
            return this;
        }

        public Builder minute(final int minute) {
            alarmContent.minute = minute;
            return this;
        }

        public Builder repeat(final String repeat) {
            alarmContent.repeat = repeat;
            return this;
        }

        public Builder repeatType(final String repeatType) {
            alarmContent.repeatType = repeatType;
            return this;
        }

        public Builder date(final String date) {
            alarmContent.date = date;
            return this;
        }

        public Builder content(final String content) {
            alarmContent.content = content;
            return this;
        }

        public Builder ext(final Map<String, String> ext) {
            alarmContent.ext = ext;
            return this;
        }

        public Builder alarmId(final String alarmId) {
            alarmContent.alarmId = alarmId;
            return this;
        }

        public Builder topicId(final String topicId) {
            alarmContent.topicId = topicId;
            return this;
        }

        public Builder topicName(final String topicName) {
            alarmContent.topicName = topicName;
            return this;
        }
    }
}
