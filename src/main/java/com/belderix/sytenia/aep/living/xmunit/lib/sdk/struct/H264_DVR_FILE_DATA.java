package com.belderix.sytenia.aep.living.xmunit.lib.sdk.struct;

import java.io.Serializable;

/**
 * One picture or recording found on a device's storage.
 */
public class H264_DVR_FILE_DATA implements Serializable {
    public int st_0_ch;
    public int st_1_size;
    public String st_2_fileName;
    public String st_3_beginTime;
    public String st_4_endTime;
}
