/*
 * Ambient light callback for CustomScanFragment; it ignores both the fragment and every visibility
 * change.
 */
package com.lorlara.whitelist.view;

import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;

public class LightVisibleCallback implements OnLightVisibleCallBack {
    public LightVisibleCallback(CustomScanFragment fragment) {
    }

    @Override
    public void onVisibleChanged(boolean visible) {
    }
}
