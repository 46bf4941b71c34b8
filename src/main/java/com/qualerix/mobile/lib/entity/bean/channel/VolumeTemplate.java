/*
 * Holds mediaCurrent and mediaTotal, both as strings, with Lombok getters and setters.
 */
package com.qualerix.mobile.lib.entity.bean.channel;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VolumeTemplate extends BaseBean {

    private String mediaCurrent;

    private String mediaTotal;
}
