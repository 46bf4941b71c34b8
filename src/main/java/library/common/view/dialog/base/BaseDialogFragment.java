/*
 * Base DialogFragment that lets a subclass supply the dialog, the content view and a CommonParams,
 * then applies those params across the fragment lifecycle. onCreateDialog uses the subclass's
 * dialog or falls back to the default one. onCreateView sets the title mode, then inflates or
 * takes the content view and binds it. onViewCreated sets cancel-on-outside-touch, and onStart
 * sizes and places the window the same way BaseDialog does. initProcess runs once, when both the
 * activity-created flag and the user-visible hint hold, unless it is forced. The show overloads
 * replace any fragment with the same tag, and dismiss hands setResult to the params' listener.
 */
package library.common.view.dialog.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import library.common.util.LogUtils;

/**
 * 描述 ： 自定义DialogFragment的公共类 <p>
 */

public abstract class BaseDialogFragment<T> extends DialogFragment {
    /**
     * Set in onActivityCreated; until then prepareRequestData does nothing.
     */
    protected boolean isViewInitiated;
    protected boolean isDataLoaded = false;//确认initProcess方法是否已被执行
    /**
     * Null until onCreateView fills it. onStart reads it directly, so it depends on onCreateView
     * having run first.
     */
    private CommonParams dialogParams = null;
    /**
     * Static, so setTAG changes the default tag for every instance of every subclass, not just
     * this one.
     */
    public static String TAG = "BaseDialogFragment";

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    /**
     * Calls getChildCommonParams up to twice. A null result produces a new default object on each
     * call, so the objects read in onCreateView, onViewCreated and dismiss are not the same one.
     */
    protected CommonParams getCommonParams() {
        if (getChildCommonParams() == null) {
            LogUtils.d(" dialogParams.width ： " + " getChildCommonParams == null");
            return new CommonParams();
        } else {
            LogUtils.d(" dialogParams.width ： " + " getChildCommonParams != null");
            return getChildCommonParams();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = returnDialog();
        LogUtils.i("BaseDialogFragment", "sky_dreaming on onCreateDialog");
        // A null from returnDialog falls back to the framework's plain Dialog.
        if (dialog == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.i("BaseDialogFragment", "sky_dreaming on onCreateView");
        // Assumes the dialog already exists at this point; the title calls below dereference it
        // without a check.
        Dialog dialog = getDialog();
        //dialog标题
        dialogParams = getCommonParams();
        if (dialogParams.isHasDialogTitle) {//是否有标题
            dialog.setTitle(dialogParams.title);
        } else {
            // Has to be requested before any content reaches the window, which is why it runs
            // before the view is built and returned.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        }
        View contentView = null;
        if (returnLayoutId() > 0) {
            contentView = inflater.inflate(returnLayoutId(), container, false);
        }
        // If both a layout id and returnDialogView give a view, the returned view wins and the
        // inflated one is discarded.
        if (returnDialogView() != null) {
            contentView = returnDialogView();
        }
        if (contentView != null) {
            // A supplied view may still sit in an earlier parent, for example when the same
            // instance is shown again. Detaching it first avoids the "child already has a parent"
            // error when the dialog attaches it.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
            // Only binding happens here; initProcess waits for prepareRequestData.
            onBindViewData(contentView);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.i("BaseDialogFragment", "sky_dreaming on onViewCreated");
        //setCancelable(false)，通过点击Back来关闭和通过点击外部触碰来关闭都不行了
        Dialog dialog = getDialog();
        dialogParams = getCommonParams();
        dialog.setCanceledOnTouchOutside(dialogParams.isCancelableOutside);//点击外部是否可以关闭
        // Passes the fragment's current cancelable flag back through setCancelable, which also
        // applies it to the dialog.
        setCancelable(isCancelable());
        LogUtils.d(" onViewCreated dialogParams.width ： " + dialogParams.width + " dialogParams.height : " + dialogParams.height);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("BaseDialogFragment", "sky_dreaming on onStart");
        // The width rule matches BaseDialog but also needs a context. For example, percent 0.5
        // while getContext() is null gives WRAP_CONTENT.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getDecorView().setPadding(dialogParams.paddingLeft >= 0 ? dialogParams.paddingLeft : 0,
                    dialogParams.paddingTop >= 0 ? dialogParams.paddingTop : 0,
                    dialogParams.paddingRight >= 0 ? dialogParams.paddingRight : 0,
                    dialogParams.paddingBottom >= 0 ? dialogParams.paddingBottom : 0);
            WindowManager.LayoutParams params = window.getAttributes();
            LogUtils.d(" 起始 dialogParams.width ： " + dialogParams.width + " dialogParams.height : " +dialogParams.height );
            params.width = dialogParams.width > 0 ? dialogParams.width : ((!(dialogParams.widthScreenPercent <= 0) && !(dialogParams.widthScreenPercent > 1)) && getContext() != null) ? (int) (getContext().getResources().getDisplayMetrics().widthPixels * dialogParams.widthScreenPercent) : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = dialogParams.height > 0 ? dialogParams.height : WindowManager.LayoutParams.WRAP_CONTENT;
            LogUtils.d(" 结束 dialogParams.width ： " + dialogParams.width + " dialogParams.height : " +dialogParams.height );
            params.dimAmount = dialogParams.dimAmount;
            // Same rule as BaseDialog: only single gravity constants pass, and anything else
            // becomes CENTER.
            switch (dialogParams.gravity) {
                case Gravity.LEFT:
                case Gravity.RIGHT:
                case Gravity.CENTER:
                case Gravity.TOP:
                case Gravity.BOTTOM:
                case Gravity.START:
                case Gravity.END:
                    params.gravity = dialogParams.gravity;
                    break;

                default:
                    params.gravity = Gravity.CENTER;
                    break;
            }
            window.setAttributes(params);
        }
    }

    protected abstract int returnLayoutId();

    /**
     * May return null, in which case defaults are used.
     */
    protected abstract CommonParams getChildCommonParams();

    protected abstract Dialog returnDialog();

    /**
     * May return null. A non-null view takes precedence over the layout id.
     */
    protected abstract View returnDialogView();

    protected abstract void onBindViewData(View view);

    protected abstract void initProcess();

    protected abstract T setResult();

    //这个是在activity的onCreated方法之后调用的，如果在那之前调用了DialogFragment的show()方法，
    // 消息队列中的该方法是在其后的
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        // This is the first point at which the load can run, because it sets the flag that
        // prepareRequestData requires.
        prepareRequestData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility change retries the load. Nothing runs until the activity-created flag is
        // set.
        prepareRequestData();
    }

    public void prepareRequestData() {
        prepareRequestData(false);
    }

    public void prepareRequestData(boolean forceUpdate) {
        // With the hint true and the view initiated, the first call runs initProcess and sets
        // isDataLoaded; later calls skip it unless forceUpdate is true.
        if (getUserVisibleHint() && isViewInitiated && (!isDataLoaded || forceUpdate)) {
            initProcess();
            isDataLoaded = true;
        }
    }

    /**
     * 默认fragment标签
     */
    private String getFragmentTag() {
        return TAG;
    }

    public void show(FragmentManager manager) {
        // Uses reflection to set DialogFragment's private mDismissed and mShownByMe to false on
        // this instance. Any failure, such as a missing field, is printed and the show continues.
        try {
            Class clazz = DialogFragment.class;
            Constructor constructor = clazz.getConstructor();
            Object object = constructor.newInstance();
            Field dismissed = clazz.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shownByMe = clazz.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        // Any fragment already holding the default tag is removed in the same transaction that
        // adds this one, so only one stays under that tag.
        Fragment prev = manager.findFragmentByTag(getFragmentTag());
        if (prev != null) {
            LogUtils.i("BaseDialogFragment 发现有重复的dialog ");
            ft.remove(prev);
            LogUtils.i("BaseDialogFragment 发现有重复的dialog 开始移除 ");
        }
        ft.add(this, getFragmentTag());
        // Commits even after state has been saved, at the cost that the transaction may not be
        // restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Class clazz = DialogFragment.class;
            Constructor constructor = clazz.getConstructor();
            Object object = constructor.newInstance();
            Field dismissed = clazz.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shownByMe = clazz.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            LogUtils.i("BaseDialogFragment 发现有重复的dialog ");
            ft.remove(prev);
            LogUtils.i("BaseDialogFragment 发现有重复的dialog 开始移除 ");
        }
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void removeDialog(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        // Removes whichever fragment holds the default tag, not necessarily this instance. If none
        // is found, an empty transaction is still committed.
        Fragment prev = manager.findFragmentByTag(getFragmentTag());
        if (prev != null) {
            LogUtils.i("BaseDialogFragment 发现有重复的dialog ");
            ft.remove(prev);
            LogUtils.i("BaseDialogFragment 发现有重复的dialog 开始移除 ");
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Params may still be null if dismiss comes before onCreateView, so they are fetched here
        // before the listener is read.
        if (dialogParams == null) {
            dialogParams = getCommonParams();
        }
        if (dialogParams.dismissListener != null) {
            dialogParams.dismissListener.onDismiss(setResult());
        }
    }
}
