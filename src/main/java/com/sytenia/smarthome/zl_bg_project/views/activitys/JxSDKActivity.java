/*
 * Shows one device's intercom screen. The title comes from a UserDevicesBean in the launching
 * Intent's extras. The list is filled from TestData through JxSDKAdapter. The buttons open other
 * screens or unlock through CloudTalkUtils. onRetryClick builds the adapter and is what initView
 * runs, and setListener attaches the item callbacks to that adapter, so it needs onRetryClick to
 * have run first. The item callbacks (call, rename, delete) only log the item. Presenter events
 * reach onHandleMessage, which shows the content view and a toast for any tag other than success.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cloudtalk.views.fragments.UnlockQRActivity;
import com.example.cloudtalk.views.fragments.UnlockRandomActivity;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.JxSDKAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.data.TestData;
import com.sytenia.smarthome.zl_bg_project.bean.info.JxSDKInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IJxSDKContract;
import com.sytenia.smarthome.zl_bg_project.presenters.JxSDKPresenter;
import com.belderix.sytenia.aep.living.utils.CloudTalkUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.PhotoDialogUtils;

public class JxSDKActivity extends BaseFragmentActivity<JxSDKPresenter> implements IJxSDKContract.IView {
    private static String TAG = JxSDKActivity.class.getSimpleName();
    @BindView(R.id.leftImage)
    ImageButton leftImage;
    @BindView(R.id.mJxMessage)
    ImageButton mJxMessage;
    @BindView(R.id.mJxHistory)
    ImageButton mJxHistory;
    @BindView(R.id.mJXSetPassword)
    TextView mJXSetPassword;
    @BindView(R.id.mJxTpPassword)
    TextView mJxTpPassword;
    @BindView(R.id.mJxOutdoorUnit)
    TextView mJxOutdoorUnit;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mOpenDoor)
    Button mOpenDoor;
    @BindView(R.id.addUserBtn)
    Button addUserBtn;
    JxSDKAdapter jxSDKAdapter;
    @BindView(R.id.titleText)
    TextView titleText;


    UserDevicesBean userDevicesBean;

    /**
     * Extras key for the UserDevicesBean whose nickname becomes the title.
     */
    public static final String JxSDKTAG = "JxSDKTAG";


    @Override
    protected void initView() {

        onRetryClick();
    }


    @Override
    protected void onRetryClick() {

        // The list gets a vertical layout manager and a new adapter each time this runs.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        jxSDKAdapter = new JxSDKAdapter(this.mContext);
        mRecyclerView.setAdapter(jxSDKAdapter);

        // The rows come from TestData, not from the Intent or the presenter.
        jxSDKAdapter.setDataList(new TestData().getJXInfoList());

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                Serializable data = bundle.getSerializable(JxSDKTAG);
                // instanceof also fails for null, so a missing or wrongly typed extra leaves
                // userDevicesBean null and the title unchanged.
                if (data instanceof UserDevicesBean) {
                    userDevicesBean = (UserDevicesBean) data;
                    if (titleText != null) {
                        titleText.setText(userDevicesBean.getNickName());
                    }

                }
            }
        }
    }

    @Override
    protected void setListener() {
        // Needs jxSDKAdapter already created by onRetryClick; before that it is null and this call
        // would throw.
        jxSDKAdapter.setJXItemClickListener(new JxSDKAdapter.JXListener() {
            @Override
            public void onClickPhone(JxSDKInfo info) {
                LogUtils.i(TAG, " 拨打电话 ： " + info.toString());
            }

            @Override
            public void onChangeUserName(JxSDKInfo info) {
                LogUtils.i(TAG, " 修改昵称 ： " + info.toString());
            }

            @Override
            public void onDeleteUser(JxSDKInfo info) {
                LogUtils.i(TAG, " 删除用户 ： " + info.toString());

            }
        });
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E mBaseEvent) {
        // showSuccessView runs for every event, failures included. The failure tag and any unknown
        // tag both show a toast built from the event, and only the success tag shows none.
        showSuccessView();
        switch (mBaseEvent.actionTag) {
            case "action_status_success":
                break;
            case "action_status_faild":
                showToast(mBaseEvent);
                break;

            default:
                showToast(mBaseEvent);
                break;
        }
    }

    @Override
    protected JxSDKPresenter createPresenter() {
        return new JxSDKPresenter();
    }

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_jxsdk;
    }


    @OnClick({R.id.leftImage, R.id.mJxMessage, R.id.mJxHistory, R.id.mJXSetPassword, R.id.mJxTpPassword, R.id.mJxOutdoorUnit, R.id.mOpenDoor, R.id.addUserBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftImage:
                // The left image acts as the back button and finishes the screen.
                finish();
                break;
            case R.id.mJxMessage:
                break;
            case R.id.mJxHistory:
                break;
            case R.id.mJXSetPassword:
                break;
            case R.id.mJxTpPassword:
                // Each callback logs the same text as one of these titles, which pairs
                // onOpenCarmer with the first (UnlockRandomActivity) and onTakePhoto with the
                // second (UnlockQRActivity).
                final List<String> photoDialogTitie = new ArrayList<>();
                photoDialogTitie.add("生成开锁密码");
                photoDialogTitie.add("生成开锁二维码");
                PhotoDialogUtils.getInstance().showSelectDialog(this, new PhotoDialogUtils.ISelectDialogCallback() {
                    @Override
                    public void onOpenCarmer() {
                        LogUtils.i(TAG, "生成开锁密码 ");
                        Intent intent = new Intent(JxSDKActivity.this, UnlockRandomActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onTakePhoto() {
                        LogUtils.i(TAG, "生成开锁二维码");
                        Intent intent = new Intent(JxSDKActivity.this, UnlockQRActivity.class);
                        startActivity(intent);
                    }
                }, photoDialogTitie);
                break;
            case R.id.mJxOutdoorUnit:
                Intent intent = new Intent(JxSDKActivity.this, JXOutDoorDeviceActivity.class);
                startActivity(intent);
                break;
            case R.id.mOpenDoor:

                // The unlock goes straight to the CloudTalkUtils singleton rather than through the
                // presenter.
                CloudTalkUtils.getInstance().unLock();
                break;
            case R.id.addUserBtn:
                break;
        }
    }
}
