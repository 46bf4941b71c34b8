/*
 * Describes one voice account: id, name, status, model URL, device type, child-mode and
 * child-voice flags, gender and birth year. It extends BaseBean for JSON output and implements
 * Parcelable. writeToParcel writes five strings and then four ints, and the protected Parcel
 * constructor reads them back in that same order. CREATOR hands unparceling to
 * VoiceAccountInfoCreator. The partial constructors leave the fields they don't take as null or 0.
 */
package com.qualerix.mobile.lib.entity.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VoiceAccountInfo extends BaseBean implements Parcelable {

    String voiceAccountId;
    String voiceName;
    String status;
    String modelUrl;
    String deviceTypeId;
    int childMode;
    int childVoice;
    int gender;
    int birthYear;

    public VoiceAccountInfo() {
    }

    /**
     * Source-retention constants: 0 means disabled and 1 means enabled. No field carries this
     * annotation, so setChildMode accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChildModeType {
        int DISABLED = 0;
        int ENABLED = 1;
    }

    /**
     * Source-retention constants: 0 is female and 1 is male. An int field defaults to 0, so a
     * gender never set reads as FEMALE.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GenderType {
        int FEMALE = 0;
        int MALE = 1;
    }

    public int getBirthYear() {
        return this.birthYear;
    }

    public int getChildMode() {
        return this.childMode;
    }

    public int getChildVoice() {
        return this.childVoice;
    }

    public String getDeviceTypeId() {
        return this.deviceTypeId;
    }

    public int getGender() {
        return this.gender;
    }

    public String getModelUrl() {
        return this.modelUrl;
    }

    public String getStatus() {
        return this.status;
    }

    public String getVoiceAccountId() {
        return this.voiceAccountId;
    }

    public String getVoiceName() {
        return this.voiceName;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public void setChildMode(int childMode) {
        this.childMode = childMode;
    }

    public void setChildVoice(int childVoice) {
        this.childVoice = childVoice;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setModelUrl(String modelUrl) {
        this.modelUrl = modelUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVoiceAccountId(String voiceAccountId) {
        this.voiceAccountId = voiceAccountId;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    /**
     * Overrides BaseBean.toString, so printing this object gives this field list instead of JSON
     * and writes no log line.
     */
    @Override
    public String toString() {
        return "VoiceAccountInfo(voiceAccountId=" + this.getVoiceAccountId() + ", voiceName=" + this.getVoiceName() + ", status=" + this.getStatus() + ", modelUrl=" + this.getModelUrl() + ", deviceTypeId=" + this.getDeviceTypeId() + ", childMode=" + this.getChildMode() + ", childVoice=" + this.getChildVoice() + ", gender=" + this.getGender() + ", birthYear=" + this.getBirthYear() + ")";
    }


    /**
     * Returns 0 because the parcel carries only strings and ints, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor. A new field needs a write here and a read
     * at the same position there, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.voiceAccountId);
        dest.writeString(this.voiceName);
        dest.writeString(this.status);
        dest.writeString(this.modelUrl);
        dest.writeString(this.deviceTypeId);
        dest.writeInt(this.childMode);
        dest.writeInt(this.childVoice);
        dest.writeInt(this.gender);
        dest.writeInt(this.birthYear);
    }

    /**
     * voiceAccountId, status, modelUrl and deviceTypeId stay null; childMode and childVoice stay
     * 0.
     */
    public VoiceAccountInfo(String voiceName, int gender, int birthYear) {
        this.voiceName = voiceName;
        this.gender = gender;
        this.birthYear = birthYear;
    }

    /**
     * Sets the name and all four ints. The four other strings stay null.
     */
    public VoiceAccountInfo(String voiceName, int childMode, int childVoice, int gender, int birthYear) {
        this.voiceName = voiceName;
        this.childMode = childMode;
        this.childVoice = childVoice;
        this.gender = gender;
        this.birthYear = birthYear;
    }

    /**
     * Reads in the exact order writeToParcel wrote: five strings, then childMode, childVoice,
     * gender, birthYear. VoiceAccountInfoCreator calls it from the same package.
     */
    protected VoiceAccountInfo(Parcel in) {
        this.voiceAccountId = in.readString();
        this.voiceName = in.readString();
        this.status = in.readString();
        this.modelUrl = in.readString();
        this.deviceTypeId = in.readString();
        this.childMode = in.readInt();
        this.childVoice = in.readInt();
        this.gender = in.readInt();
        this.birthYear = in.readInt();
    }

    /**
     * Android looks up a static field named CREATOR when it unparcels this type.
     */
    public static final Parcelable.Creator<VoiceAccountInfo> CREATOR = new VoiceAccountInfoCreator();
}
