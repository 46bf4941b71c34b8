/*
 * Classifies a path as image or video by comparing its lower-cased extension with two fixed lists.
 * Both checks share one extension parser, so a path matches at most one list, and "PHOTO.JPG"
 * counts as an image.
 */
package library.common.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells image and video files apart by their name's extension.
 */
public class MediaFile {

    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "m4v", "mpeg", "mpg", "ts");

    public static boolean isImgFileType(String path) {
        return IMAGE.contains(extension(path));
    }

    public static boolean isVideoFileType(String path) {
        return VIDEO.contains(extension(path));
    }

    private static String extension(String path) {
        if (path == null) {
            return "";
        }
        // The URL query is cut off first, so "a.jpg?w=100" gives "jpg" rather than "jpg?w=100".
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        // With no dot the result matches neither list.
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
