package com.belderix.sytenia.aep.living.xmunit;

/**
 *
 * @ClassName: DeviceConfigType
 * @Description: 该类为设备能力集管理类
 */
public class DeviceConfigType {

    /**
     * 以通道为单位的能力集列表
     */
    public final static String[] DeviceConfigByChannel = {
            "Camera.Param",    // camera配置
            "Camera.ParamEx", // 灯泡配置
            "AVEnc.VideoWidget", // 叠加区域IPC设备叠加区域包括通道名、时间、字符
            "Detect.MotionDetect", // 运动检测配置
            "Detect.BlindDetect",  // 遮挡检测/盖头检测
            "Alarm.LocalAlarm",    // 用户在此配置设备的报警联动设置(本地报警)
            "Record",  // 用户在此配置设备的报警联动录像
            "ExtRecord",   // 设备硬盘录像机配置
            "Camera.ClearFog",  // 去雾配置
    };

    /**
     * 能力集配置列表
     */
    public final static String[] DeviceConfigCommon = {
            "NetWork.CloudStorage",   // 网络配置
            "PowerSocket.Image",  // 定时拍照功能
            "Simplify.Encode", // camera 配置
            "fVideo.OsdLogo",  // IPC OSD信息叠加区域配置
            "PowerSocket.Arm",  // 动静报警功能
            "Alarm.AlarmOut",  // 报警联动
    };
}
