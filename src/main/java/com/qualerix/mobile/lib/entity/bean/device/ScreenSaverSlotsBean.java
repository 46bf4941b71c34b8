package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Slots of the "set_idle_type" intent: screen saver type and its photo URLs.
 */
@Getter
@Setter
public class ScreenSaverSlotsBean extends BaseBean {

    private ParamsBean params;

    private int type;

    @Getter
    @Setter
    public static class ParamsBean {
        private List<String> url;
    }
}
