/*
 * List item that wraps a single FilterType. Equality and hashing depend only on that value, and
 * the item type is fixed at ONE.
 */
package com.my.mymvvm.common.bean.oldsmarthome;

import java.util.Objects;

//多类型条目

public class TypeDeviceEntity extends MultipleItem{

    /**
     * The constructor replaces this default with its argument, which may be null.
     */
    public FilterType filterType = FilterType.ALL; //设备类型

    public TypeDeviceEntity(FilterType type) {
        filterType = type;
    }

    /**
     * 重写equals 比较两个对象的设备类型
     */
    @Override
    public boolean equals(Object obj) {
            //1.首先一个判断 当前对象与obj的引用是否相等
        if(this==obj) {
            return true;
        }
        //2.如果相等返回真，如果不相等，判断类型 是否是TypeDeviceEntity类型
        if(!(obj instanceof TypeDeviceEntity)) {
            // Because instanceof is used, subclasses can compare equal too, unlike the getClass
            // checks in the other beans.
            return false;
        }
        //3.如果是该类型，进行向下转型
        TypeDeviceEntity type=(TypeDeviceEntity) obj;
        //4.比较当前的对象属性与obj的属性进行比较
        return this.filterType == type.filterType;
    }

    @Override
    public int hashCode() {//重写HashCode --> 根据设备类型 散列
        return Objects.hash(filterType);
    }

    @Override
    public String toString() {
        return "TypeDeviceEntity{" +
                "mTypeDeviceStr='" + filterType + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        // Fixed at ONE, whatever itemType holds.
        return MultipleItem.ONE;
    }
}
