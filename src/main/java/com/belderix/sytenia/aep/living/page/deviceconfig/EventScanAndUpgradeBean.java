/*
 * Wraps a device-setup event as an int type plus a payload of any type. The nested classes give
 * the payload shapes for old and new device scan and upgrade replies. Old-device replies nest
 * their fields under message, while new-device replies are flat. Each shape carries isNewDev as a
 * String, which a reader can check before choosing how to read the rest.
 */
package com.belderix.sytenia.aep.living.page.deviceconfig;

public class EventScanAndUpgradeBean<T>{
    /**
     * A plain int tag with no check on its value; the receiver decides from it which nested shape
     * data holds.
     */
    public int eventType;
    public T data;
    public EventScanAndUpgradeBean(int eventType, T data){
        this.eventType = eventType;
        this.data = data;
    }
    /**
     * Non-static inner classes, so creating one with new needs an enclosing
     * EventScanAndUpgradeBean instance.
     */
    public class scanOldBean{
        public String isNewDev;
        /**
         * Old-device scan fields sit three levels down: message.body.device.name, serial and port.
         */
        public message message;
        public class message{
            public String ver;
            public String sw;
            public String hw;
            public String type;
            public body body;
            public class body{
                public device device;
                public class device{
                    public String name;
                    public String serial;
                    public String port;
                }
            }
        }
    }
    /**
     * New-device scan fields are all top-level strings, including the identity values mac, sn,
     * product_key and product_secret.
     */
    public class scanNewBean{
        public String protocol;
        public String product_model;
        public String vendor;
        public String version;
        public String func;
        public String device_name;
        public String mac;
        public String src;
        public String product_key;
        public String product_secret;
        public String sn;
        public String isNewDev;
    }
    /**
     * Only the version string is carried for an old-device upgrade, under message.ver.
     */
    public class upgradeOldBean{
        public message message;
        public String isNewDev;
        public class message{
            public String ver;
        }
    }
    public class upgradeNewBean{
        public String msg;
        /**
         * errcode is the only int field here; the rest stay as strings.
         */
        public int errcode;
        public String product_model;
        public String func;
        public String mac;
        public String isNewDev;
    }
}
