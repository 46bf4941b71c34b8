/*
 * Declares the method through which DeviceFragment receives its injected fields.
 */
package com.lorlara.module_device;

public interface DeviceFragment_GeneratedInjector {
  void injectDeviceFragment(DeviceFragment deviceFragment);
}
