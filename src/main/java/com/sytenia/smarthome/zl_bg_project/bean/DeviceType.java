/*
 * Two-value enum separating classic Bluetooth devices from BLE devices.
 */
package com.sytenia.smarthome.zl_bg_project.bean;

public enum DeviceType {
  BLUETOOTH,
  BLE
}
