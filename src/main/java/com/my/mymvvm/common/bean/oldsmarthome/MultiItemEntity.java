package com.my.mymvvm.common.bean.oldsmarthome;

/**
 * 多条目Model类 统一接口
 */
public interface MultiItemEntity {
    /**
     * Type of the item
     */
    int getItemType();
}
