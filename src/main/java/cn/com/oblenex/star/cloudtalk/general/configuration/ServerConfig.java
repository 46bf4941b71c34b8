/*
 * Builds every intercom call address by joining the base given at construction, a slash and one
 * fixed path per call. It keeps no other state, so each getter returns a new string on every call.
 * ConfigManage.getCurrentServerConfig makes a fresh instance from the server setting each time it
 * is asked.
 */
package cn.com.oblenex.star.cloudtalk.general.configuration;

/**
 * The addresses of the intercom server calls: the server base followed by one path a call.
 */
public class ServerConfig {
    /**
     * Kept exactly as given and never checked or trimmed, so a base that already ends in a slash
     * yields a double slash in every address.
     */
    private final String baseUrl;

    /**
     * A null base is not rejected; string joining would then produce addresses that start with the
     * text null.
     */
    public ServerConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Plain concatenation with no encoding: with base B, url("logIn") gives B/logIn. Every public
     * getter goes through here, so a change here applies to all calls at once.
     */
    private String url(String path) {
        return baseUrl + "/" + path;
    }

    public String getAddRepairInfoUrl() {
        return url("addRepairInfo");
    }

    public String getAddSuggestionInfoUrl() {
        return url("addSuggestionInfo");
    }

    public String getAllHouseListUrl() {
        return url("allHouseList");
    }

    public String getAppNoticeListUrl() {
        return url("appNoticeList");
    }

    public String getAuthorizeUrl() {
        return url("authorize");
    }

    public String getBindDeviceUrl() {
        return url("bindDevice");
    }

    public String getBindHouseUrl() {
        return url("bindHouse");
    }

    public String getBuildInfoUrl() {
        return url("buildInfo");
    }

    public String getClockUrl() {
        return url("clock");
    }

    public String getDeleteDeviceUrl() {
        return url("deleteDevice");
    }

    public String getDeleteHouseUrl() {
        return url("deleteHouse");
    }

    public String getDeviceInfoByIdUrl() {
        return url("deviceInfoById");
    }

    public String getDeviceInfoByUserIdUrl() {
        return url("deviceInfoByUserId");
    }

    public String getDeviceListUrl() {
        return url("deviceList");
    }

    public String getEmailRegistUrl() {
        return url("emailRegist");
    }

    public String getFunctionUrl() {
        return url("function");
    }

    /**
     * The doubled Get comes from the path getFile, so the result is B/getFile.
     */
    public String getGetFileUrl() {
        return url("getFile");
    }

    public String getGroupHouseListUrl() {
        return url("groupHouseList");
    }

    public String getHouseInfoUrl() {
        return url("houseInfo");
    }

    public String getHouseListForPwdUrl() {
        return url("houseListForPwd");
    }

    public String getLogInUrl() {
        return url("logIn");
    }

    /**
     * Named without the Url suffix, yet it returns a call address like the other getters:
     * B/loginByAppId.
     */
    public String getLoginByAppId() {
        return url("loginByAppId");
    }

    public String getLoginOutUrl() {
        return url("loginOut");
    }

    public String getPaymentInfoUrl() {
        return url("paymentInfo");
    }

    /**
     * Works like the other getters despite its name and gives B/registerAppUser.
     */
    public String getRegisterAppUser() {
        return url("registerAppUser");
    }

    public String getRepairListUrl() {
        return url("repairList");
    }

    public String getRepairReplyInfoUrl() {
        return url("repairReplyInfo");
    }

    public String getSaveHouseUrl() {
        return url("saveHouse");
    }

    public String getSaveRandomPwdUrl() {
        return url("saveRandomPwd");
    }

    public String getSendRegisterSMSUrl() {
        return url("sendRegisterSMS");
    }

    public String getSubmitRepairFinishUrl() {
        return url("submitRepairFinish");
    }

    public String getSubmitRepairProcessUrl() {
        return url("submitRepairProcess");
    }

    public String getSubmitSuggestionReplyUrl() {
        return url("submitSuggestionReply");
    }

    public String getSuggestionListUrl() {
        return url("suggestionList");
    }

    public String getSuggestionReplyInfoUrl() {
        return url("suggestionReplyInfo");
    }

    public String getTalkLogListUrl() {
        return url("talkLogList");
    }

    public String getUnitInfoUrl() {
        return url("unitInfo");
    }

    public String getUnlockLogListUrl() {
        return url("unlockLogList");
    }

    public String getVerifyCodeUrl() {
        return url("verifyCode");
    }

    public String getWarnLogListUrl() {
        return url("warnLogList");
    }
}
