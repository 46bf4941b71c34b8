/*
 * Pairs a group id with a list of device entries; each entry carries an iot id, product key, nick
 * name and category image, all given once to its constructor.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import java.util.List;

public class AaddGroupIotBody {
    public String groupId;
    public List<IotListBean> iotIdList;

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * up here.
     */
    public AaddGroupIotBody(String groupId, List<IotListBean>iotList){
        this.groupId = groupId;
        iotIdList = iotList;
    }

    public static class IotListBean{
        public String iotId;
        public String productKey;
        public String nickName;
        public String categoryImage;

        public IotListBean(String iotId, String productKey, String nickName, String categoryImage) {
            this.iotId = iotId;
            this.productKey = productKey;
            this.nickName = nickName;
            this.categoryImage = categoryImage;
        }
    }
}
