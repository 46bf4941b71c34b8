/*
 * Abstract base for dialog fragments whose look and behaviour come from one shared CommonParams
 * object, usually filled in by the nested Builder and attached in create(). The dialog comes from
 * onCreateDialog, using the subclass dialog or the AppCompat default. The content view comes from
 * onCreateView, where a subclass view replaces an inflated layout. Title and cancel rules are
 * applied in onViewCreated, and window size, padding, dim and gravity in onStart. A lazy-load
 * guard runs initProcess once the activity is created and the fragment is visible, and on dismiss
 * the value from setResult is passed to the dismiss listener.
 */
package library.common.view.dialog.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 弹窗父类<br>
 */
public abstract class  BaseDialogFragmentV7<T>extends AppCompatDialogFragment {

    /**
     * 设置当前弹窗的tag
     */
    private  String TAG = "BaseDialogFragment";
    /**
     * 设置当前弹窗的配置参数
     */
    private CommonParams dialogParams =new CommonParams();


    /**
     * The tag becomes the fragment transaction tag in show(FragmentManager); until set it is
     * "BaseDialogFragment".
     */
    public void setTAG(String tag){
        TAG = tag;
    }

    public CommonParams getCommonParams(){
        return dialogParams;
    }

    /**
     * Replaces the whole settings object, which onCreateDialog, onViewCreated and onStart read
     * later, so call this before the dialog is shown.
     */
    public void setCommonParams(CommonParams params){
        this.dialogParams =params;
    }

    /**
     * 弹一个自定义的dialog,如果你直接调用方法返回自定义的dialog,记住别再setContentView相关东西，这里会有相关的操作
     */
    protected abstract Dialog returnDialog();

