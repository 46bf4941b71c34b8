/*
 * Holds mutable image-count limits and fixed request codes that ShowDialogUtil uses to launch the
 * picker and sort returned results.
 */
package library.multiple_pictures_selector.constant;

public class AppConstant {
   public static int MAXIMGCOUNT = 9;
   public static int MAXITEMIMGCOUNT = 3;
   public static int MINIMGCOUNT = 1;
   public static final int IMAGE_ITEM_ADD = -1;
   public static final int REQUEST_CODE_SELECT = 100;
   public static final int REQUEST_CODE_PREVIEW = 101;
   public static final int REQUEST_MULTIPLECODE_SELECT = 110;
}
