/*
 * Static helpers for showing toasts on the UI thread, splitting a URL into its page and its query
 * map, finding the nth occurrence of a substring, comparing dotted version strings and copying
 * text to the clipboard. Both toast methods post through the handler inherited from BaseClass and
 * share one Toast field, so a new message replaces the one on screen. URLRequest builds on Href to
 * get the query text. DataJsonParse uses getPosition to cut off decimals.
 */
package com.galtator.debugfirappupdate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class BaseUtils extends BaseClass {
    /**
     * Last toast shown by either toast method; it is only read and written inside runnables on the
     * main thread, so cancelling it there removes the previous message before the new one appears.
     */
    private static Toast toast;

    /**
     * 防止多个Toast弹出，可以通过toast.cancel()销毁toast。
     *
     * @param context 上下文
     * @param message Toast的文本描述
     */
    public static void showShortToast(final Context context, final CharSequence message) {
        if (context != null) {
            // Posting keeps Toast creation on the main thread even when called from a worker
            // thread; a null context returns without doing anything.
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (toast != null) {
                                toast.cancel();
                            }
                            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
        }
    }

    /**
     * 防止多个Toast弹出，可以通过toast.cancel()销毁toast。
     *
     * @param context 上下文
     * @param message Toast的文本描述
     */
    public static void showLongToast(final Context context, final CharSequence message) {
        if (context != null) {
            // Same as the short version except for LENGTH_LONG; both share the toast field, so a
            // long toast can be cut off by a later short one.
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (toast != null) {
                                toast.cancel();
                            }
                            toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
        }
    }

    /**
     * 获取url中的页面
     */
    public static String UrlPage(String sourceURL) {
        // Example: "page.html?a=1" splits into ["page.html", "a=1"] and returns "page.html"; a URL
        // without '?' gives a one-element array and returns null, as does an empty string.
        String urlStr[] = sourceURL.split("[?]");
        return sourceURL.length() > 0 && urlStr.length > 1 && urlStr[0] != null ? urlStr[0] : null;
    }

    /**
     * 截取url中的参数部分
     */
    private static String Href(String sourceURL) {
        String urlStr[] = sourceURL.split("[?]");
        // Returns the text between the first and second '?', e.g. "p?x=1&y" gives "x=1&y"; with no
        // '?' (including "a?", whose trailing empty piece split drops) the result is null.
        String UrlHref = sourceURL.length() > 1 && urlStr.length > 1 && urlStr[1] != null ? urlStr[1] : null;

        return UrlHref;
    }

    /**
     * 从url的参数部分获取参数列表，返回一个map
     */
    public static Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        String[] arrSplit = null;

        String strUrlParm = Href(URL);
        // No query part means an empty, never null, map.
        if (strUrlParm == null) {
            return mapRequest;
        }

        //每个键值为一组
        arrSplit = strUrlParm.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            // Example: "x=1&y" becomes {x=1, y=""}; in "k=a=b" only "a" is kept because only index
            // 1 is read.
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                // An empty piece, as between "&&", splits to [""] and is skipped rather than
                // stored under an empty key.
                if (!arrSplitEqual[0].isEmpty()) {
                    //只有参数没有值时，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * 获取指定字符串出现的位置
     *
     * @param content 字符串
     * @param Point   要查找的字符串
     * @param times   第几次
     * @return 位置，未找到时为-1
     */
    public static int getPosition(String content, String Point, int times) {
        // times counts from 1: with times 1 the loop never runs and the first index is returned;
        // for "a.b.c", "." and times 2 it finds 1, then 3. Values of 0 or below also return the
        // first index, and a miss at any step ends with -1.
        int position = content.indexOf(Point);
        while (--times > 0 && position != -1) {
            position = content.indexOf(Point, position + 1);
        }
        return position;
    }

    public static int compareVersion(String version1, String version2) {
        // A null on either side counts as equal.
        if (version1 == null || version2 == null) {
            return 0;
        }
        String[] arr1 = version1.split("\\.");
        String[] arr2 = version2.split("\\.");

        int minLength = Math.min(arr1.length, arr2.length);
        int diff = 0;
        for (int i = 0; i < minLength; i++) {
            // Segments are compared without parsing: a longer digit string is the larger number,
            // so "10" beats "9" (diff 1) even though "10" sorts before "9" as text.
            diff = arr1[i].length() - arr2[i].length();
            if (diff != 0)//如果位数不一致，肯定大的数字字符串长度更长
                break;
            // With equal lengths, plain string order matches numeric order, e.g. "12" vs "13"
            // gives -1.
            diff = arr1[i].compareTo(arr2[i]);
            if (diff != 0)
                break;

        }
        // When every shared segment matches, the version with more segments is newer: "1.2" vs
        // "1.2.0" gives 2 - 3 = -1. Only the sign of the result is meaningful.
        diff = diff != 0 ? diff : arr1.length - arr2.length;
        return diff;
    }

    /**
     * Puts str on the system clipboard as a plain-text clip labelled "Label", replacing the
     * current primary clip.
     */
    public static void cpToClipe(Context content, String str) {
        ClipboardManager cm = (ClipboardManager) content.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", str);
        cm.setPrimaryClip(mClipData);
    }

}
