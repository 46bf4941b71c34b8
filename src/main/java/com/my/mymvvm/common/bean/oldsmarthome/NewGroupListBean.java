/*
 * Response wrapper that holds a code, a message, a success flag and a list of group entries. Each
 * DataBean is a list item of type ONE whose equality and hash depend only on groupName, so two
 * groups with the same name but different ids compare equal.
 */
package com.my.mymvvm.common.bean.oldsmarthome;

import java.util.List;
import java.util.Objects;

public class NewGroupListBean {

    public int code;
    public String message;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean extends MultipleItem{

        public String groupName;
        public String groupId;
        /**
         * Stays at this default unless assigned; neither constructor sets it.
         */
        public String createDate = "2010-11-27T09:37:49+08";
        public String userId;
        public String homeId;

        public DataBean(String groupName){
            this.groupName = groupName;
        }

        public DataBean(String groupId, String userId, String groupName, String homeId) {
            this.groupId = groupId;
            this.userId = userId;
            this.groupName = groupName;
            this.homeId = homeId;
        }

        @Override
        public int getItemType() {
            return MultipleItem.ONE;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DataBean dataBean = (DataBean) o;
            return Objects.equals(groupName, dataBean.groupName);
        }

        @Override
        public int hashCode() {
            // Objects.hashCode gives 0 for a null name, which agrees with equals treating two null
            // names as equal.
            return Objects.hashCode(groupName);
        }
    }
}
