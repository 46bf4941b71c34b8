/*
 * Builds plain Android dialogs: a progress dialog with an optional title and message, and two
 * bottom sheets, one for sharing and one for choosing a payment method. Each sheet inflates a
 * layout, which initBottonDialog wraps in a full-width AlertDialog at the bottom of the window.
 * Its option buttons call the matching callback method and then dismiss, while its cancel button
 * only dismisses.
 */
package library.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sytenia.smarthome.R;

public class DialogUtils {
    /**
     * 进度提示框(默认可取消)
     */
    public static Dialog getProgressDialog(Context context) {
        // Delegates with no title or message, cancelable with the back button but not by a touch
        // outside.
        return getProgressDialog(context, null, null, true, false);
    }

    /**
     * 有文字的进度提示框(默认可取消)
     */
    public static Dialog getProgressDialog(Context context, String title, String msg) {
        return getProgressDialog(context, title, msg, true, false);
    }

    /**
     * 有文字的进度提示框
     *
     * @param context
     * @param msg     文字
     */
    public static Dialog getProgressDialog(Context context, String title, String msg, boolean cancelable, boolean canceledOnTouchOutside) {
        Dialog dialog = new Dialog(context, R.style.progress_dialog);
        dialog.setContentView(R.layout.layout_progress_dialog);
        // Each text view is filled and made visible only when its text is non-null; otherwise it
        // keeps the visibility set in the layout.
        if (msg != null) {
            TextView tv = (TextView) dialog.findViewById(R.id.progress_tv);
            tv.setText(msg);
            tv.setVisibility(View.VISIBLE);
        }
        if (title != null) {
            TextView tv = (TextView) dialog.findViewById(R.id.title_tvx);
            tv.setText(title);
            tv.setVisibility(View.VISIBLE);
        }

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background means only the layout's own views are drawn, with no
            // default dialog background behind them.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    public static void shareViewDialog(Activity mActivity, final ShareViewCallback viewCallback) {
        // Returns before inflating anything when the activity is finishing, so no dialog is
        // attached to a window being torn down.
        if (mActivity.isFinishing()) return;
        View moreView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_more_delete_card, null);
        final AlertDialog alertDialog = initBottonDialog(mActivity, moreView);

        moreView.findViewById(R.id.mImageViewQQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // viewCallback may be null; the sheet is still dismissed after the click.
                if (viewCallback != null) {
                    viewCallback.showQQ();
                }
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        moreView.findViewById(R.id.mImageViewWechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewCallback != null) {
                    viewCallback.showWechat();
                }
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        moreView.findViewById(R.id.mBtn_Cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        // Buttons are wired before show, so every click after display is handled.
        alertDialog.show();
    }

    /**
     * 支付选择dialog
     */
    public static void payViewDialog(Activity mActivity, final PayViewCallback viewCallback) {
        // Same guard and structure as shareViewDialog, with the two payment buttons in place of
        // the share buttons.
        if (mActivity.isFinishing()) return;
        View moreView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_more_pay, null);
        final AlertDialog alertDialog = initBottonDialog(mActivity, moreView);
        moreView.findViewById(R.id.mAliPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewCallback != null) {
                    viewCallback.showAliPay();
                }
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        moreView.findViewById(R.id.mWechatPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewCallback != null) {
                    viewCallback.wechatPay();
                }
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        moreView.findViewById(R.id.mBtn_Cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Creates, but does not show, a cancelable AlertDialog in the fullscreen style around the
     * given view; callers wire their buttons and then call show.
     */
    private static AlertDialog initBottonDialog(Activity mActivity, View dialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.Dialog_Fullscreen);
        builder.setView(dialog);
        builder.setCancelable(true);
        final AlertDialog alertDialog = builder.create();

        //设置dialog在最下方
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // Width and height are changed on the attributes object and written back with
        // setAttributes, so the sheet spans the screen width and wraps its content height.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // Bottom gravity places the sheet at the lower edge of the screen, where the window
        // animation style plays.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        return alertDialog;
    }

    /**
     * One method for each share button on the sheet, called before the sheet is dismissed.
     */
    public interface ShareViewCallback {
        void showQQ();

        void showWechat();
    }

    /**
     * One method for each payment button on the sheet, called before the sheet is dismissed.
     */
    public interface PayViewCallback {
        void showAliPay();

        void wechatPay();
    }
}
