package com.belderix.sytenia.aep.living.xmunit;

/**
 * Recordings on the device's storage: the file list with FILE_TYPE "h264;mp4".
 */
public class ActivityGuideDeviceRecordList extends ActivityGuideDevicePictureList {
}
