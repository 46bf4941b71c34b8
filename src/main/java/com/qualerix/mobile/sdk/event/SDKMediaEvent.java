package com.qualerix.mobile.sdk.event;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKMediaEvent extends BaseBean {


}