    /**
     * 设置布局，这个是传入的布局是根布局的
     */
    @LayoutRes
    protected abstract int returnLayoutId();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceStatee) {
        // A subclass may return null here to fall back to the default AppCompat dialog.
        Dialog dialog=returnDialog();
        if (dialog==null) {
            dialog=super.onCreateDialog(savedInstanceStatee);
        }
        // Window features must be requested before any content is set on the dialog.
        if (!dialogParams.isHasDialogTitle) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    /**
     * 返回自定义的view
     */
    protected abstract View returnDialogView();

    /**
     * 创建，这里如果你的rootview是通过returnDialogView()传递进来的话，下面这一段代码会处理ParentView，下面的if逻辑不需要你管
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        if (returnLayoutId() > 0){
            // Only a positive layout id is inflated; with 0 or less, rootView stays null unless
            // returnDialogView supplies one.
            rootView = inflater.inflate(returnLayoutId(),container,false);
        }
        //如果rootView是自定义然后传递进来的，直接替换掉就好啦
        if (returnDialogView()!=null){
            rootView = returnDialogView();
        }
        if (rootView!=null){
            // A view passed in from outside may still be attached to an earlier parent, and adding
            // it to the dialog would then throw IllegalStateException, so it is detached first.
            final ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // Binding runs only when there is a root view; if both sources give nothing, null is
            // returned and onBindViewData is skipped.
            onBindViewData(rootView);
        }
        return rootView;
    }

    protected abstract void onBindViewData(View view);



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog =getDialog();
        // With no title requested, the title feature was removed in onCreateDialog. The default title text "title" is
        // only shown when isHasDialogTitle is true.
        if (dialogParams.isHasDialogTitle){
            dialog.setTitle(dialogParams.title);
        }
        // Follows the params, whose default is false, so by default an outside touch does not
        // close the dialog.
        dialog.setCanceledOnTouchOutside(dialogParams.isCancelableOutside);
        setCancelable(isCancelable());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window lets only the content's own background show, so the decor
            // padding below appears as empty margin.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置内边距 注意所有设置均包含阴影距离，需要自己单独计算阴影区域
            window.getDecorView().setPadding(
                    dialogParams.paddingLeft >= 0 ? dialogParams.paddingLeft : 0,
                    dialogParams.paddingTop >= 0 ? dialogParams.paddingTop : 0,
                    dialogParams.paddingRight >= 0 ? dialogParams.paddingRight : 0,
                    dialogParams.paddingBottom >= 0 ? dialogParams.paddingBottom : 0
            );
            WindowManager.LayoutParams params = window.getAttributes();
            //设置宽高。备注其他设置是否有效 均以设置宽高为准
            params.width = dialogParams.width > 0 ? dialogParams.width :
                    (dialogParams.widthScreenPercent <= 0 || dialogParams.widthScreenPercent > 1 || getContext() == null) ?
                            WindowManager.LayoutParams.WRAP_CONTENT : (int) (dialogParams.widthScreenPercent *
                            getContext().getResources().getDisplayMetrics().widthPixels);
            params.height = dialogParams.height > 0 ? dialogParams.height : WindowManager.LayoutParams.WRAP_CONTENT;

            params.dimAmount = dialogParams.dimAmount;//设置背景阴影
            // Only a single listed gravity constant is accepted; a combined value such as TOP |
            // START matches no case and falls back to CENTER.
            switch (dialogParams.gravity) {
                case Gravity.LEFT:
                case Gravity.RIGHT:
                case Gravity.CENTER:
                case Gravity.TOP:
                case Gravity.BOTTOM:
                case Gravity.START:
                case Gravity.END:
                    params.gravity = dialogParams.gravity;//对齐方式设置
                    break;
                default:
                    params.gravity = Gravity.CENTER;
                    break;
            }
            window.setAttributes(params);
        }

    }

    /**
     * 当前Fragment是否初始化了View加载
     */
    protected boolean isViewInitiated;
    /**
     * 当前Fragment是否加载完毕数据
     */
    protected boolean isDataLoaded = false;

    /**
     * 初始化处理（和加载）数据过程。需要在原有逻辑上加一行
     * <pre>
     *    if (!isViewInitiated) { //这里是判断是否处于正在加载（有初始化未）,有就退出，禁止同时加载
     *          return;
     *      }
     * <pre/>
     */
    protected abstract void initProcess();
    /**
     * activity的onCreate方法调用后，Fragment的onActivityCreated才会调用，而喜性才可以使用mhandler.post更新UI，
     * 所以，我们设置了标志位isViewInitiated，表明第二部分的操作执行完了。
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is set before prepareRequestData so the first check here can pass.
        isViewInitiated = true;//避免因为异步引起的低概率异常错误
        prepareRequestData();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onActivityCreated; the isViewInitiated check then blocks
        // loading until the activity is created.
        prepareRequestData();
    }

    public void prepareRequestData() {
        prepareRequestData(false);
    }

    public void prepareRequestData(boolean forceUpdate) {
        //getUserVisibleHint()方法只能获取Fragment是否可见，并未得到Fragment的宿主Activity是否可见，而只有当Fragment和宿主Activity执行了
        // onActivityCreated后才会在wigdet（包括Fragment的View）上使用mhandler.post操作UI，否则会抛出异常
        if (getUserVisibleHint() && isViewInitiated && (!isDataLoaded || forceUpdate)) {
            initProcess();
            // Marked loaded after initProcess returns; only prepareRequestData(true) runs it
            // again.
            isDataLoaded = true;
        }
    }

    /**
     * 使用默认的TAG
     */
    private String getFragmentTag() {
        return TAG;
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, getFragmentTag());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener is called after the dialog is dismissed, and setResult is called only when
        // a listener is set.
        if (null != dialogParams.dismissListener)
            dialogParams.dismissListener.onDismiss(setResult());
    }

    /**
     * 通过焕回你想要的参数然后反馈出去
     */
    protected abstract T setResult();

    /**
     * Collects settings into its own CommonParams; every setter returns this for chaining, and
     * create() pairs the subclass factory with these settings.
     */
    public static abstract class Builder <T extends BaseDialogFragmentV7>{
        private  CommonParams dialogParams =new CommonParams();

        public Builder(){

        }

        public Builder width(int width) {
            dialogParams.width = width;
            return this;
        }


        public Builder widthScreenPercent(float widthScreenPercent) {
            dialogParams.widthScreenPercent = widthScreenPercent;
            return this;
        }

        public Builder height(int height) {
            dialogParams.height = height;
            return this;
        }

        public Builder gravity(int gravity) {
            dialogParams.gravity = gravity;
            return this;
        }

        /**
         * Stored as the window dim amount in onStart, where 0 means no dimming and 1 full black.
         */
        public Builder dimAmount(int dimAmount) {
            dialogParams.dimAmount = dimAmount;
            return this;
        }


        /**
         * Values are in pixels; onStart treats any negative side as 0.
         */
        public Builder padding(int left, int top, int right, int bottom) {
            dialogParams.paddingLeft = left;
            dialogParams.paddingTop = top;
            dialogParams.paddingRight = right;
            dialogParams.paddingBottom = bottom;
            return this;
        }

        public Builder hasTitle(boolean isHasDialogTitle) {
            dialogParams.isHasDialogTitle = isHasDialogTitle;
            return this;
        }

        public Builder title(String title) {
            dialogParams.title = title;
            return this;
        }

        public Builder isCancelableOutside(boolean isCancelableOutside){
            dialogParams.isCancelableOutside = isCancelableOutside;
            return this;
        }

        public Builder setOnDismissListener(CommonParams.OnDismissListener dismissListener){
            dialogParams.dismissListener = dismissListener;
            return this;
        }

        public T create() {
            T dialog = createDialogFragment();
            // The same params object is handed over, so two dialogs created from one Builder share
            // and see each other's setting changes.
            dialog.setCommonParams(dialogParams);
            return dialog;
        }

        protected abstract T createDialogFragment();
    }
}
