/*
 * Holds a list of zone entries and, through getZoneName, resolves the name of the selected zone
 * from values cached in shared preferences. Each ArrayBean is a zone node whose identity is its id
 * alone, with pid and pids describing its ancestors and picNext marking it expanded or collapsed.
 * getZoneName reads the cached zone list first and falls back to the cached project list when no
 * zone id is stored.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import android.text.TextUtils;

import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;

/*查询Living项目列表，和获取指定项目*/
public class SearchZoneListInfo extends MultipleItem {
    public List<ArrayBean> array;
    public SearchZoneListInfo(List<ArrayBean> array) {
        this.array = array;
    }


    public static class ArrayBean extends MultipleItem {

        public String id;
        public Object aliLivingId;
        public String name;
        public String proId;
        public boolean need_login;
        public int aliLiving;
        public int type;
        public String pid; //上级id
        public String pids; //所有上级id集合 如[0],
        public Object lat;
        public Object lng;
        public Object x;
        public Object y;
        public Object z;
        public Object province;
        public Object city;
        public Object district;
        public Object street;
        public Object cityCode;
        public Object homeNumber;
        public Object unit;
        public Object building;
        public Object floor;
        public Object streetNumber;
        public Object icon;
        public Object address;
        public Object code;
        public Object remark;
        public int sort;
        public int status;
        public long createTime;
        public String createUser;
        public long updateTime;
        public String updateUser;
        public boolean picNext = false; //收起还是展开
        /**
         * Builds a top-level node: pids is set to "[0]," so getPidsList returns the single entry
         * "[0]".
         */
        public ArrayBean(String id, String name, boolean picNext) {
            this.id = id;
            this.name = name;
            this.picNext = picNext;
            this.pids = "[0],";  //表示一级父级节点
        }

        /**
         * Splits pids on commas; String.split drops trailing empty strings, so "[0]," gives
         * ["[0]"]. The returned list is fixed-size, so add or remove throws
         * UnsupportedOperationException, and a null pids, as left by the id-only constructor,
         * returns null.
         */
        public List<String> getPidsList() {
            if (pids != null) {
                return Arrays.asList(pids.split(","));
            }
            return null;
        }
        public ArrayBean(String id) {
            this.id = id;
        }

        /**
         * Two beans are equal when their ids are equal, whatever their name, pids or picNext, so
         * list lookups and sets treat them as one node; two null ids also count as equal. Because
         * of the getClass check, an ArrayBean never equals an instance of a subclass.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ArrayBean arrayBean = (ArrayBean) o;
            return Objects.equals(id, arrayBean.id);
        }

        /**
         * Hashes only id to stay consistent with equals.
         */
        @Override
        public int hashCode() {
            return Objects.hash(id);
        }

        @Override
        public String toString() {
            return "ArrayBean{" +
                    "id='" + id + '\'' +
                    "pid='" + pid + '\'' +
                    "pids='" + pids + '\'' +
                    "picNext='" + picNext + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }


    /**
     * Returns "" when no zone list is cached. With a zone id stored, it scans every zone and keeps
     * the name of the last one whose id matches and whose name is non-empty, so duplicates resolve
     * to the later entry. With no zone id, it looks up projectid_id in the cached project list
     * instead, again keeping the last match, but takes that name without an empty check, so a
     * match whose name is null makes the result null. This fallback runs only when zone_list
     * itself is non-empty.
     */
    public static String getZoneName() {
        String name = "";
        String zone_list = SharedPrefsUtil.getInstance().getValue("share_data", "zone_list", "");
        if (!TextUtils.isEmpty(zone_list)) {
            List<SearchZoneListInfo.ArrayBean> array = GsonUtils.stringToArray(zone_list, SearchZoneListInfo.ArrayBean[].class);
            String zoneId = SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", "");
            if (!TextUtils.isEmpty(zoneId)) {
                LogPlus.i("Constants.PROJECTID_ID 空间 zoneId 开始查找 name  = " + zoneId);
                for (SearchZoneListInfo.ArrayBean arrayBean : array) {
                    if (arrayBean == null)
                        continue;
                    if (!TextUtils.isEmpty(zoneId) && zoneId.equals(arrayBean.id)) {
                        if (!TextUtils.isEmpty(arrayBean.name))
                            name = arrayBean.name;
                    }
                }
            } else {
                LogPlus.i("Constants.PROJECTID_ID 空间 id = 空，项目已经切换切换");
                String projectId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
                String project_list = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_list", "");
                if (!TextUtils.isEmpty(project_list)) {
                    List<SecondCommonInfo.ArrayBean> array1 = GsonUtils.stringToArray(project_list, SecondCommonInfo.ArrayBean[].class);
                    for (SecondCommonInfo.ArrayBean arrayBean : array1) {
                        if (arrayBean == null)
                            continue;
                        if (projectId.equals(arrayBean.id)) {
                            LogPlus.i("Constants.PROJECTID_ID arrayBean.id : " + arrayBean.id + " arrayBean.name " + arrayBean.name +
                                    " arrayBean.type : " + arrayBean.type);
                            name = arrayBean.name;
                        }
                    }
                }
            }
        }
        LogPlus.i("Constants.PROJECTID_ID " + " getZoneName : " + name);
        return name;
    }
}
