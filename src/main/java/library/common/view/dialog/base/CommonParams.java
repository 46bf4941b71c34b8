/*
 * Plain mutable holder of dialog settings (position, size, padding, screen-width ratio, dim,
 * title, cancel behaviour and dismiss listener) that a builder fills in and the dialog fragment
 * reads during its lifecycle.
 */
package library.common.view.dialog.base;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Description:对话框参数对象封装<br>
 */
public class CommonParams {

    private static final float DEFAULT_DIM_AMOUNT = 0.2f;
    public Dialog mDialog;
    public View mRootView;
    public  String TAG = "BaseDialogFragment";
    /**
     * 设置当前对话框的布局位置
     */
    public int gravity = Gravity.CENTER;//设置当前弹窗位置
    /**
     * WRAP_CONTENT is negative, so the fragment falls through to the screen-percent rule unless a
     * positive width is set.
     */
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;//设置当前弹窗宽
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置当前弹窗高
    public int paddingLeft = 0;//真实的边距区域
    public int paddingRight = 0;  //真实的边距区域
    public int paddingTop = 0;//真实的边距区域
    public int paddingBottom = 0;//真实的边距区域
    /**
     * The default of -1 lies outside (0, 1], so the ratio is ignored until set.
     */
    public float widthScreenPercent = -1; //设置 0 到 1之间 当前屏幕的宽度的比
    public float dimAmount = DEFAULT_DIM_AMOUNT;//设置背景色灰度 0.0f-1.0f 全透明到全黑:1.0f

    /**
     * 设置当前dialog标题
     */
    public String title="title";
    public boolean isHasDialogTitle=false;//是否有title


    public boolean isCancelableOutside=false;//是否可取消

    public interface OnDismissListener{
        /**
         * 弹窗关闭的时候传递出结果
         */
        void onDismiss(Object result);
    }

    /**
     * Receives the dialog's result on dismiss; null means nothing is reported.
     */
    public CommonParams.OnDismissListener dismissListener;

    /**
     * 当前弹窗的layout
     */
    public int layoutId = 0;

}
