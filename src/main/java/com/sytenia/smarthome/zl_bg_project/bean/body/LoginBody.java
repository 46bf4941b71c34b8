/*
 * Login request holding the auth type, the credence value sent with it, and a code, all supplied
 * by the caller.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class LoginBody {

    public String authType;//登录类型
    public String credence;//登录时附加的认证信息，比如SecretID或密码
    public String code;

    public LoginBody(String authType, String credence, String code) {
        this.authType = authType;
        this.credence = credence;
        this.code = code;
    }

    /**
     * Lists all three fields exactly as held, each in quotes.
     */
    @Override
    public String toString() {
        return "LoginBody{" +
                "authType='" + authType + '\'' +
                ", credence='" + credence + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
