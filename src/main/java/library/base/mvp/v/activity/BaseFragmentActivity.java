/*
 * Base activity for the MVP view layer. onCreate inflates the layout only when returnLayoutId() is
 * positive, binds ButterKnife views, sets up the title bar's back button, then calls initView and
 * setListener in that order. The presenter is fetched from PresenterManager under the
 * getSimpleTag() key, or created with createPresenter() if none is cached, and this activity is
 * registered with it as a message listener. Nothing in this class's lifecycle calls
 * registerPresenter or unregisterPresenter, so a subclass calls them itself. Incoming events go to
 * initDataView for "init_process" and to onHandleMessage for every other tag. The state views,
 * navigation and toast helpers are optional.
 */
package library.base.mvp.v.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.sytenia.smarthome.R;

import library.base.mvp.IContract;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.listener.OnActivityHandleMessageListener;
import library.base.mvp.presenter.BasePresenter;
import library.base.mvp.presenter.PresenterManager;
import library.common.util.LogUtils;
import library.common.util.TitleBar;
import library.common.util.ToastUtils;
import library.common.view.manager.OnLayoutClickListener;
import library.common.view.manager.ShowCompleteView;
import library.common.view.manager.ShowEmptyView;
import library.common.view.manager.ShowErrorView;
import library.common.view.manager.ViewLoaderUtils;
import library.net.retrofit.exception.RxException;

import org.greenrobot.eventbus.Subscribe;

/**
 * MVP ：View层 现有Golbal Framework 实现 提供接口方便统一管理
 */
public abstract class BaseFragmentActivity<P extends BasePresenter> extends FragmentActivity implements IContract.IView, OnActivityHandleMessageListener {

    /**
     * Stays null until a subclass calls registerPresenter. Because presenters are cached by tag,
     * another instance of the same activity class can get the same object.
     */
    protected P mPresenter; //基础设置变量 用于处理子类 presenter 变量

    protected Context mContext;
    protected TitleBar mTitleBar;
    /**
     * Null until initLoadSerView runs, so any show*View call made earlier does nothing.
     */
    protected ViewLoaderUtils loadService; //视图加载器


    //初始化根视图
    protected abstract int returnLayoutId();

    //视图创建
    protected abstract void initView();

