/*
 * Shows one visitor booking's details and its pass QR code, and lets the user enlarge, save or
 * share that screen. initView reads a booking record from the launching Intent's extras, and
 * setData fills in the welcome text, expiry time, pass code and QR image. setData also stores the
 * QR key on a reusable Intent aimed at ImagesDetailActivity. Clicks reach onClick through the
 * generated binding for the QR image and both buttons. Saving and QQ sharing first check storage
 * permission and capture the ScrollView to a file, while WeChat sharing sends the captured bitmap
 * directly.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovel.multichannepackaging.AppMessage;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.VisitorListBooksInfo;
import com.sytenia.smarthome.zl_bg_project.constant.AppContant;
import com.sytenia.smarthome.zl_bg_project.contract.IVisitorsDetailContract;
import com.sytenia.smarthome.zl_bg_project.presenters.VisitorsDetailPresenter;
import com.sytenia.smarthome.zl_bg_project.rxpay.wechat.share.WechatShareTools;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.utils.QRCodeUtil;

import java.io.Serializable;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.shareQQ.SocialHelper;
import library.common.shareQQ.callback.SocialShareCallback;
import library.common.shareQQ.entities.QQShareEntity;
import library.common.shareQQ.entities.ShareEntity;
import library.common.util.DateUtils;
import library.common.util.DialogUtils;
import library.common.util.PermissionsTool;
import library.common.util.ScreenShortUtils;
import library.common.util.ToastUtils;

/**
 * description :  我的访客 详情 二维码展示
 */
public class VisitorsDetailActivity extends BaseFragmentActivity<VisitorsDetailPresenter> implements IVisitorsDetailContract.IView {

    /**
     * Created in initView before setData runs, so setData can attach the QR key to it; the QR
     * click then adds the image's position and size to the same Intent before starting it.
     */
    Intent intent;

    /**
     * Bundle key under which VisitorsHistoryListActivity stores the selected booking record; both
     * sides must use this exact string.
     */
    public static String VisitorsHistoryListTag = "VisitorsHistoryList";
    /**
     * Storage permissions checked before the ScrollView screenshot is written to a file, for both
     * saving and QQ sharing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @BindView(R.id.textWellcome)
    TextView textWellcome;
    @BindView(R.id.textTimesCode)
    TextView textTimesCode;
    @BindView(R.id.imgQRCode)
    ImageView imgQRCode;
    @BindView(R.id.textManageTime)
    TextView textManageTime;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.savePicBtn)
    Button savePicBtn;
    @BindView(R.id.mShareQRcod)
    Button mShareQRcod;


    @Override
    protected void initView() {
        intent = new Intent(VisitorsDetailActivity.this, ImagesDetailActivity.class);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Any other type, or a missing entry, fails the instanceof test below and leaves
                // the screen unfilled.
                Serializable serializable = bundle.getSerializable(VisitorsHistoryListTag);
                if (serializable instanceof VisitorListBooksInfo.VisitorBookingsBean.RecordsBean) {
                    VisitorListBooksInfo.VisitorBookingsBean.RecordsBean item = (VisitorListBooksInfo.VisitorBookingsBean.RecordsBean) serializable;
                    setData(item);
                }
            }
        }
    }

    /**
     * Returns without changes if the record or context is null. Each view is null-checked
     * separately, so a layout lacking one of them still gets the others filled.
     */
    public void setData(VisitorListBooksInfo.VisitorBookingsBean.RecordsBean item) {
        if (item == null ||
                mContext == null) {
            return;
        }
        CharSequence wellcome_text = mContext.getResources().getText(R.string.visitors_wellcome);
        CharSequence visitors_manage_time = mContext.getResources().getText(R.string.visitors_manage_time);

        if (textWellcome != null) {
            // The resource string is a format pattern, so the visitor name fills its placeholder;
            // an expiry of 0 or a missing name still formats without error.
            textWellcome.setText(String.format(wellcome_text.toString(), item.visitorName));
        }

        if (textManageTime != null) {
            // expireTime is a long timestamp converted to display text by DateUtils.longToDate
            // before it is inserted into the pattern.
            textManageTime.setText(String.format(visitors_manage_time.toString(), DateUtils.longToDate(item.expireTime)));
        }

        if (textTimesCode != null) {
            textTimesCode.setText(item.passCode);
        }

        if (imgQRCode != null) {
            // With an empty or null qrKey, no QR image is drawn and the Intent gets no image
            // extra, so tapping the image opens the viewer without one.
            if (!TextUtils.isEmpty(item.qrKey)) {
                Bitmap qr_bitmap = QRCodeUtil.createQRCode(item.qrKey);
                imgQRCode.setImageBitmap(qr_bitmap);
                // The key itself travels to ImagesDetailActivity, not the bitmap, so the viewer
                // must encode or resolve it on its side.
                intent.putExtra("INTENT_IMAGE_URL_TAG", item.qrKey);
            }
        }
    }

