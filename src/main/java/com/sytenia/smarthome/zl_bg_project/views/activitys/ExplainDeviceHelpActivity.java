/*
 * Shows the help page for a pairing-guide entry passed in under
 * ExplainDeviceActivity.ExplainDeviceHelp. initView stores the entry and calls onRetryClick, which
 * copies the zh-CN title, text, image and button label from the entry's i18nDTO into the views and
 * then shows the success view. A missing or wrongly typed extra shows the error view instead. The
 * single button closes the screen.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.ExplainDevice;
import com.sytenia.smarthome.zl_bg_project.contract.IExplainDeviceHelpContract;
import com.sytenia.smarthome.zl_bg_project.presenters.ExplainDeviceHelpPresenter;

import java.io.Serializable;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.TitleBar;
import library.common.util.glide.GlideUtil;

public class ExplainDeviceHelpActivity extends BaseFragmentActivity<ExplainDeviceHelpPresenter> implements IExplainDeviceHelpContract.IView {
    @BindView(R.id.mContentView)
    RelativeLayout mContentView;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.mImageView)
    ImageView mImageView;
    @BindView(R.id.textContent)
    TextView textContent;
    @BindView(R.id.buttonTrue)
    Button buttonTrue;
    private ExplainDevice mExplainDevice;

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_explain_help_device;
    }

    @Override
    protected void initView() {
        // Called first, ahead of the showErrorView and showSuccessView calls that follow.
        initLoadSerView(mContentView);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Serializable serializable = intent.getExtras().getSerializable(ExplainDeviceActivity.ExplainDeviceHelp);
            // instanceof is false for null, so an Intent without this key also ends in the error
            // view.
            if (serializable instanceof ExplainDevice) {
                mExplainDevice = (ExplainDevice) serializable;
                onRetryClick();
            } else {
                showErrorView();
            }
        } else {
            showErrorView();
        }

    }

    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        // Retry only re-renders the stored entry and makes no network call, so with a null entry
        // retrying keeps showing the error view.
        if (mExplainDevice != null) {
            //复制文案
            if (mTitleBar != null && mExplainDevice.i18nDTO != null && mExplainDevice.i18nDTO.i18nData != null && mExplainDevice.i18nDTO.i18nData.helpTitle != null && !TextUtils.isEmpty(mExplainDevice.i18nDTO.i18nData.helpTitle.zhCN)) {
                mTitleBar.setTitle(mExplainDevice.i18nDTO.i18nData.helpTitle.zhCN);
            }
            if (textContent != null && mExplainDevice.i18nDTO != null && mExplainDevice.i18nDTO.i18nData != null && mExplainDevice.i18nDTO.i18nData.dnCopywriting != null && !TextUtils.isEmpty(mExplainDevice.i18nDTO.i18nData.dnCopywriting.zhCN)) {
                textContent.setText(mExplainDevice.i18nDTO.i18nData.dnCopywriting.zhCN);
            }
            if (mImageView != null && mExplainDevice.i18nDTO != null && mExplainDevice.i18nDTO.i18nData != null && mExplainDevice.i18nDTO.i18nData.helpIcon != null && !TextUtils.isEmpty(mExplainDevice.i18nDTO.i18nData.helpIcon.zhCN)) {
                GlideUtil.loadImg(this, mExplainDevice.i18nDTO.i18nData.helpIcon.zhCN, mImageView);

            }
            if (buttonTrue != null && mExplainDevice.i18nDTO != null && mExplainDevice.i18nDTO.i18nData != null && mExplainDevice.i18nDTO.i18nData.buttonCopywriting != null && !TextUtils.isEmpty(mExplainDevice.i18nDTO.i18nData.buttonCopywriting.zhCN)) {
                buttonTrue.setText(mExplainDevice.i18nDTO.i18nData.buttonCopywriting.zhCN);
            }
            // The success view is shown even when none of the four values was applied.
            showSuccessView();
        } else {
            showErrorView();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        buttonTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected ExplainDeviceHelpPresenter createPresenter() {
        return new ExplainDeviceHelpPresenter();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }
}
