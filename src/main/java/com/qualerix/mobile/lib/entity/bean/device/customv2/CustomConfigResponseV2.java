/*
 * Response model that adds a CustomConfigV2 payload, held in values, to what the V2 base response
 * carries.
 */
package com.qualerix.mobile.lib.entity.bean.device.customv2;

public class CustomConfigResponseV2 extends CustomConfigBaseResponseV2 {
    private CustomConfigV2 values;

    public CustomConfigV2 getValues() {
        return this.values;
    }

    public void setValues(CustomConfigV2 values) {
        this.values = values;
    }

}