    @Override
    protected VisitorsDetailPresenter createPresenter() {
        return new VisitorsDetailPresenter();
    }

    @Override
    public void startCheckPermission() {

    }

    @OnClick({R.id.imgQRCode, R.id.mShareQRcod, R.id.savePicBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgQRCode:
                // getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels.
                // For example, {40, 600} becomes the X and Y extras, so the viewer can start its
                // image at the same on-screen spot.
                int[] qr_location = new int[2];
                imgQRCode.getLocationOnScreen(qr_location);

                intent.putExtra("INTENT_IMAGE_X_TAG", qr_location[0]);
                intent.putExtra("INTENT_IMAGE_Y_TAG", qr_location[1]);
                intent.putExtra("INTENT_IMAGE_W_TAG", imgQRCode.getWidth());
                intent.putExtra("INTENT_IMAGE_H_TAG", imgQRCode.getHeight());
                startActivity(intent);
                // Passing 0 for both animations turns off the default window transition, leaving
                // the viewer free to animate from the passed position and size.
                overridePendingTransition(0, 0);
                break;
            case R.id.mShareQRcod:
                // The dialog only reports which target was chosen; the actual work happens in
                // showToQQ or showToWechat.
                DialogUtils.shareViewDialog(VisitorsDetailActivity.this, new DialogUtils.ShareViewCallback() {
                    @Override
                    public void showQQ() {
                        showToQQ();
                    }

                    @Override
                    public void showWechat() {
                        showToWechat();
                    }
                });
                break;
            case R.id.savePicBtn:
                // When permission is missing, this only requests it and returns, so nothing is
                // saved; the user has to tap again once permission is granted.
                if (!PermissionsTool.getPermission(VisitorsDetailActivity.this, PERMISSIONS_STORAGE)) {
                    PermissionsTool.getAllPermission(VisitorsDetailActivity.this, PERMISSIONS_STORAGE);
                } else {
                    ScreenShortUtils.savePhotoToSDCard(mScrollView, new ScreenShortUtils.OnSaveListEner() {
                        @Override
                        public void onStart() {
                            LogPlus.i("开始");
                        }

                        @Override
                        public void onSucceed(String filePath) {
                            LogPlus.i("成功：" + filePath);
                            // The toast is posted to the UI thread because the save listener may
                            // be called from another thread.
                            VisitorsDetailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast("保存成功:" + filePath);
                                }
                            });
                        }

                        @Override
                        public void onFailure(String err) {
                            LogPlus.i("失败" + err);
                        }

                        @Override
                        public void onFinish() {
                            LogPlus.i("结束");
                        }
                    });
                }
                break;
        }
    }


    /**
     * QQ sharing needs a file path, so the ScrollView is first saved as an image, and the share
     * starts only from onSucceed with that path. A failed save is only logged, and the user sees
     * no message.
     */
    @Override
    public void showToQQ() {
        if (!PermissionsTool.getPermission(VisitorsDetailActivity.this, PERMISSIONS_STORAGE)) {
            PermissionsTool.getAllPermission(VisitorsDetailActivity.this, PERMISSIONS_STORAGE);
        } else {
            ScreenShortUtils.savePhotoToSDCard(mScrollView, new ScreenShortUtils.OnSaveListEner() {
                @Override
                public void onStart() {
                    LogPlus.i("开始");
                }

                @Override
                public void onSucceed(String filePath) {
                    LogPlus.i("成功：" + filePath);
                    VisitorsDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The builder is set up with the app's QQ id and built again on each
                            // share. Its result callbacks show a toast on either success or error.
                            new SocialHelper.Builder().setQqAppId(AppContant.QQ_ID)
                                    .build()
                                    .shareQQ(VisitorsDetailActivity.this, createQQShareEntity(filePath), new SocialShareCallback() {
                                        @Override
                                        public void shareSuccess(int code) {
                                            ToastUtils.showToast(mContext, "分享成功", 0);

                                        }

                                        @Override
                                        public void socialError(String message) {
                                            ToastUtils.showToast(mContext, message, 0);
                                        }
                                    });
                        }
                    });
                }

                @Override
                public void onFailure(String err) {
                    LogPlus.i("失败" + err);
                }

                @Override
                public void onFinish() {
                    LogPlus.i("结束");
                }
            });
        }

    }

    @Override
    public void showToWechat() {
        WechatShareTools.init(VisitorsDetailActivity.this);
        // Unlike the QQ path, this shares the bitmap in memory, with no file and no
        // storage-permission check, and always to the Friend target.
        WechatShareTools.shareImage(ScreenShortUtils.getBitmapByView(mScrollView), WechatShareTools.SharePlace.Friend);
    }


    /**
     * 分享QQ
     */
    private ShareEntity createQQShareEntity(String filePath) {
        // The image share uses the saved file path, with the app's display name from AppMessage as
        // its title text.
        return QQShareEntity.createImageInfo(filePath, AppMessage.getInstance(mContext).getAppName(mContext));
    }

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_visitorsdetail;
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }


}
