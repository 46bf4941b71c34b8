/*
 * Playback control snapshot: a state string plus like and loop flags, which default to false.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MediaPlayControlInfo extends BaseBean {

    private String state;

    private boolean like;

    private boolean loop;
}
