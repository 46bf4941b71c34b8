/*
 * Builds and drives one app-wide floating window. init configures the window's layout, the
 * activities where it is filtered, and position recording. setListener then shows the window and
 * wires its buttons to switch between collapsed and expanded states. Both methods go through
 * FloatWindow.get(), so init is expected to run before setListener.
 */
package com.belderix.sytenia.aep.living.view.floatwindows;

import android.app.Application;
import android.view.View;

import com.renvonix.view.FloatWindow;
import com.renvonix.view.MyFloatingView;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.views.activitys.OnlineServiceBananH5Activity;
import com.belderix.sytenia.aep.living.page.helpandfeedback.HelpActivity;
import com.belderix.sytenia.aep.living.page.login3rd.LoginActivity;
import com.belderix.sytenia.aep.living.page.main.SplashActivity;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;

public class FloatWindowUtils {

    /**
     * Created lazily on the first getInstance call; getInstance is synchronized so that concurrent
     * first calls still share one instance.
     */
    private static FloatWindowUtils mInstance = null;

    public static synchronized FloatWindowUtils getInstance(){
        if (mInstance == null){
            mInstance = new FloatWindowUtils();
        }
        return mInstance;
    }



    public void init(Application application){
        FloatWindow.with(application)
                .setLayoutId(R.layout.float_window_collapsed_view)
                .setFilter(SplashActivity.class, HelpActivity.class, LoginActivity.class, OnlineServiceBananH5Activity.class, com.lorlara.module.login.view.activity.LoginActivity.class)  // 过滤部分页面
                .recordPosition(true)
                .build();
        LogUtils.i("init floatwindow");
    }

    public void setListener(){
        FloatWindow.get().show();
        // The same handler receives clicks from every button; it branches on the view id it is
        // given.
        FloatWindow.get().setOnClickListener(new MyFloatingView.ViewClickListener() {


            @Override
            public void onClick(int viewId) {
                // Button 1 reveals the expanded panel and hides itself, so only one of the two
                // states is visible at a time.
                if (viewId == R.id.test_button_1) {
                    FloatWindow.get().getView().findViewById(R.id.expanded_view).setVisibility(View.VISIBLE);
                    FloatWindow.get().getView().findViewById(R.id.test_button_1).setVisibility(View.GONE);
                    LogUtils.i("testButton1:"+String.valueOf(FloatWindow.get().getView().findViewById(R.id.test_button_1)));
                } else if (viewId == R.id.test_button_2) {
                    FloatWindow.get().getView().findViewById(R.id.expanded_view).setVisibility(View.GONE);
                    FloatWindow.get().getView().findViewById(R.id.test_button_1).setVisibility(View.VISIBLE);
                }

                // Runs for every click, including ids that match neither button and change
                // nothing.
                LogUtils.i("click id:"+viewId);
            }
        });
    }

}
