/*
 * Bean with no fields, offering a no-argument constructor and a constructor taking two strings.
 */
package com.qualerix.mobile.lib.entity.bean.settings;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ContactBean extends BaseBean {

    public ContactBean() {
    }

    public ContactBean(String arg0, String arg1) {
    }
}
