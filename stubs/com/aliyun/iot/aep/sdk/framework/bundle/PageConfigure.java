// Stand-in for the Aliyun IoT SDK's page (navigation) configuration (SDK not served).
package com.aliyun.iot.aep.sdk.framework.bundle;

public class PageConfigure {
    public static class NavigationConfigure {
        public String navigationIntentUrl;
        public String navigationIntentAction;
        public String navigationIntentCategory;
    }
}
