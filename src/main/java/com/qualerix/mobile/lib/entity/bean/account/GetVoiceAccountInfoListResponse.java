/*
 * Carries a user id, a list of VoiceAccountInfo entries and an int switch flag. When Gson
 * deserializes it, fields are matched by name, except that the JSON key "switch" is mapped onto
 * voiceSwitch. Code builds one by calling builder(), chaining setters and calling build(). build()
 * passes the three collected values to the package-private constructor.
 */
package com.qualerix.mobile.lib.entity.bean.account;

import com.google.gson.annotations.SerializedName;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWResponse;

import java.util.List;

public class GetVoiceAccountInfoListResponse extends HttpGWResponse {
    List<VoiceAccountInfo> voiceAccountInfo;
    String userId;
    @SerializedName("switch") int voiceSwitch;

    /**
     * Package-private, so outside the package instances come from the builder or Gson. The list
     * reference is stored as given, not copied.
     */
    GetVoiceAccountInfoListResponse(List<VoiceAccountInfo> voiceAccountInfo, String userId,
                                    int voiceSwitch) {
        this.voiceAccountInfo = voiceAccountInfo;
        this.userId = userId;
        this.voiceSwitch = voiceSwitch;
    }

    public static GetVoiceAccountInfoListResponseBuilder builder() {
        return new GetVoiceAccountInfoListResponseBuilder();
    }

    public String getUserId() {
        return this.userId;
    }

    public List<VoiceAccountInfo> getVoiceAccountInfo() {
        return this.voiceAccountInfo;
    }

    public int getVoiceSwitch() {
        return this.voiceSwitch;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVoiceAccountInfo(List<VoiceAccountInfo> voiceAccountInfo) {
        this.voiceAccountInfo = voiceAccountInfo;
    }

    public void setVoiceSwitch(int voiceSwitch) {
        this.voiceSwitch = voiceSwitch;
    }

    /**
     * The list part is printed by the List's own toString. That in turn uses
     * VoiceAccountInfo.toString, so each element shows its field values.
     */
    @Override
    public String toString() {
        return "GetVoiceAccountInfoListResponse(voiceAccountInfo=" + this.getVoiceAccountInfo() + ", userId=" + this.getUserId() + ", voiceSwitch=" + this.getVoiceSwitch() + ")";
    }

    /**
     * Fields start as null, null and 0, so build() with nothing set gives a response with those
     * defaults. Each build() makes a new response, but repeated builds share the same list
     * reference.
     */
    public static class GetVoiceAccountInfoListResponseBuilder {
        private List<VoiceAccountInfo> voiceAccountInfo;
        private String userId;
        private int voiceSwitch;

        GetVoiceAccountInfoListResponseBuilder() {
        }

        public GetVoiceAccountInfoListResponse build() {
            return new GetVoiceAccountInfoListResponse(this.voiceAccountInfo, this.userId, this.voiceSwitch);
        }

        @Override
        public String toString() {
            return "GetVoiceAccountInfoListResponse.GetVoiceAccountInfoListResponseBuilder(voiceAccountInfo=" + this.voiceAccountInfo + ", userId=" + this.userId + ", voiceSwitch=" + this.voiceSwitch + ")";
        }

        public GetVoiceAccountInfoListResponseBuilder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public GetVoiceAccountInfoListResponseBuilder voiceAccountInfo(List<VoiceAccountInfo> voiceAccountInfo) {
            this.voiceAccountInfo = voiceAccountInfo;
            return this;
        }

        public GetVoiceAccountInfoListResponseBuilder voiceSwitch(int voiceSwitch) {
            this.voiceSwitch = voiceSwitch;
            return this;
        }

        /**
         * This and the two methods below are aliases that delegate to the short-named setters, so
         * both naming styles write the same builder field.
         */
        public GetVoiceAccountInfoListResponseBuilder setVoiceAccountInfoList(List<VoiceAccountInfo> voiceAccountInfo) {
            return voiceAccountInfo(voiceAccountInfo);
        }

        public GetVoiceAccountInfoListResponseBuilder setSwitch(int voiceSwitch) {
            return voiceSwitch(voiceSwitch);
        }

        public GetVoiceAccountInfoListResponseBuilder setUserId(String userId) {
            return userId(userId);
        }
    }
}
