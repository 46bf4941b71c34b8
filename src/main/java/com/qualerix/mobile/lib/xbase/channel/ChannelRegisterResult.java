package com.qualerix.mobile.lib.xbase.channel;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ChannelRegisterResult extends BaseBean {

    private String username;

    private String token;

    private boolean invalid;
}
