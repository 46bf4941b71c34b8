/*
 * Shows and dismisses one CommonDialogFragment at a time for a FragmentActivity: a result dialog,
 * a text input dialog, a confirm/cancel dialog, a dialog whose entry text is checked before it is
 * reported, and a web page dialog sized to the screen. The nested Builder gathers settings, the
 * constructor copies them into the instance, and each show method reads them when it builds the
 * fragment. Every show method first dismisses the fragment held in dialogFragment and then
 * replaces it, so an instance tracks only its latest dialog. Button results go to an
 * IOnAlertCallback, and the dialog closes through dialogFragmentDismiss.
 */
package library.common.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tuya.smart.map.R;

import java.util.Map;

import library.common.util.entity.DialogBean;
import library.common.view.dialog.CommonDialogFragment;
import library.common.view.dialog.OnViewClickListener;
import library.common.view.dialog.base.CommonParams;
import library.common.view.dialog.base.IViewBinder;

public class CommonDialogUtils {
    /**
     * Holds the dialog shown last; each show method replaces it and dialogFragmentDismiss acts on
     * it. It is not cleared after dismissal, so a later dismiss on a closed fragment finds isAdded
     * false and does nothing.
     */
    CommonDialogFragment dialogFragment=null;
    /**
     * Passed to setViewText for the result, input and confirm/cancel dialogs; what the string keys
     * and integer values mean is decided by CommonDialogFragment.
     */
    Map <String,Integer> textViewBinder=null;
    /**
     * Read only by showInputDialog, through setViewMaxLenth.
     */
    Map  <Integer, Integer> maxLengthBind =null;
    /**
     * Passed to setEditInputType by the input, confirm/cancel and entry-check dialogs.
     */
    Map  <Integer, Integer> inputType=null;
    /**
     * Supplies the support FragmentManager to every show method except showLinkDialog; it stays
     * null with the no-argument constructor, so those methods need an instance built by the
     * Builder with setActivity.
     */
    FragmentActivity mActivity =null;
    Map<Drawable,Integer> imgViewBind =null;
    Map<Bitmap,Integer> imageBitmapMap =null;
    /**
     * Read only by showP2PDialog, through setImageUrls.
     */
    Map<String,Integer> imageUrls =null;
    Map <Integer, Integer> progressBind =null;
    /**
     * onCancel is called for the cancel button; onOk gets an empty DialogBean from the result and
     * confirm/cancel dialogs, a DialogBean with the typed text from the input and entry-check
     * dialogs, and null from the link dialog.
     */
    public interface IOnAlertCallback{
        void onCancel();
        void onOk(DialogBean resultBean);
    }
    /**
     * Checked for null at click time, so dialogs may be shown without a callback; the buttons then
     * just close the dialog, except in showP2PDialog.
     */
    IOnAlertCallback callback =null;
    /**
     * Copies references only, so the maps are the same objects the caller handed to the Builder.
     */
    public CommonDialogUtils(Builder builder) {
         textViewBinder = builder.textViewBinder;
         maxLengthBind = builder.maxLengthBind;
        inputType = builder.inputType;
        mActivity = builder.mActivity;
         callback = builder.callback;
        imgViewBind = builder.imgViewBind;
        imageBitmapMap = builder.imageBitmapMap;
        imageUrls = builder.imageUrls;
        progressBind = builder.progressBind;
    }
    /**
     * Each setter returns this for chaining; any setting not given stays null, and build hands
     * them all to the constructor.
     */
    public static class  Builder{
        Map <String,Integer> textViewBinder=null;
        Map  <Integer, Integer> maxLengthBind =null;
        Map<Drawable,Integer> imgViewBind =null;
        Map<Bitmap,Integer> imageBitmapMap =null;
        Map<String,Integer> imageUrls =null;
        Map <Integer, Integer> progressBind =null;
        Map <Integer, Integer> inputType=null;
        FragmentActivity mActivity =null;
        IOnAlertCallback callback =null;
        public Builder setTextViewBinder(Map<String, Integer> textViewBinder) {
            this.textViewBinder = textViewBinder;
            return this;
        }
        public Builder setMaxLengthBind(Map<Integer, Integer> maxLengthBind) {
            this.maxLengthBind = maxLengthBind;
            return this;
        }
        public Builder setInputType(Map<Integer, Integer> inputType) {
            this.inputType = inputType;
            return this;
        }
        public Builder setActivity(FragmentActivity mActivity) {
            this.mActivity = mActivity;
            return this;
        }
        public Builder setImageDrawable(Map<Drawable, Integer> imgViewBind) {
            this.imgViewBind = imgViewBind;
            return this;
        }
        /**
         * Stores into imageBitmapMap, whatever the parameter is called.
         */
        public Builder setImageBitmap(Map<Bitmap, Integer> imgViewBind) {
            this.imageBitmapMap = imgViewBind;
            return this;
        }
        public Builder setImageUrls(Map<String, Integer> imageUrls) {
            this.imageUrls = imageUrls;
            return this;
        }
        public Builder setProgressBind(Map<Integer, Integer> progressBind) {
            this.progressBind = progressBind;
            return this;
        }
        public Builder setCallback(IOnAlertCallback callback) {
            this.callback = callback;
            return this;
        }
        public CommonDialogUtils build(){
            return new CommonDialogUtils(this);
        }
    }
    public void showResultDialog(){
        // Closing the previous dialog before the field is overwritten keeps it from staying on
        // screen with no reference left to dismiss it.
        if(dialogFragment !=null){
            dialogFragmentDismiss();
        }
        dialogFragment=new CommonDialogFragment.Builder()
                .layoutId(com.sytenia.smarthome.R.layout.layout_result_dialog)
                .setViewText(textViewBinder)
                .setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void currentView(View contentView, View view) {
                        int id=view.getId();
                       // Only the confirm and cancel ids registered below reach this listener; in
                       // both branches the callback runs before the dialog closes.
                       if(id==R.id.cancel){
                            if(callback !=null){
                                callback.onCancel();
                            }
                            dialogFragmentDismiss();
                        }else if(id==R.id.confirm){
                            if(callback !=null){
                                callback.onOk(new DialogBean());
                            }
                            dialogFragmentDismiss();
                        }
                    }
                }, R.id.confirm, R.id.cancel)
                .build();
         // Throws NullPointerException if mActivity was never set.
         dialogFragment.show(mActivity.getSupportFragmentManager());
    }
    /**
     * Same dialog as showResultDialog(), except that tag is passed on to
     * CommonDialogFragment.show.
     */
    public void showResultDialog(String tag){
        if(dialogFragment !=null){
            dialogFragmentDismiss();
        }
        dialogFragment=new CommonDialogFragment.Builder()
                .layoutId(com.sytenia.smarthome.R.layout.layout_result_dialog)
                .setViewText(textViewBinder)
                .setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void currentView(View contentView, View view) {
                        int id=view.getId();
                        if(id==R.id.cancel){
                            if(callback !=null){
                                callback.onCancel();
                            }
                            dialogFragmentDismiss();
                        }else if(id==R.id.confirm){
                            if(callback !=null){
                                callback.onOk(new DialogBean());
                            }
                            dialogFragmentDismiss();
                        }
                    }
                }, R.id.confirm, R.id.cancel)
                .build();
        dialogFragment.show(mActivity.getSupportFragmentManager(),tag);
    }

    /**
     * Applies texts, maximum lengths and input types to the input layout; on confirm the callback
     * receives the typed text.
     */
    public void showInputDialog(){
        if(dialogFragment !=null){
            dialogFragmentDismiss();
        }
        dialogFragment= new CommonDialogFragment.Builder()
                .layoutId(com.sytenia.smarthome.R.layout.layout_input_dialog)
                .setViewText(textViewBinder)
                .setViewMaxLenth(maxLengthBind)
                .setEditInputType(inputType)
                .setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void currentView(View contentView, View view) {
                        // Read on every click, before the id check; only the confirm branch uses
                        // it, passing it as it is, even when empty.
                        String string = ((EditText)contentView.findViewById(com.sytenia.smarthome.R.id.ed_password)).getText().toString();
                        int id=view.getId();
                        if(id==R.id.cancel){
                            if(callback !=null){
                                callback.onCancel();
                            }
                            dialogFragmentDismiss();
                        }else if(id==R.id.confirm){
                            if(callback !=null){
                                callback.onOk(new DialogBean(string));
                            }
                            dialogFragmentDismiss();
                        }
                    }
                }, R.id.confirm, R.id.cancel)
                .build();
         dialogFragment.show(mActivity.getSupportFragmentManager());
    }

    /**
     * Confirm/cancel dialog on the delete layout; onOk receives an empty DialogBean.
     */
    public void showSureCancleDialog(){
        if(dialogFragment !=null){
            dialogFragmentDismiss();
        }
        dialogFragment= new CommonDialogFragment.Builder()
                .layoutId(com.sytenia.smarthome.R.layout.dialog_delete)
                .setViewText(textViewBinder)
                .setEditInputType(inputType)
                .setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void currentView(View contentView, View view) {
                        int id=view.getId();
                        if(id==R.id.cancel){
                            if(callback !=null){
                                callback.onCancel();
                            }
                            dialogFragmentDismiss();
                        }else if(id==R.id.confirm){
                            if(callback !=null){
                                callback.onOk(new DialogBean());
                            }
                            dialogFragmentDismiss();
                        }
                    }
                }, R.id.confirm, R.id.cancel)
                .build();
         dialogFragment.show(mActivity.getSupportFragmentManager());
    }

    /**
     * Shows an entry field with images from imageUrls; on confirm the text is checked before it
     * can reach the callback.
     */
    public void showP2PDialog(){
        if(dialogFragment !=null){
            dialogFragmentDismiss();
        }
         dialogFragment= new CommonDialogFragment.Builder()
                .layoutId(com.sytenia.smarthome.R.layout.dialog_p2p)
                .setImageUrls(imageUrls)
                .setEditInputType(inputType)
                .setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void currentView(View contentView, View view) {
                        String string = ((EditText)contentView.findViewById(com.sytenia.smarthome.R.id.editHomeid)).getText().toString();
                        int id=view.getId();
                        if(id==R.id.cancel){
                            if(callback !=null){
                                callback.onCancel();
                            }
                            dialogFragmentDismiss();
                        }else if(id==R.id.confirm){
                            // Confirm closes the dialog before the text is checked, so a rejected
                            // entry leaves a toast and no open dialog. With callback null this
                            // branch does nothing, and the dialog stays open.
                            if(callback !=null){
                                dialogFragmentDismiss();
                                // Empty text shows a toast asking for the number; text that
                                // RegularUtils.isChz accepts shows a toast saying Chinese
                                // characters are not supported; only text passing both checks
                                // reaches onOk.
                                if(!TextUtil.isEmptys(string)){
                                    if (RegularUtils.isChz(string)){
                                        ToastUtils.showToast(mActivity,"抱歉，暂时不支持汉字输入！");
                                    }else{
                                        callback.onOk(new DialogBean(string));
                                    }
                                }else{
                                    ToastUtils.showToast(mActivity,"请输入户户通号码");
                                }
                            }

                        }
                    }
                }, R.id.confirm, R.id.cancel)
                .build();

        dialogFragment.show(mActivity.getSupportFragmentManager());


    }

    /**
     * The activity and callback parameters shadow the fields of the same names, so this method
     * works on an instance from the no-argument constructor and ignores the Builder's activity and
     * callback.
     */
    public void showLinkDialog(final FragmentActivity mActivity, final String titleText, final String url, final IOnAlertCallback callback){
        //获取当前的屏幕的大小
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics( metrics );
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        CommonParams commonParams=new CommonParams();
        // The dialog takes 80% of each screen dimension, truncated to int: on a 1080 x 1920
        // display it is 864 x 1536 pixels.
        commonParams.width= (int) (width*0.8);
        commonParams.height= (int) (height*0.8);

        if(dialogFragment !=null){
            dialogFragmentDismiss();
        }

        dialogFragment=new CommonDialogFragment.Builder()
                    .setDialogParams(commonParams)
                .layoutId(com.sytenia.smarthome.R.layout.fragment_setlines)
                .bindView(new IViewBinder() {
                    @Override
                    public void bindView(View contentView) {
                        ((TextView)contentView.findViewById(coil.gif.R.id.title)).setText(titleText);
                        // The WebView starts loading url as soon as the content view is bound.
                        WebView webview= contentView.findViewById(com.sytenia.smarthome.R.id.webView);
                        webview.loadUrl(url);
                        contentView.findViewById(com.sytenia.smarthome.R.id.btn_IKnow).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog closes first, then onOk receives null, so a callback
                                // shared with other dialogs must handle a null bean.
                                dialogFragmentDismiss();
                                if(callback !=null){
                                        callback.onOk(null);
                                }
                            }
                        });
                    }
                })
                .build();

        dialogFragment.show(mActivity.getSupportFragmentManager());


    }
    /**
     * Dismisses only while the fragment is attached and resumed; in any other state, such as after
     * the activity pauses, the call does nothing and the dialog is left as it is.
     */
    public void dialogFragmentDismiss(){
        if(dialogFragment!=null&&dialogFragment.isAdded()&&dialogFragment.isResumed()){
             dialogFragment.dismiss();
        }

    }
    /**
     * Leaves every field null; of the public methods, only showLinkDialog, dialogFragmentDismiss
     * and removeDialog avoid the null mActivity.
     */
    public CommonDialogUtils() {}

    /**
     * Builds a throwaway empty fragment only to call its removeDialog with the given activity's
     * fragment manager; the dialogFragment field is neither used nor cleared.
     */
    public void removeDialog(FragmentActivity mActivity) {
        CommonDialogFragment dialogFragment = new CommonDialogFragment.Builder().build();
        dialogFragment.removeDialog(mActivity.getSupportFragmentManager());
    }
}
