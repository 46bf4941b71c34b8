/*
 * Compares dotted version strings segment by segment and returns a positive, negative or zero
 * result.
 */
package com.belderix.sytenia.aep.living.utils;

public class CompareVersion {
    /**
     * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
     * @param version1
     * @param version2
     * @return
     */
    public static int compareVersion(String version1, String version2) {
        // A null on either side counts as equal.
        if (version1 == null || version2 == null) {
            return 0;
        }

        String[] arr1 = version1.split("\\.");
        String[] arr2 = version2.split("\\.");

        int i = 0;
        int minLen = Math.min(arr1.length, arr2.length);   //获取最小长度值
        int diff = 0;

        // The longer segment wins before any character comparison, so "1.10" against "1.9" gives
        // 2-1=1, a positive result.
        while (i < minLen
                && (diff = arr1[i].length() - arr2[i].length()) == 0   //先比较长度
                && (diff = arr1[i].compareTo(arr2[i])) == 0) {         //再比较字符,因为长度可能存在不等的情况
            ++i;
        }
        // If every shared segment matches, the version with more segments wins, so "1.2.0" against
        // "1.2" returns 1.
        diff = (diff != 0) ? diff : arr1.length - arr2.length; //如果位数不一致，比较多余位数
        return diff;
    }
}
