/*
 * Fragment counterpart of the base activity. onCreate reads the string argument. onCreateView
 * inflates the root view once and keeps it, detaches it from any old parent, binds views,
 * registers the presenter, then calls initView and setListener. Data loading is lazy:
 * prepareRequestData runs initProcess, which calls the presenter's doInitProcess, only after
 * onActivityCreated has run, only while the visible hint is true, and only once unless forced.
 * Because onActivityCreated and setUserVisibleHint both call it, whichever comes last does the
 * load. onDestroyView unregisters the presenter and unbinds views. Events are routed by tag as in
 * the activity.
 */
package library.base.mvp.v.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import library.base.mvp.IContract;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.listener.OnActivityHandleMessageListener;
import library.base.mvp.presenter.BasePresenter;
import library.base.mvp.presenter.PresenterManager;
import library.common.util.LogUtils;
import library.common.util.ToastUtils;
import library.common.view.manager.OnLayoutClickListener;
import library.common.view.manager.ShowCompleteView;
import library.common.view.manager.ShowEmptyView;
import library.common.view.manager.ShowErrorView;
import library.common.view.manager.ViewLoaderUtils;
import library.net.retrofit.exception.RxException;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IContract.IView, OnActivityHandleMessageListener {


    /**
     * Key of the optional String argument that onCreate copies into initArgument.
     */
    public static final String ARGUMENT = "argument";  //上个界面 传递的参数

    /**
     * Each fragment keeps its own value, set in onCreate from its ARGUMENT; without arguments it
     * stays null.
     */
    public String initArgument = null;//记录需要使用的参数

    /**
     * Set by registerPresenter inside onCreateView. It is null before the first view is created,
     * or when createPresenter returns null.
     */
    protected P mPresenter; //基础设置变量 用于处理子类 presenter 变量


    protected Context mContext;


    //用于解决多次 prepareRequest  ViewPager 类似于该情况  不做多次网络请求
    protected boolean isViewInitiated;

    /**
     * Once true, prepareRequestData(false) does nothing, and only prepareRequestData(true) loads
     * again. This class never resets it, so a recreated view does not reload by itself.
     */
    protected boolean isDataLoaded = false;

    //创建视图控制类
    protected ViewLoaderUtils loadService; //视图加载器

    /**
     * Replaced on every onCreateView and released in onDestroyView.
     */
    protected Unbinder unbinder = null;

    /**
     * 创建 presenter
     */
    protected abstract P createPresenter();

    // 获取 根视图id
    protected abstract int returnLayoutId();

    //视图创建
    protected abstract void initView(View parent);

    // 放到父类  需要fragment 作为存储容器才可以
    protected abstract <E extends BaseEvent> void onHandleMessage(E eventMessage);

    /**
     * Kept across onDestroyView, so when the fragment's view is created again the same view tree
     * is returned instead of being inflated again.
     */
    private View mRootView = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * 根据需求获取参数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so it is not yet available inside onAttach.
        mContext = getActivity();

        LogUtils.i(getSimpleTag(), "sky_dreaming on onCreate fragment = " + getSimpleTag());
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getString returns null when the key is absent, so initArgument stays null.
            initArgument = arguments.getString(ARGUMENT);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation happens only the first time. If returnLayoutId() is 0 or less, null is
        // returned and no binding, presenter registration, initView or setListener takes place.
        if (mRootView == null && returnLayoutId() > 0) {
            mRootView = inflater.inflate(returnLayoutId(), container, false);
        }
        if (mRootView != null) {
            //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            // A view can have only one parent. Adding the cached root again while it is still
            // attached would throw IllegalStateException.
            if (parent != null) {
                parent.removeView(mRootView);
            }

            // The binding, presenter registration, initView and setListener all run on each view
            // creation, even for the cached root. A subclass's initView must therefore tolerate
            // running again on the same views.
            unbinder = ButterKnife.bind(this, mRootView);//页面创建成功后，必须绑定子类

            registerPresenter();
            initView(mRootView);
            setListener();
        }
        return mRootView;


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is set before the call so that this call can already load. For a fragment
        // outside a ViewPager the visible hint defaults to true, so the load happens here.
        isViewInitiated = true;// 注意此方法与 setUserVisibleHint 方法的执行先后顺序
        prepareRequestData();


    }

    /**
     * 注意此处和声明周期顺序问题
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager can call this before the view exists. isViewInitiated is false then, so the
        // load waits for onActivityCreated.
        prepareRequestData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


        // 释放 presenter
        unregisterPresenter();
        // The presenter listener is removed first, then the views bound in onCreateView are
        // released.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        LogUtils.i(getSimpleTag() + "finalized....");
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


    //******************************* ❕ Do Request Load Data  ❗ *******************************//


    /**
     * 在 { @link #setUserVisibleHint() } 或者 { @link #onActivityCreated()}中调用
     * 首先判断是否 {@link #isViewInitiated} ，也就是要先保证View的 onCreate生命周期已经调用。
     * <p>
     * 第二个条件 {@link #isDataLoaded}是为了避免多次调用后多次请求网络数据的问题。
     * 当ViewPager 缓存数量为 limit时，在滑动的时候会一直触发 setUserVisibleHint方法 影响体验。
     */
    public void prepareRequestData() {
        prepareRequestData(false);
    }

    public void prepareRequestData(boolean isForceLoad) {
        // For example, visible = true, initiated = true, isDataLoaded = true and isForceLoad =
        // false skips the load, while isForceLoad = true runs it again. The flag is set even when
        // initProcess did nothing because there is no presenter.
        if (getUserVisibleHint() && isViewInitiated && (!isDataLoaded || isForceLoad)) {
            initProcess();
            isDataLoaded = true;
        }
    }


    public String getSimpleTag() {
        // Unlike the activity, this uses the class's own Java package. For example, package
        // "library.demo" and class "HomeFragment" give "library.demoHomeFragment". All instances
        // of one fragment class share one key and one cached presenter.
        return getClass().getPackage().getName() + this.getClass().getSimpleName();
    }


    @Override
    public <E extends BaseEvent> void onEventMessageReceive(E eventMessage) {
        switch (eventMessage.actionTag) {

            case "init_process":
                initDataView(eventMessage);
                break;

            default:
                onHandleMessage(eventMessage);
                break;
        }
    }


    protected <E extends BaseEvent> void initDataView(E event) {
        //>>>>>>>>> 子类实现  初始化  或者刷新当前界面等 全部在此
    }


    /**
     * 注册 Presenter等相关处理
     */
    public void registerPresenter() {
        // A cached presenter is reused, and each fragment instance adds itself as a listener to
        // it.
        mPresenter = (P) PresenterManager.getInstance().getPresenter(getSimpleTag());

        if (mPresenter == null) {
            mPresenter = createPresenter();

//          保证唯一性绑定 Fragment 和 Presenter
            if (mPresenter != null) {
                PresenterManager.getInstance().addPresenter(getSimpleTag(), mPresenter);
            }
        }
//      注册消息
        if (mPresenter != null)
            mPresenter.registActivityMessageListeners(this);
    }


    /**
     * 释放  presenter 内存泄漏
     */
    public void unregisterPresenter() {
        if (mPresenter != null) {
            mPresenter.unRegistActivityMessageListeners(this);//注销注册
        }
    }

    /**
     * 子类可复写该方法 与 后端进行 交互
     */
    protected void initProcess() {
        // Does nothing without a presenter. prepareRequestData still marks the data as loaded
        // afterwards.
        if (mPresenter != null) {
            mPresenter.doInitProcess();
        }
    }


    /**
     * manual nextActivty and startForResult
     *
     * @param intent
     * @param isForResult
     * @param mCurrentRequestCode
     * @param start_anima
     * @param exit_anima
     * @param finishCurrent
     */
    public void startNextActivity(Intent intent, boolean isForResult, int mCurrentRequestCode, int start_anima, int exit_anima, boolean finishCurrent) {
        if (isForResult) {
            startActivityForResult(intent, mCurrentRequestCode);
        } else {
            startActivity(intent);
        }
        // The transition and finish() both need the host activity, so each one is skipped while
        // the fragment has none.
        if (start_anima > 0 && exit_anima > 0 && getActivity() != null) {
            getActivity().overridePendingTransition(start_anima, exit_anima);
        }
        if (finishCurrent && getActivity() != null) {
            getActivity().finish();
        }
    }

    //************************** show toast ********************************//


    public void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Unlike the activity version, this uses the fragment's context and passes a third
        // argument of 0 to ToastUtils.
        ToastUtils.showToast(getContext(), message, 0);
    }


    public void showToast(int resId) {
        try {
            String msg = getResources().getString(resId);
            showToast(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 根据事件携带的数据显示提示
     *
     * @param msg 事件
     */
    public <E extends BaseEvent> void showToast(E msg) {
        // Uses the same priority as the activity: data2 String, then data resource id, then data
        // String, then RxException message. Any exception, such as an invalid resource id, is
        // caught and printed.
        try {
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
     * init load service  init layout
     */
    public void initLoadSerView(View layout) {
        // The builder and every state view use getContext(), so this must be called while the
        // fragment is attached, typically from initView.
        loadService = new ViewLoaderUtils.Builder(getContext())
                .setEmptyView(new ShowEmptyView(getContext()))//设置空数据提示
                .setContentView(layout)//设置主页面也就是成功页面
                .setErrorView(new ShowErrorView(getContext()))//设置错误页面内容
                .setCompleteView(new ShowCompleteView(getContext()))//设置提交成功时内容
                .build();

        loadService.start();
        loadService.setOnLayoutClickListener(new OnLayoutClickListener() {
            @Override
            public void onRetryViewClick() {
                onRetryClick();
            }
        });
    }

    /**
     * 展示错误视图
     */
    public void showErrorView() {
        if (loadService != null)
            loadService.showErrorView();
    }

    public void showSuccessView() {
        if (loadService != null)
            loadService.showContentView();
    }

    public void showEmptyView() {
        if (loadService != null)
            loadService.showEmptyView();
    }

    public void showCompleteView() {
        if (loadService != null)
            loadService.showCompleteView();
    }


    /**
     * Default is a no-op, reached only from the retry view of the loader built in initLoadSerView.
     */
    protected void onRetryClick() {
        //重试点击事件，由具体子类实现 。
    }

    /**
     * set listtener
     */
    protected void setListener() {

    }


    public void showLoading(ProgressBar loadingBar) {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    public void endLoading(ProgressBar loadingBar) {
        // GONE removes the bar from layout, and a null bar is ignored in both loading helpers.
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

}
