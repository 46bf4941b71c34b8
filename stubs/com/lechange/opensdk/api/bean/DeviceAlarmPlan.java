// Stand-in for the Lechange open API alarm-plan records (SDK not served).
package com.lechange.opensdk.api.bean;

import java.util.ArrayList;
import java.util.List;

public class DeviceAlarmPlan {
    public static class ResponseData {
        public String channelId;
        public List<RulesElement> rules = new ArrayList<>();

        public static class RulesElement {
            public String period;
            public String beginTime;
            public String endTime;
            public boolean enable;
        }
    }
}
