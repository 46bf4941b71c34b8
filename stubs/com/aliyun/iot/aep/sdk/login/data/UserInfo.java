// Stand-in for the Aliyun IoT login user info (SDK not served).
package com.aliyun.iot.aep.sdk.login.data;

public class UserInfo {
    public String userId;
    public String openId;
    public String userNick;
    public String userPhone;
    public String userAvatarUrl;
}
