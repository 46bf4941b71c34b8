/*
 * Paged list reply: current page, page count, page size, total and a searchCount flag, plus the
 * records on the page. Each RecordsBean reports item type 1, so FirstFragmentAdapter binds it
 * through its first branch, reading mImgUrl for the image, mName for the name line and mMessage
 * for the message line.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.io.Serializable;
import java.util.List;

public class FirstFragmentInfo extends MultipleItem {

    public int current;
    public int pages;
    public int size;
    public int total;
    public boolean searchCount;

    /**
     * records
     */
    public List<RecordsBean> records;

    public List<?> orders;

    /**
     * 消息Bean
     */
    public static class RecordsBean extends MultipleItem implements Serializable {

        public String imageTo;
        /**
         * 图片路径
         */
        public String mImgUrl;
        /**
         * 名字
         */
        public String mName;
        /**
         * 内容
         */
        public String mMessage;

        /**
         * The arguments are in the order image URL, imageTo, name, message, which differs from the
         * field order above.
         */
        public RecordsBean(String mImgUrl, String imageTo, String mName, String mMessage) {
            super();
            this.mImgUrl = mImgUrl;
            this.imageTo = imageTo;
            this.mName = mName;
            this.mMessage = mMessage;
        }

        @Override
        public String toString() {
            return "FirstFragmentInfo{" +
                    "mImgUrl='" + mImgUrl + '\'' +
                    "imageTo='" + imageTo + '\'' +
                    ", mName='" + mName + '\'' +
                    ", mMessage='" + mMessage + '\'' +
                    '}';
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