    /**
     * 初始化子View监听
     */
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // With a value of 0 or less, no content view is set and nothing is bound, so initTitleBar
        // then finds no title bar.
        if (returnLayoutId() > 0) {
            setContentView(returnLayoutId());
            // Binding has to come after setContentView so the views exist, and before initView so
            // its bound fields are filled.
            ButterKnife.bind(this);//页面创建成功后，必须绑定子类
        }
        // Runs before initView, so mTitleBar is already set when a subclass's initView runs.
        initTitleBar();
        //初始化视图
        initView();
        //初始化监听
        setListener();
    }

    /**
     * Wraps the given content layout with empty, error and complete views and starts the loader. A
     * tap on the retry view is passed on to onRetryClick.
     */
    public void initLoadSerView(View layout) {
        loadService = new ViewLoaderUtils.Builder(this)
                .setEmptyView(new ShowEmptyView(this))//设置空数据提示
                .setContentView(layout)//设置主页面也就是成功页面
                .setErrorView(new ShowErrorView(this))//设置错误页面内容
                .setCompleteView(new ShowCompleteView(this))//设置提交成功时内容
                .build();

        loadService.start();
        loadService.setOnLayoutClickListener(new OnLayoutClickListener() {
            @Override
            public void onRetryViewClick() {
                onRetryClick();
            }
        });
    }

    //展示错误视图
    public void showErrorView() {
        if (loadService != null)
            loadService.showErrorView();
    }

    // 展示错误视图
    public void showErrorView(String msg) {
        if (loadService != null)
            loadService.showErrorView(msg);
    }

    //主页面数据加载成功页面
    public void showSuccessView() {
        if (loadService != null)
            loadService.showContentView();
    }

    //数据请求空提示页面
    public void showEmptyView() {
        if (loadService != null)
            loadService.showEmptyView();
    }

    //数据提交成功页面
    public void showCompleteView() {
        if (loadService != null)
            loadService.showCompleteView();
    }


    /**
     * Default is a no-op. It is reached only from the retry view of a loader built by
     * initLoadSerView.
     */
    protected void onRetryClick() {
        //重试点击事件，由具体子类实现 。
    }

    public void onReload(View view) {
    }


    /**
     * 初始化TitleBar
     */
    protected void initTitleBar() {
        // The title bar is looked up by a fixed id in the content view. When it is absent, a
        // Throwable is built and its stack trace is printed only as a warning, and the method
        // returns normally with mTitleBar still null.
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        if (mTitleBar != null) {
            initBackPress();//处理点击事件
        } else {
            //打印布局中缺少 TitleBar 的提示
            try {
                throw new Throwable("***************************注意---XML没有加入 TitleBar***************************");
            } catch (Throwable s) {
                s.printStackTrace();
            }
        }
    }

    private void initBackPress() {
        if (mTitleBar == null)
            return;
        mTitleBar.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses this activity's own onKeyDown as a veto: the screen closes with the
                // slide-right animation only when onKeyDown returns true for KEYCODE_BACK. The
                // KeyEvent passed in carries action ACTION_UP and key code 0, so only the first
                // argument says "back".
                boolean isKeyDown = BaseFragmentActivity.this.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, 0));
                LogUtils.i(" isKeyDown : " + isKeyDown);
                if (isKeyDown) {
                    finish();
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();


    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.i(getSimpleTag(), "sky_dreaming on onStop activity = " + getSimpleTag());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogUtils.i(getSimpleTag(), "sky_dreaming on onDestroy activity = " + getSimpleTag());
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        // Runs only when the garbage collector finalizes this instance, which can be long after
        // onDestroy or never.
        LogUtils.i(this.getLocalClassName() + "finalized....");
    }

    // 框架内部自成规则 ，基础事件
    // 布局初始化完成  参数已经传递完 不能在刷新时候进行reInitView process 方法 会出错
    protected <E extends BaseEvent> void initDataView(E eventMsg) {
        //>>>>>>>>> 子类实现  初始化  或者刷新当前界面等 全部在此
    }

    @Override
    @Subscribe
    public <E extends BaseEvent> void onEventMessageReceive(E eventMessage) {
        // A switch on a null String throws NullPointerException, so every event must carry a
        // non-null actionTag.
        switch (eventMessage.actionTag) {

            case "init_process":
                initDataView(eventMessage);
                break;

            default:
                onHandleMessage(eventMessage);
                break;
        }
    }

    // 子界面自己去处理  接收该界面的消息


    protected abstract <E extends BaseEvent> void onHandleMessage(E eventMessage);


    /**
     * Joins the application package name and the simple class name with no separator. For example,
     * "com.example.app" and "MainActivity" give "com.example.appMainActivity". Two activities with
     * the same simple name in different Java packages therefore share a key and a presenter.
     */
    public String getSimpleTag() {
        return getPackageName() + this.getClass().getSimpleName();
    }


    /**
     * 创建 presenter
     *
     * @return
     */
    protected abstract P createPresenter();

    //初始化presenter 和 注册 消息 ActivityMessage 消息 监听
    public void registerPresenter() {
        // This is an unchecked cast of the cached entry. A recreated instance of this activity
        // picks up the presenter stored by an earlier one.
        mPresenter = (P) PresenterManager.getInstance().getPresenter(getSimpleTag());
        if (mPresenter == null) {
            mPresenter = createPresenter();

            // When createPresenter returns null, nothing is cached or registered and mPresenter
            // stays null.
            if (mPresenter != null) {
                PresenterManager.getInstance().addPresenter(getSimpleTag(), mPresenter);
            }
        }

        //注册子类到 Presenter 接收 eventMessage 消息
        if (mPresenter != null)
            mPresenter.registActivityMessageListeners(this);
    }

    /**
     * Only detaches this listener. The presenter stays in PresenterManager's cache.
     */
    public void unregisterPresenter() {
        if (mPresenter != null) {
            mPresenter.unRegistActivityMessageListeners(this);
        }
    }

    // 获取是否 刷新
    protected boolean refreshOnResume() {
        // Nothing in this class reads this value.
        return false;
    }


    /**
     * 应用于将要启动 新的Activity 属于手动配置
     *
     * @param intent
     * @param isForResult
     * @param mCurrentRequestCode
     * @param start_anima
     * @param exit_anima
     * @param finishCurrent
     */
    public void startNextActivityManual(Intent intent, boolean isForResult, int mCurrentRequestCode, int start_anima, int exit_anima, boolean finishCurrent) {
        // The request code is used only when isForResult is true.
        if (isForResult) {
            startActivityForResult(intent, mCurrentRequestCode);
        } else {
            startActivity(intent);
        }
        // The animation is applied only when both resource ids are positive. Passing 0 for either
        // keeps the system default.
        if (start_anima > 0 && exit_anima > 0) {
            overridePendingTransition(start_anima, exit_anima);
        }
        // finish() runs after the new activity has been started, so the launch is never lost when
        // the current screen is replaced.
        if (finishCurrent) {
            finish();
        }
    }

    /**
     * 自动配置 Activity启动动画
     * >>> start from left
     *
     * @param intent
     */
    public void startNextActivityAutomaticLeft(Intent intent) {
        // Uses the same slide_right pair that the title-bar back button plays when it closes a
        // screen.
        startNextActivityManual(intent, false, 0, R.anim.slide_right_in, R.anim.slide_right_out, false);
    }

    /**
     * 自动配置 Activity启动动画
     * <<< start from right
     *
     * @param intent
     */
    public void startNextActivityAutomaticRight(Intent intent) {
        startNextActivityManual(intent, false, 0, R.anim.slide_left_in, R.anim.slide_left_out, false);
    }


    /**
     * 根据事件携带的数据显示提示
     *
     * @param msg 事件
     */
    public <E extends BaseEvent> void showToast(E msg) {
        try {
            // Checks in priority order: data2 as a String, then data as a string resource id, then
            // data as a String, then data as an RxException's message. For example, data2 =
            // "Saved" and data = 42 shows "Saved". An Integer that is not a valid resource id
            // throws, and the exception is caught and printed below.
            if (msg.data2 != null && msg.data2 instanceof String) {
                showToast((String) msg.data2);
            } else if (msg.data != null && msg.data instanceof Integer) {
                showToast(getResources().getString((int) msg.data));
            } else if (msg.data != null && msg.data instanceof String) {
                showToast((String) msg.data);
            } else if (msg.data != null && msg.data instanceof RxException) {
                RxException rxException = (RxException) msg.data;
                if (!TextUtils.isEmpty(rxException.getMessage())) {
                    showToast(rxException.getMessage());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty message is ignored. The application context is used, so the toast is not
     * tied to this activity.
     */
    public void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.showToast(getApplicationContext(), message);
    }

    /**
     * An unknown resource id throws Resources.NotFoundException, which is caught and printed, and
     * no toast is shown.
     */
    public void showToast(int resId) {
        try {
            String msg = getResources().getString(resId);
            showToast(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null bar is allowed in both loading helpers.
     */
    public void showLoading(ProgressBar loadingBar) {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    public void endLoading(ProgressBar loadingBar) {
        if (loadingBar != null) {
            // GONE also removes the bar from layout, unlike INVISIBLE.
            loadingBar.setVisibility(View.GONE);
        }
    }


}
