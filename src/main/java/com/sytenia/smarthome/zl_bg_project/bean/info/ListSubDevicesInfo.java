/*
 * Holds one page of device records plus the page count. Each record carries product, naming,
 * ownership, platform and status strings. A record is identified by its iotId when it has one, and
 * otherwise by the pair of productKey and deviceName. equals and hashCode follow the same split,
 * so records work as keys in hash sets and maps.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import android.text.TextUtils;

import com.my.mymvvm.common.bean.BaseInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListSubDevicesInfo extends BaseInfo {

    /**
     * Starts as an empty list, so it is non-null until something assigns over it.
     */
    public List<ArrayBean> records = new ArrayList<>();
    public int pages;

    public static class ArrayBean extends MultipleItem {

        public String productModel;
        public String gmtModified;
        public String userId;
        public String categoryImage;
        public String nickName;
        public String netType;
        public String appProductName;
        public String productKey;
        public String deviceName;
        public String identityAlias;
        public String productName;
        public String platform;
        public String iotId;
        public String pageType;
        public String pageAddress;
        public String identityId;
        public String owned;
        public String thingType;
        public String ota;
        public String status;

        @Override
        public String toString() {
            return "ArrayBean{" +
                    "productModel='" + productModel + '\'' +
                    ", gmtModified='" + gmtModified + '\'' +
                    ", userId='" + userId + '\'' +
                    ", categoryImage='" + categoryImage + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", netType='" + netType + '\'' +
                    ", appProductName='" + appProductName + '\'' +
                    ", productKey='" + productKey + '\'' +
                    ", deviceName='" + deviceName + '\'' +
                    ", identityAlias='" + identityAlias + '\'' +
                    ", productName='" + productName + '\'' +
                    ", platform='" + platform + '\'' +
                    ", iotId='" + iotId + '\'' +
                    ", pageType='" + pageType + '\'' +
                    ", pageAddress='" + pageAddress + '\'' +
                    ", identityId='" + identityId + '\'' +
                    ", owned='" + owned + '\'' +
                    ", thingType='" + thingType + '\'' +
                    ", ota='" + ota + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }

        // 没有 iotId 时按 productKey + deviceName 比较
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ArrayBean)) return false;
            ArrayBean arrayBean = (ArrayBean) o;
            // Example: this record has an empty iotId, productKey P and deviceName D. Another
            // record with an empty iotId and the same P and D is equal; one with iotId X is not,
            // even with the same P and D.
            if (TextUtils.isEmpty(iotId)) {
                return TextUtils.isEmpty(arrayBean.iotId)
                        && productKey.equals(arrayBean.productKey) && deviceName.equals(arrayBean.deviceName);
            }
            // With a non-empty iotId only the iotIds are compared, so productKey and deviceName
            // are ignored.
            return Objects.equals(iotId, arrayBean.iotId);
        }

        @Override
        public int hashCode() {
            // Must choose the same fields as equals: an empty iotId hashes productKey and
            // deviceName, otherwise only iotId.
            if (TextUtils.isEmpty(iotId)) {
                return Objects.hash(productKey, deviceName);
            }
            return Objects.hash(iotId);
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
