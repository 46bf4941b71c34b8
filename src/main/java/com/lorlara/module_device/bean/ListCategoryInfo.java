/*
 * Holds device categories and label pairs for device statuses. ArrayBean is a MultipleItem
 * carrying a category key and display name, and it is compared by key alone. The three status
 * classes each pair a FilterStatus value with the text shown for it, and they keep default
 * identity equality.
 */
package com.lorlara.module_device.bean;

import com.my.mymvvm.common.bean.FilterStatus;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.List;
import java.util.Objects;

public class ListCategoryInfo {
    /**
     * Public and mutable, so it stays null until something assigns it.
     */
    public List<ArrayBean> array;

    public static class ArrayBean extends MultipleItem {
        public String categoryKey;
        public String categoryName;

        public ArrayBean(String categoryKey, String categoryName) {
            this.categoryKey = categoryKey;
            this.categoryName = categoryName;
        }

        @Override
        public int getItemType() {
            // Every category reports the same item type 1, so all ArrayBean entries are treated as
            // one kind wherever MultipleItem types are told apart.
            return 1;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ArrayBean)) {
                return false;
            }
            ArrayBean arrayBean = (ArrayBean) o;
            // Only categoryKey counts: beans with key "a" named "Light" and "Lamp" are equal, so
            // contains, remove and sets treat them as one; two null keys are equal as well.
            return Objects.equals(categoryKey, arrayBean.categoryKey);
        }

        @Override
        public int hashCode() {
            // Hashes the same single field that equals compares, so equal beans always land in the
            // same hash bucket.
            return Objects.hash(categoryKey);
        }
    }

    /**
     * No equals override here, so two instances with the same status and text are still different
     * objects to collections.
     */
    public static class DeviceOnlineStatus {
        public FilterStatus.LivingStatus livingStatus;
        public String statusName;

        public DeviceOnlineStatus(FilterStatus.LivingStatus livingStatus, String statusName) {
            this.livingStatus = livingStatus;
            this.statusName = statusName;
        }
    }

    public static class DeviceVirtualStatus {
        public FilterStatus.DeviceVirtualStatus virtualStatus;
        public String statusName;

        public DeviceVirtualStatus(FilterStatus.DeviceVirtualStatus virtualStatus, String statusName) {
            this.virtualStatus = virtualStatus;
            this.statusName = statusName;
        }
    }

    public static class DeviceBeloneStatus {
        public FilterStatus.DeviceBeloneStatus beloneStatus;
        public String statusName;

        public DeviceBeloneStatus(FilterStatus.DeviceBeloneStatus beloneStatus, String statusName) {
            this.beloneStatus = beloneStatus;
            this.statusName = statusName;
        }
    }
}
