package com.example.cloudtalk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Applies the locale saved under ConstantGlobal.LOCALE_LANGUAGE / LOCALE_COUNTRY.
 */
public class MultiLanguageUtil {

    /** The saved locale, or null when none is saved. */
    private static Locale getSetLocale(Context context) {
        String language = SpUtil.getString(context, ConstantGlobal.LOCALE_LANGUAGE);
        String country = SpUtil.getString(context, ConstantGlobal.LOCALE_COUNTRY);
        if (TextUtils.isEmpty(language) || TextUtils.isEmpty(country)) {
            return null;
        }
        return new Locale(language, country);
    }

    public static Locale getAppLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return config.getLocales().isEmpty() ? Locale.getDefault() : config.getLocales().get(0);
    }

    /** True when the context already shows the saved locale (or none is saved). */
    public static boolean isSameWithSetting(Context context) {
        Locale set = getSetLocale(context);
        if (set == null) {
            return true;
        }
        Locale now = getAppLocale(context);
        return set.getLanguage().equals(now.getLanguage()) && set.getCountry().equals(now.getCountry());
    }

    /** Switches the context's resources to the locale; persist also saves it as the setting. */
    public static void changeAppLanguage(Context context, Locale locale, boolean persist) {
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        if (persist) {
            SpUtil.putString(context, ConstantGlobal.LOCALE_LANGUAGE, locale.getLanguage());
            SpUtil.putString(context, ConstantGlobal.LOCALE_COUNTRY, locale.getCountry());
        }
    }

    /** A base context that carries the saved locale. */
    public static Context attachBaseContext(Context context) {
        Locale set = getSetLocale(context);
        if (set == null) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(set);
        return context.createConfigurationContext(config);
    }
}
