/*
 * Models a list of project entries. Its static helpers read the saved project id, the JSON project
 * list and the home status from the "share_data" preferences. getProjectType looks up the type of
 * the selected project; checkOwnd uses that result together with the home status to return a yes
 * or no answer.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.text.TextUtils;

import com.brarovel.multichannepackaging.LogPlusMult;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.List;
import java.util.Objects;

import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;

public class SecondCommonInfo {


    public List<ArrayBean> array;

    /**
     * A list item of type 1 whose identity depends only on id.
     */
    public static class ArrayBean extends MultipleItem {
        public  String code;
        public String name;
        public String id;
        public String address;
        public List<ProAppsBean> proApps;
        public String type ;

        @Override
        public String toString() {
            return "ArrayBean{" +
                    "id='" + id + '\'' +
                    ", code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    ", address='" + address + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }

        /**
         * The only constructor takes just the id; the other fields are filled in afterwards.
         */
        public ArrayBean(String id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            // Two entries with the same id are equal even if their names or types differ. Because
            // getClass is compared, a subclass instance never equals an ArrayBean.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ArrayBean arrayBean = (ArrayBean) o;
            return Objects.equals(id, arrayBean.id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id);
        }


        /**
         * Every entry reports item type 1.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        public static class ProAppsBean {
            public String code;
            public String id;
            public String name;
        }
    }



    /**
     * Returns true when the selected project's type is "0". It also returns true when the list is
     * empty, no id matches, or parsing throws. For example, id "p2" with entries p1 (type "1") and
     * p2 (type "2") gives "2", which returns false.
     */
    public static boolean getProjectType(){
        String projectId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
        String projectList = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_list", "");
        String projectType = "0";

        if (!TextUtils.isEmpty(projectList)) {
            try {
                List<ArrayBean> arrayBeans = GsonUtils.stringToArray(projectList, ArrayBean[].class);

                // Does not stop at the first hit, so if ids repeat, the last match sets the type.
                for (ArrayBean arrayBean : arrayBeans) {
                    if (arrayBean != null && projectId.equals(arrayBean.id)) {
                        LogPlusMult.i(" arrayBean.id : " + arrayBean.id+" arrayBean.name "+ arrayBean.name+" arrayBean.type : "+arrayBean.type);
                        // A matched entry with a null type sets projectType to null, and the
                        // method then returns false.
                        projectType = arrayBean.type;
                    }
                }

            } catch (Exception e) {
                LogPlusMult.e(" error get type : "+e.getMessage());
                return true;
            }
        }

        LogPlusMult.i(" type : "+projectType);
        if ("0".equals(projectType)){
            return true;
        }
        return false;
    }

    /**
     * When getProjectType is true, the result follows "nowHomeStatus": only "1" gives true, and
     * the default is "0". When getProjectType is false, the result is always true.
     */
    public static boolean checkOwnd(){
        if (getProjectType()){
            String nowHomeStatus = SharedPrefsUtil.getInstance().getValue("share_data","nowHomeStatus","0");
            if ("1".equals(nowHomeStatus)){
               return true;
            }else {
                return false;
            }
        }else {
            return true;
        }
    }

}
