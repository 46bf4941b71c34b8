/*
 * Holds four strings, u, s, p and b, which are filled through a builder whose userId, wifiSsid,
 * wifiPwd and wifiBssid methods set them.
 */
package com.qualerix.mobile.lib.entity.bean.bluetooth;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DeviceBinderData extends BaseBean {

    private String u;

    private String s;

    private String p;

    private String b;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final DeviceBinderData data = new DeviceBinderData();

        public Builder userId(String userId) {
            data.u = userId;
            return this;
        }

        public Builder wifiSsid(String wifiSsid) {
            data.s = wifiSsid;
            return this;
        }

        public Builder wifiPwd(String wifiPwd) {
            data.p = wifiPwd;
            return this;
        }

        public Builder wifiBssid(String wifiBssid) {
            data.b = wifiBssid;
            return this;
        }

        /**
         * Returns the builder's single instance, so calls on the builder after build change the
         * object already returned.
         */
        public DeviceBinderData build() {
            return data;
        }
    }
}
