/*
 * Holds three strings, domainId, typeId and typeName, with Lombok getters and setters.
 */
package com.qualerix.mobile.lib.entity.bean.device.skill;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DomainBean extends BaseBean {

    private String domainId;

    private String typeId;

    private String typeName;
}
