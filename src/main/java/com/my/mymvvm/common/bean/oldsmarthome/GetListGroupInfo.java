/*
 * Holds a list of group records, each a list item of type ONE. A record's identity is its
 * groupName alone: two records with the same name are equal and hash alike whatever their ids, so
 * sets and lookups treat them as one.
 */
package com.my.mymvvm.common.bean.oldsmarthome;

import com.my.mymvvm.common.bean.BaseInfo;

import java.util.List;
import java.util.Objects;

/**
 * 分组列表
 */

public class GetListGroupInfo extends BaseInfo {
    public List<RecordsBean> array;

    public static class RecordsBean extends MultipleItem{

        public String groupId;
        public String userId;
        public String homeId;
        public String groupName;
        /**
         * Keeps this default unless it is assigned, since neither constructor sets it.
         */
        public String createDate = "2010-11-27T09:37:49+08";

        /**
         * Name-only constructor; the ids stay null.
         */
        public RecordsBean(String groupName){
            this.groupName = groupName;
        }

        public RecordsBean(String groupId, String userId, String groupName, String homeId) {
            this.groupId = groupId;
            this.userId = userId;
            this.groupName = groupName;
            this.homeId = homeId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RecordsBean that = (RecordsBean) o;
            return Objects.equals(groupName, that.groupName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(groupName);
        }

        @Override
        public int getItemType() {
            return MultipleItem.ONE;
        }
    }

}
