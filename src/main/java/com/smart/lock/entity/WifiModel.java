package com.smart.lock.entity;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The Wi-Fi settings written to a lock (0x55) or reported by it (0x58).
 */
@Getter
@Setter
@ToString(exclude = "password")
public class WifiModel implements Serializable {
    private byte capabilities;
    private byte rssi;
    private String ssid;
    private String password;
    private String serverUrl;
    private int serverPort;
    private String apMac;
}
