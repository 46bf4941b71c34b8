/*
 * Builds a context whose resources use the given language code, copying the current configuration
 * and changing only its locale.
 */
package com.smart.lock.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LanguageUtil {

    /** A base context that shows the given language. */
    public static Context attachBaseContext(Context context, String language) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return context.createConfigurationContext(config);
    }
}
