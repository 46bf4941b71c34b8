/*
 * Holds a StatusBean status and a list of deviceTypeId strings, read and set through
 * Lombok-generated accessors.
 */
package com.qualerix.mobile.lib.entity.bean.device.skill;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.xbase.httpgw.StatusBean;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SupportDeviceTypeResponse extends BaseBean {

    private StatusBean status;

    private List<String> deviceTypeId;
}
