/*
 * Takes the file name from a URL's path, or "" when the URL or its path is null.
 */
package com.qualerix.mobile.lib.base.util;

import android.net.Uri;

public class UrlUtils {

    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return "";
        }
        // "/a/b.mp3" gives "b.mp3"; a path ending in a slash gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
