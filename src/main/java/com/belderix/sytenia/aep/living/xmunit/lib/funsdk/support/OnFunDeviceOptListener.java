/*
 * Callbacks FunSupport makes with the answers to one device's requests. Every registered listener
 * gets every device's answers, so an implementation compares the device itself.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support;

import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;
import com.belderix.sytenia.aep.living.xmunit.lib.sdk.struct.H264_DVR_FILE_DATA;

/**
 * Answers to the requests FunSupport sends to one device: login, configs, options and file lists.
 */
public interface OnFunDeviceOptListener {
    void onDeviceLoginSuccess(FunDevice funDevice);

    /**
     * errCode is the SDK's negative result, passed through unchanged; FunError.getErrorStr turns
     * it into text.
     */
    void onDeviceLoginFailed(FunDevice funDevice, Integer errCode);

    /**
     * nSeq is the answer's sequence, which FunSupport sets to the device id.
     */
    void onDeviceGetConfigSuccess(FunDevice funDevice, String configName, int nSeq);

    void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode);

    void onDeviceSetConfigSuccess(FunDevice funDevice, String configName);

    void onDeviceSetConfigFailed(FunDevice funDevice, String configName, Integer errCode);

    void onDeviceChangeInfoSuccess(FunDevice funDevice);

    void onDeviceChangeInfoFailed(FunDevice funDevice, Integer errCode);

    void onDeviceOptionSuccess(FunDevice funDevice, String option);

    void onDeviceOptionFailed(FunDevice funDevice, String option, Integer errCode);

    void onDeviceFileListChanged(FunDevice funDevice);

    /**
     * Called with a fresh array parsed from the device's file-search answer.
     */
    void onDeviceFileListChanged(FunDevice funDevice, H264_DVR_FILE_DATA[] datas);

    void onDeviceFileListGetFailed(FunDevice funDevice);
}
