/*
 * Collects the state of one service request: which of three service kinds it is, the space it
 * applies to, whether butler service is chosen, and that service's date, hour slot, price and
 * chosen options. The constructor sets only statusEnum; every other field starts at its default
 * and is assigned directly. It is Serializable, and toString prints every field.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ServicesStatusData implements Serializable {

    /**
     * Java serializes enum constants by name, so renaming a constant breaks objects that were
     * already serialized.
     */
    public static enum ServicesStatus {
        Housekeeping, Spacekeeping, Servicekeeping
    }

    /**
     * 服务状态
     */
    public ServicesStatus statusEnum;

    /**
     * 空间类型
     */
    public String spaceType;

    /**
     * 空间名称
     */
    public String spaceName;

    /**
     * 是否选择管家服务
     */
    public boolean servicesStatus;


    /**
     * 管家服务时间
     */
    public Date servicesDate;

    /**
     * 管家服务时段
     */
    public String serviceHour;

    /**
     * 管家服务价格
     */
    public int price;


    /**
     * 服务的选项
     */
    public List<String> stringList;

    /**
     * Leaves price at 0, servicesStatus false and the other references null. stringList must hold
     * a serializable List before this object is serialized, or serialization fails.
     */
    public ServicesStatusData(ServicesStatus statusEnum) {
        this.statusEnum = statusEnum;
    }

    @Override
    public String toString() {
        return "ServicesStatusData{" +
                "statusEnum=" + statusEnum +
                ", spaceType='" + spaceType + '\'' +
                ", spaceName='" + spaceName + '\'' +
                ", servicesStatus=" + servicesStatus +
                ", servicesDate=" + servicesDate +
                ", serviceHour='" + serviceHour + '\'' +
                ", price=" + price +
                ", stringList=" + stringList +
                '}';
    }

}
