/*
 * Pairs a DomainBean with a list of skill strings, both read and set through Lombok.
 */
package com.qualerix.mobile.lib.entity.bean.device.skill;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DomainInfoBean extends BaseBean {

    private List<String> skill;

    private DomainBean domain;
}
