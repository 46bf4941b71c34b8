package cn.com.oblenex.star.cloudtalk.general.cloud.server;

/**
 * Login state changes of the intercom server (CloudServerManage.SERVER_LOGIN_*).
 */
public interface ICloudServerStateListener {
    void onLoginState(int state, String resultCode);
}
