package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.TestData;
import com.sytenia.smarthome.zl_bg_project.contract.IChooseAdressContract;
import com.sytenia.smarthome.zl_bg_project.presenters.ChooseAdressPresenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

/**
 * Screen that hands address data back to its caller: initView shows a toast and at once calls
 * onResult. onResult puts TestData's address data into the result Intent under
 * CHOOSEADRESS_STRING, sets result code CHOOSEADRESS_RESULTCODE and finishes, so the caller
 * receives a result without any user input on this screen.
 */
public class ChooseAdressActivity extends BaseFragmentActivity<ChooseAdressPresenter> implements IChooseAdressContract.IView {

    public static final int CHOOSEADRESS_REQUESTCODE = 168;
    public static final int CHOOSEADRESS_RESULTCODE  = 169;
    /**
     * Key of the Serializable address extra in the result bundle; a caller reading the result must
     * use the same key.
     */
    public static final String CHOOSEADRESS_STRING = "chooseadress_string";

    @Override
    protected void initView() {
        showToast("界面未确定，选择地址界面未确定，新增地址界面未确定");

        onResult();

    }


    @Override
    protected int returnLayoutId() {
        return R.layout.activity_repairthistorylist;
    }

    @Override
    protected void onRetryClick() {

    }

    @Override
    protected ChooseAdressPresenter createPresenter() {
        return new ChooseAdressPresenter();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E message) {

    }

    @Override
    public void onResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CHOOSEADRESS_STRING,new TestData().getAddressData());
        intent.putExtras(bundle);
        // The result code is 169 rather than RESULT_OK, so a caller that only checks for RESULT_OK
        // will not treat this as a success.
        setResult(CHOOSEADRESS_RESULTCODE,intent);
        LogPlus.i(" onKeyDown : " );
        finish();
    }
}
