package library.common.queueutils.contant;

/**
 * 设备优先级，根据不同的优先级来维护一组序列
 * 在每一组任务中 根据 BaseEvent  来做任务
 * baseEvent  可为null  则不往下传递
 */

public enum DevicePriority {
    /**
     * 默认
     */
    DEFAULT,
    /**
     * 解绑devices
     */
    DeviceUnBind,
    /**
     * 绑定属于自己的 devices
     */
    OwnBgBind,
    /**
     * 绑定阿里平台的 devices
     */
    AliBindDevice,

    /**
     * 查询devices 类型
     */
    QueryDeviceDetails,

}
