/*
 * Plain Lombok bean for a launch ad: image URL, name, link URL, show time and an active flag.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LaunchAdBean extends BaseBean {

    private String imageUrl;

    private String name;

    private String linkUrl;

    private int showTime;

    private boolean active;
}
