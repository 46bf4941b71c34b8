/*
 * Pairs a platform name with an iotId; equality and hashing use iotId alone.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import java.util.Objects;

/**
 * 描述：添加之后，网关控制器的创建,设备与网关的绑定
 */

public class GatewayDean {
    /**
     * platform : Alibaba IoT
     */

    public String platform;
    public String iotId;

    public GatewayDean(String platform, String iotId) {
        this.platform = platform;
        this.iotId = iotId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GatewayDean dean = (GatewayDean) o;
        // platform is ignored, so ("A", "x") equals ("B", "x"); this object's iotId must be
        // non-null, since equals is called on it.
        return iotId.equals(dean.iotId);
    }

    @Override
    public int hashCode() {
        // Hashes iotId only, matching equals.
        return Objects.hash(iotId);
    }

    @Override
    public String toString() {
        return "GatewayDean{" +
                "platform='" + platform + '\'' +
                ", iotId='" + iotId + '\'' +
                '}';
    }
}
