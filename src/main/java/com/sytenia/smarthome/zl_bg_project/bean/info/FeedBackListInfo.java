/*
 * Models a list of submitted feedback records. Each record has its text, product description,
 * status and purchase date, plus a list of attached files and a list of log entries with operator,
 * time, type and remark. All three nested types extend MultipleItem and implement Serializable, so
 * a whole record can go through Java serialization together with its files and logs. Every level
 * reports item type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.io.Serializable;
import java.util.List;

public class FeedBackListInfo extends BaseInfo {

    public List<ArrayBean> array;

    public static class ArrayBean extends MultipleItem implements Serializable {

        public String buydate;
        public String content;
        public String prodesc;
        public String status;
        /**
         * Has no default value, so it stays null unless something fills it; the same holds for
         * rps.
         */
        public List<FilesBean> files;
        public List<RpsBean> rps;

        @Override
        public int getItemType() {
            return 1;
        }

        public static class FilesBean extends MultipleItem implements Serializable {

            public int billid;
            public String credat;
            public String fileid;
            public String filekey;
            public String finalname;
            public int id;
            public String oosurl;
            public String originalname;
            public String suffix;

            @Override
            public String toString() {
                return "FilesBean{" +
                        "billid=" + billid +
                        ", credat='" + credat + '\'' +
                        ", fileid='" + fileid + '\'' +
                        ", filekey='" + filekey + '\'' +
                        ", finalname='" + finalname + '\'' +
                        ", id=" + id +
                        ", oosurl='" + oosurl + '\'' +
                        ", originalname='" + originalname + '\'' +
                        ", suffix='" + suffix + '\'' +
                        '}';
            }

            /**
             * FilesBean has only this constructor, so callers must pass an item type. The value
             * goes to the MultipleItem constructor, while getItemType below returns 1 whatever was
             * passed.
             */
            public FilesBean(int itemType) {
                super(itemType);
            }

            @Override
            public int getItemType() {
                return 1;
            }
        }

        public static class RpsBean extends MultipleItem implements Serializable {

            public int billid;
            public String destid;
            public int id;
            public String logtype;
            public String operatetime;
            public String operator;
            public String remark;

            @Override
            public String toString() {
                return "RpsBean{" +
                        "billid=" + billid +
                        ", destid='" + destid + '\'' +
                        ", id=" + id +
                        ", logtype='" + logtype + '\'' +
                        ", operatetime='" + operatetime + '\'' +
                        ", operator='" + operator + '\'' +
                        ", remark='" + remark + '\'' +
                        '}';
            }

            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
