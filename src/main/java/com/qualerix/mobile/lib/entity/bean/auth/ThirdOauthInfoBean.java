/*
 * Third-party OAuth settings: type, source, app id, app secret, redirect URI and extra config
 * text. isDataValid gates on the three base fields. getXMLYParam builds a signed, Base64-encoded
 * parameter from the app secret held by AppCenter, the user token from RKAccountCenter and the
 * current device type from RKDeviceCenter. That makes it depend on all three singletons being
 * ready when it is called.
 */
package com.qualerix.mobile.lib.entity.bean.auth;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Base64Utils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.app.AppCenter;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;

public class ThirdOauthInfoBean extends BaseBean {

    private String type;
    private String typeSource;
    private String baseAppId;
    private String baseAppSecret;
    private String baseRedirectUri;
    @Deprecated
    private String callbackThirdUrl;
    private String otherConfig;

    public String getBaseAppId() {
        return this.baseAppId;
    }

    public String getBaseAppSecret() {
        return this.baseAppSecret;
    }

    public String getBaseRedirectUri() {
        return this.baseRedirectUri;
    }

    public String getType() {
        return this.type;
    }

    public String getTypeSource() {
        return this.typeSource;
    }

    public String getXMLYParam() {
        // One timestamp feeds both the signature and the parameter string, so the two always
        // agree. The hash input is appSecret + timestamp + appSecret; for example, secret "s" at
        // time 123 hashes "s123s".
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String sign = MD5Utils.getMD5String(String.valueOf(AppCenter.Companion.getInfo().
                getAppSecret() + timeStamp + AppCenter.Companion.getInfo().getAppSecret()));
        // Six comma-separated fields in this order: user token, "XMLY", "APP", timestamp,
        // signature, device type.
        String param = RKAccountCenter.getInstance().getUserToken() + ",XMLY,APP," + timeStamp + "," + sign + "," +
                RKDeviceCenter.getInstance().getCurrentDeviceType();
        String base64Param = Base64Utils.encode(param);
        // The parameter carries the user token, so only its length is logged
        Logger.d("xmly base64 length=" + base64Param.length());
        return base64Param;
    }

    /**
     * True only when all three base fields are non-null and non-empty. type, typeSource and
     * otherConfig are not checked.
     */
    public boolean isDataValid() {
        return !TextUtils.isEmpty(this.baseAppId) && !TextUtils.isEmpty(this.baseAppSecret) && !TextUtils.isEmpty(this.baseRedirectUri);
    }

    public void setBaseAppId(String baseAppId) {
        this.baseAppId = baseAppId;
    }

    public void setBaseAppSecret(String baseAppSecret) {
        this.baseAppSecret = baseAppSecret;
    }

    public void setBaseRedirectUri(String baseRedirectUri) {
        this.baseRedirectUri = baseRedirectUri;
    }

    @Deprecated
    public void setCallbackThirdUrl(String callbackThirdUrl) {
        this.callbackThirdUrl = callbackThirdUrl;
    }

    public void setOtherConfig(String otherConfig) {
        this.otherConfig = otherConfig;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeSource(String typeSource) {
        this.typeSource = typeSource;
    }

}
