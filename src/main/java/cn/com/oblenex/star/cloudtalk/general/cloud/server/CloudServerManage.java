/*
 * Keeps one shared login state and account record for the intercom server. userLogin sets the
 * state to logging in, starts the request through CloudServerRequest and, in its callback, stores
 * the account, user id and token and moves to success or failure. loginOverdue clears the token
 * and moves to overdue. Every change of state goes through setState, which logs it, stores it and
 * tells the registered listener and then CloudTalk_Sdk.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server;

import cn.com.oblenex.star.cloudtalk.CloudTalk_Sdk;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.LoginRet;
import cn.com.oblenex.star.cloudtalk.general.utils.LogUtil2;

/**
 * Login state of the intercom server and the token of the logged-in account.
 */
public class CloudServerManage {
    private static final String LOG_TAG = CloudServerManage.class.getSimpleName();

    /**
     * The six values of logInState; setState passes them on unchanged to the listener and to
     * CloudTalk_Sdk.
     */
    public static final int SERVER_LOGIN_NONE = 0;
    public static final int SERVER_LOGIN_LOGINING = 1;
    public static final int SERVER_LOGIN_SUCCESS = 2;
    public static final int SERVER_LOGIN_FAIL = 3;
    public static final int SERVER_LOGIN_CONFILCT = 4;
    public static final int SERVER_LOGIN_OVERDUE = 5;

    private static CloudServerManage instance;
    private final LoginInfoBean loginInfoBean = new LoginInfoBean();
    /**
     * volatile, so a state written on one thread is seen by getLogInState callers on other
     * threads.
     */
    private volatile int logInState = SERVER_LOGIN_NONE;
    /**
     * Only one listener is held: setting another replaces it, and null turns the notices off.
     */
    private ICloudServerStateListener iCloudServerStateListener;

    private CloudServerManage() {
    }

    /**
     * synchronized, so two first calls made at the same time still create a single instance.
     */
    public static synchronized CloudServerManage getInstance() {
        if (instance == null) {
            instance = new CloudServerManage();
        }
        return instance;
    }

    public void setiCloudServerStateListener(ICloudServerStateListener listener) {
        this.iCloudServerStateListener = listener;
    }

    public LoginInfoBean getLoginInfoBean() {
        return loginInfoBean;
    }

    public int getLogInState() {
        return logInState;
    }

    /** Logs in with the customer id and password that registerAppUser gave. */
    public int userLogin(String appId, final String customerId, String customerPwd) {
        logInState = SERVER_LOGIN_LOGINING;
        int ret = CloudServerRequest.loginByAppId(appId, customerId, customerPwd, new ICloudServerRequestCallBack() {
            @Override
            public void onResult(boolean result, BaseRet baseRet) {
                if (result) {
                    // On success the reply is cast to LoginRet; any other reply type would throw
                    // here.
                    LoginRet loginRet = (LoginRet) baseRet;
                    loginInfoBean.setAccount(customerId);
                    loginInfoBean.setUserId(loginRet.getUserId());
                    loginInfoBean.setToken(loginRet.getToken());
                    setState(SERVER_LOGIN_SUCCESS, loginRet.getResultCode());
                } else {
                    // baseRet is null when no reply came, so the state is then reported without a
                    // result code.
                    setState(SERVER_LOGIN_FAIL, baseRet == null ? null : baseRet.getResultCode());
                }
            }
        });
        // A non-zero return from loginByAppId is also treated as failure, with a null result code,
        // and the caller receives the same value.
        if (ret != 0) {
            setState(SERVER_LOGIN_FAIL, null);
        }
        return ret;
    }

    /** The server said the token expired: the account must log in again. */
    public void loginOverdue() {
        loginInfoBean.setToken(null);
        setState(SERVER_LOGIN_OVERDUE, CloudServerRequest.RESULT_CODE_TOKEN_OVERDU);
    }

    private void setState(int state, String resultCode) {
        LogUtil2.info(LOG_TAG, "login state " + state + " resultCode " + resultCode);
        logInState = state;
        // The listener is optional, but CloudTalk_Sdk is told of every change, after the listener.
        if (iCloudServerStateListener != null) {
            iCloudServerStateListener.onLoginState(state, resultCode);
        }
        CloudTalk_Sdk.onLoginState(state, resultCode);
    }
}
