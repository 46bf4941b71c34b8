/*
 * App-wide constants: a presenter cache time and the default shared-preference file name.
 */
package library.base;

public class GlobalField {
   /**
    * Presenter 缓存时间
    */
   public static final long PRESENTER_CACHE_TIME = 20 * 1;
   /**
    * 共享文件名称
    */
   public static final String SHARED_PREFERENCE_NAME = "default_hongyan_shared_preference";
}
