// Stand-in for the XM FunSDK's result message codes (native SDK not served); the upgrade and set-config codes are those the screens switch on.
package com.lib;

public class EUIMSG {
    public static final int SYS_GET_DEV_STATE = 5009;
    public static final int DEV_LOGIN = 5011;
    public static final int DEV_ON_UPGRADE_PROGRESS = 5120;
    public static final int DEV_START_UPGRADE = 5119;
    public static final int DEV_STOP_UPGRADE = 5121;
    public static final int DEV_CHECK_UPGRADE = 5125;
    public static final int DEV_GET_JSON = 5128;
    public static final int DEV_SET_JSON = 5129;
    public static final int DEV_PTZ_CONTROL = 5130;
    public static final int DEV_CMD_EN = 5131;
    public static final int DEV_GET_CHN_NAME = 5132;
    public static final int DEV_FIND_FILE = 5133;
    public static final int DEV_WIFI_CONFIG = 5134;
    public static final int START_PLAY = 5501;
    public static final int ON_PLAY_INFO = 5502;
    public static final int SAVE_IMAGE_FILE = 5503;
    public static final int STOP_SAVE_MEDIA_FILE = 5504;
}
