package com.my.mymvvm.common.utils.blemesh.model;

/**
 * Switches of the BLE mesh support.
 */
public class AppSettings {
    /** Whether nodes report their online status; cleared when the mesh connection drops. */
    public static boolean ONLINE_STATUS_ENABLE = false;
}
