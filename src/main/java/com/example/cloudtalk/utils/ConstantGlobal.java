/*
 * Preference keys for the saved app language and country, read through SpUtil.
 */
package com.example.cloudtalk.utils;

public interface ConstantGlobal {
    String LOCALE_LANGUAGE = "locale_language";
    String LOCALE_COUNTRY = "locale_country";
}
