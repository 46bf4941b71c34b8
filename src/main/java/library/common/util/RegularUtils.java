/*
 * Regex checks on user text; each check returns false for null, and delHtmlTag returns "" for
 * null. All checks except isChz must match the whole input, while isChz looks for a single
 * matching character anywhere.
 */
package library.common.util;

import java.util.regex.Pattern;

/**
 * Regular-expression checks of user text.
 */
public class RegularUtils {

    private static final String REGEX_URL = "^[a-zA-Z][a-zA-Z0-9+.-]*://[^\\s]*$";
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";
    private static final String REGEX_CHZ = "[\\u4e00-\\u9fa5]";
    /**
     * A CJK character, a capital letter, four or five capitals or digits, then a capital, digit or
     * CJK character: 7 or 8 characters in all.
     */
    private static final String REGEX_CAR_NUMBER = "^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{4,5}[A-Z0-9\\u4e00-\\u9fa5]$";
    private static final String REGEX_HTML_TAG = "<[^>]+>";

    public static boolean isURL(CharSequence input) {
        return input != null && Pattern.matches(REGEX_URL, input);
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && Pattern.matches(REGEX_MOBILE_SIMPLE, input);
    }

    /**
     * True when the text holds a Chinese character.
     */
    public static boolean isChz(String input) {
        return input != null && Pattern.compile(REGEX_CHZ).matcher(input).find();
    }

    public static boolean isCarnumberNO(String input) {
        return input != null && Pattern.matches(REGEX_CAR_NUMBER, input);
    }

    public static String delHtmlTag(String html) {
        return html == null ? "" : html.replaceAll(REGEX_HTML_TAG, "").trim();
    }
}
