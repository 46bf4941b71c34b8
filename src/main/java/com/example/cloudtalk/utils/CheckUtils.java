/*
 * Static string and list checks used for form input: password and phone formats, ID length, and
 * null or empty tests.
 */
package com.example.cloudtalk.utils;

import java.util.List;

/**
 * 工具类
 */
public class CheckUtils {
    private static final String EMPTY = "";
    /**
     * Matches 11 digits in total, starting with 1.
     */
    public static final String GEGEX_PHONE = "^1[0-9]\\d{9}$";

    /**
     * 6-20位数字和字母组合
     */
    public static boolean checkPwd(String pwd) {
        // "abc123" passes, while "123456" (all digits), "abcdef" (all letters) and "abc_12"
        // (underscore) fail.
        String regEx = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
        return pwd.matches(regEx);
    }

    public static boolean isLegalId(String userId) {
        if (userId.equals("") || userId.length() > 25) {
            return false;
        }
        return true;
    }

    public static boolean isMobile(String phone) {
        return phone.matches(GEGEX_PHONE);
    }

    /**
     * isEmpty already covers null, so the String overload of isNullOrEmpty gives the same result.
     */
    public static boolean isEmpty(String value) {
        return isNull(value) || EMPTY.equals(value);
    }

    public static boolean isNullOrEmpty(String value) {
        return isNull(value) || isEmpty(value);
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return isNull(list) || list.size() == 0;
    }

    public static boolean checkFormat(String value, String regExEx) {
        if (isNullOrEmpty(value)) return false;
        // A null or empty pattern accepts any non-empty value.
        if (isNullOrEmpty(regExEx)) return true;
        return value.matches(regExEx);
    }

    public static boolean isNull(Object value) {
        return value == null;
    }
}
