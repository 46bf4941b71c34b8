package com.my.mymvvm.common.bean;

/**
 * Filter choices. Each enum lists All first, so All has ordinal 0.
 */
public class FilterStatus {
    //大 分类 筛选
    public enum DeviceBeloneStatus {
        All, OWN, SHARE;
    }

    //小 分类 筛选
    public enum LivingStatus {
        All, LIVING, UNLIVING;
    }

    //账户
    public enum DeviceVirtualStatus {
        All, VIRTUAL, UNVIRTUAL;
    }
}
