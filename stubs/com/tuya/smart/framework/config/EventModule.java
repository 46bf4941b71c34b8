// Stand-in for the Tuya SDK's event-module description (SDK not served).
package com.tuya.smart.framework.config;

public class EventModule {
    public String name;
    public boolean thread;
}
