/*
 * Holds a list of ArrayBean entries, each carrying a name, an id and a flag marking whether it is
 * the current login project.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import androidx.annotation.NonNull;

import java.util.List;

public class ListCommonInfo {

    /**
     * Stays null until filled in; no empty list is created by default.
     */
    public List<ArrayBean> array;

    public static class ArrayBean {
        public boolean isCurrentLoginProject;
        public String name;
        public String id;

        @NonNull
        @Override
        public String toString() {
            return "ArrayBean{" +
                    "name='" + name + '\'' +
                    "id='" + id + '\'' +
                    "isCurrentLoginProject='" + isCurrentLoginProject + '\'' +
                    '}';
        }
    }

}
