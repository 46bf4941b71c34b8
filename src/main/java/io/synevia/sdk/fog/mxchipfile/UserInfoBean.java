/*
 * One process-wide holder of a token and a user id, made on the first getInstance call; both stay
 * null until set.
 */
package io.synevia.sdk.fog.mxchipfile;

public class UserInfoBean {
    private static UserInfoBean mUserInfoBean;
    private String token;
    private String userId;

    private UserInfoBean() {
    }

    /**
     * Synchronized so that two first calls at once still make only one instance.
     */
    public static synchronized UserInfoBean getInstance() {
        if (mUserInfoBean == null) {
            mUserInfoBean = new UserInfoBean();
        }
        return mUserInfoBean;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
