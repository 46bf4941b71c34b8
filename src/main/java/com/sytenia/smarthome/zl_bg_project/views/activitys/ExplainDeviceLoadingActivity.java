/*
 * Shows a seconds counter while a device connects, and switches to a failure layout once a timeout
 * passes. initView starts an RxJava interval that ticks once a second on the main thread for
 * LoadingTimeOut seconds, 60 by default, and writes each tick to both counter views. On the last
 * tick endDisposable stops the timer and swaps the content for the error view. The back arrow and
 * the error button close the screen, and onDestroy disposes the timer.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.contract.IExplainDeviceLoadingContract;
import com.sytenia.smarthome.zl_bg_project.presenters.ExplainDeviceLoadingPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.LogUtils;

public class ExplainDeviceLoadingActivity extends BaseFragmentActivity<ExplainDeviceLoadingPresenter> implements IExplainDeviceLoadingContract.IView {
    /**
     * Intent extra key for the timeout in seconds; when it is absent the timeout is 60.
     */
    public static String LoadingTimeOut = "LoadingTimeOut";
    @BindView(R.id.leftImage)
    ImageButton leftImage;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.titleRela)
    RelativeLayout titleRela;
    @BindView(R.id.mProgressText)
    TextView mProgressText;
    @BindView(R.id.mContentView)
    LinearLayout mContentView;
    @BindView(R.id.mProgressTextError)
    TextView mProgressTextError;
    @BindView(R.id.buttonErrorTrue)
    Button buttonErrorTrue;
    @BindView(R.id.mContentErrorView)
    LinearLayout mContentErrorView;
    private Disposable mDisposable;

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_explaindevice_loading;
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            int timeOut = intent.getIntExtra(LoadingTimeOut, 60);
            // The guard keeps a repeated initView call from starting a second timer while one is
            // live.
            if (mDisposable == null) {
                // The interval starts with no delay, and take(timeOut) emits 0 to timeOut-1. With
                // timeOut 60 that gives ticks 0 to 59, and tick 59 switches to the failure state
                // instead of being shown. With timeOut 0 nothing is emitted, so the failure layout
                // never appears.
                mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(timeOut)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                LogUtils.i("aLong :  " + aLong);
                                if (aLong == timeOut - 1) {
                                    LogUtils.i("超时 :  ");

                                    //超时
                                    endDisposable();
                                } else {
                                    // Counter text is written only for ticks up to 60, so with a
                                    // longer timeout the display stops at 60 while the timer keeps
                                    // running.
                                    if (mProgressText != null && aLong <= 60) {
                                        mProgressText.setText(String.valueOf(aLong));
                                    }
                                    if (mProgressTextError != null && aLong <= 60) {
                                        mProgressTextError.setText(String.valueOf(aLong));
                                    }
                                }
                            }
                        });
            }
        }

    }

    @Override
    protected void setListener() {
        super.setListener();
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buttonErrorTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        endDisposable();
    }

    /**
     * 结束定时
     */
    private void endDisposable() {
        if (mDisposable != null) {
            mDisposable.dispose();
            // Nulling the field makes a later call skip disposal.
            mDisposable = null;
        }
        if (titleText != null) {
            titleText.setText("连接失败");
        }
        if (titleRela != null) {
            titleRela.setBackgroundResource(R.color.bg_seekbar_light);
        }
        if (mContentErrorView != null) {
            mContentErrorView.setVisibility(View.VISIBLE);
        }
        if (mContentView != null) {
            mContentView.setVisibility(View.GONE);
        }

    }

    @Override
    protected ExplainDeviceLoadingPresenter createPresenter() {
        return new ExplainDeviceLoadingPresenter();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }
}
