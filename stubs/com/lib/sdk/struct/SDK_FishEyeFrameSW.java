// Stand-in for the XM FunSDK's fish-eye frame geometry (native SDK not served).
package com.lib.sdk.struct;

public class SDK_FishEyeFrameSW {
    public int st_0_version;
    public int st_1_lensType;
    public int st_2_centerOffsetX;
    public int st_3_centerOffsetY;
    public int st_4_radius;
    public int st_5_imageWidth;
    public int st_6_imageHeight;
}
