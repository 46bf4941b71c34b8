/*
 * Holds one name string, read and set through Lombok's generated accessors.
 */
package com.qualerix.mobile.lib.entity.bean.account;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VoiceNameBean extends BaseBean {

    private String name;
}
