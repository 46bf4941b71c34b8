/*
 * Holds one pushed device message as public string fields plus a nested value object; both classes
 * are Serializable, so an instance can be serialized whole.
 */
package library.common.gsonBean;

import java.io.Serializable;

public class PushDataBean implements Serializable {

    public String deviceName;

    public ValueBean value;

    public String identifier;

    public String iotId;

    public String name;

    public String type;

    public String productKey;

    public String time;

    /**
     * Nested payload whose three fields are stored as raw Strings, with no parsing here.
     */
    public static class ValueBean implements Serializable {

        public String CurrentDevice;
        public String DeviceList;
        public String ReportGateWayInfo;

    }
}
