/*
 * Languages the app offers, each with its locale language code.
 */
package com.smart.lock.utils;

public enum LanguageType {
    CHINESE("zh"),
    ENGLISH("en");

    private final String language;

    LanguageType(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
