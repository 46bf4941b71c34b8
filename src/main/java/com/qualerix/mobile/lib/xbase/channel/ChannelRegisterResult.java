package com.qualerix.mobile.lib.xbase.channel;

import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ChannelRegisterResult extends BaseBean {

    private String username;

    private String token;

    /**
     * A registration without user name or token cannot open the MQTT link.
     */
    public boolean isInvalid() {
        return TextUtils.isEmpty(username) || TextUtils.isEmpty(token);
    }
}
