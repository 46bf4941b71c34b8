/*
 * Base application that tracks activities through its own lifecycle callbacks. activityList holds
 * every created activity not yet destroyed. currentActivityList and activityCount cover started
 * activities that have not yet stopped. When the count moves from 0 to 1 the app calls
 * appFrontdesk. When it returns to 0 it calls appBackstage. onCreate sets the static instance,
 * then runs the subclass's GreenDao and shared-preference setup.
 */
package library.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.brarovel.multichannepackaging.LogPlusMult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.LogUtils;
import library.common.util.SharedUtils;

public abstract class BaseApplication extends MultiDexApplication implements IApplication {

   /**
    * Assigned in onCreate; until then getInstance returns null.
    */
   private static BaseApplication INSTANCE;

   /**
    * Holds weak references so a tracked activity can still be garbage collected. Entries are added
    * in onActivityCreated and removed in onActivityDestroyed.
    */
   private List<WeakReference<Activity>> activityList = new ArrayList<>();

   /**
    * 当前前台 Activity 列表
    */
   private List<WeakReference<Activity>> currentActivityList = new ArrayList<>();

   /**
    * 当前前台 Activity 数量
    */
   private int activityCount = 0;

   public static BaseApplication getInstance() {
      return INSTANCE;
   }

   public static Context getContext() {
      // Returns the base context rather than the application context, and null before onCreate has
      // run.
      return INSTANCE == null ? null : INSTANCE.getBaseContext();
   }

   /**
    * Returns the live list, not a copy, so a caller's changes alter the tracking.
    */
   public List<WeakReference<Activity>> getActivityList() {
      return activityList;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // The instance is set before the init calls below, so code they run can already use
      // getInstance and getContext.
      INSTANCE = this;
      registerActivityLifecycleCallbacks(this);
      initGreenDao();
      // The file name comes from the subclass through defineSharedPreferenceName and is applied
      // once, during onCreate.
      initSharedPreference(defineSharedPreferenceName());
   }

   @Override
   public void onTerminate() {
      super.onTerminate();
      unregisterActivityLifecycleCallbacks(this);
   }

   @Override
   protected void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
      // during startup.
      MultiDex.install(this);
   }

   @Override
   public void initSharedPreference(String sharedPreferenceName) {
      SharedUtils.initInstance(getApplicationContext(), sharedPreferenceName);
   }

   protected abstract String defineSharedPreferenceName();

   protected abstract String[] defineModulesNeedManagedByModuleName();

   /**
    * 获取当前最前端的 Activity
    */
   public Activity getCurrentActivity() {
      // Entries are appended on start, so the last index is the most recently started activity that
      // is still started. Returns null if the list is empty or that activity has been collected.
      return currentActivityList.size() == 0 ? null : currentActivityList.get(currentActivityList.size() - 1).get();
   }

   /**
    * 关闭所有界面
    */
   public void killAllActivity() {
      // Entries are not removed here; each one leaves the list later, when its onActivityDestroyed
      // callback runs.
      for (WeakReference<Activity> a : activityList) {
         if (a != null && a.get() != null) {
            a.get().finish();
         }
      }
   }

   /**
    * 关闭所有属于指定类的 Activity
    */
   public void killActivityExcept(Class clazz) {
      for (WeakReference<Activity> a : activityList) {
         if (a != null && a.get() != null) {
            // Matches by exact class equality, so subclasses of clazz are not finished.
            if (a.get().getClass().equals(clazz)) {
               a.get().finish();
               LogUtils.i("删除 Activity ; " + a.get());
            }
         }
      }
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      // One entry is added for each creation; nothing checks for duplicates.
      activityList.add(new WeakReference<>(activity));
   }

   @Override
   public void onActivityStarted(Activity activity) {
      // The increment comes before the check, so the first start moves the count from 0 to 1.
      activityCount++;
      currentActivityList.add(new WeakReference<>(activity));
      // The count is 1 only when the first activity starts, so appFrontdesk runs only when the app
      // comes to the foreground.
      if (activityCount == 1) {//设备处于前台
         LogPlusMult.i("设备 处于前台 activityCount： " + activityCount);
         appFrontdesk();
      }
   }

   @Override
   public void onActivityResumed(Activity activity) {
      LogPlusMult.i("设备 onActivityResumed");
      // A BaseFragmentActivity's presenter is registered on resume and unregistered on pause, so
      // it is active only while the screen is in the foreground.
      if (activity instanceof BaseFragmentActivity) {
         ((BaseFragmentActivity) activity).registerPresenter();
      }
   }

   @Override
   public void onActivityPaused(Activity activity) {
      LogPlusMult.i("设备 onActivityResumed");
      if (activity instanceof BaseFragmentActivity) {
         ((BaseFragmentActivity) activity).unregisterPresenter();
      }
   }

   @Override
   public void onActivityStopped(Activity activity) {
      // When switching from A to B, B starts before A stops. The count goes 1, then 2, then back
      // to 1, so it never hits 0 and appBackstage does not fire.
      activityCount--;
      Iterator<WeakReference<Activity>> iterator = currentActivityList.iterator();
      while (iterator.hasNext()) {
         WeakReference<Activity> a = iterator.next();
         // Entries whose activity has already been collected are skipped, not removed, so they
         // stay in the list.
         if (a != null && a.get() != null) {
            if (a.get() == activity) {
               iterator.remove();
            }
         }
      }
      // The count reaches 0 only when the last started activity stops.
      if (activityCount == 0) {//设备处于后台
         LogUtils.i("BaseAsyncTaskToDoImpl 设备 处于后台 关闭虚拟机");
         appBackstage();
      }
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      // Removes by reference identity, matching how the entry was added in onActivityCreated.
      Iterator<WeakReference<Activity>> iterator = activityList.iterator();
      while (iterator.hasNext()) {
         WeakReference<Activity> a = iterator.next();
         if (a != null && a.get() != null) {
            if (a.get() == activity) {
               iterator.remove();
            }
         }
      }
   }
}
