/*
 * A settings screen with a switch that controls a floating layer and stores that choice as the
 * boolean "FloatingLayerClose" in the "sp_noclear_file" preferences; other rows open the about
 * page, clear a local web folder after a confirm dialog, and show privacy and agreement pages.
 * initView fills the view fields and sets the switch from the stored flag, and setListener wires
 * the rows and registers with the FloatingLayer singleton. The singleton calls back into the
 * switch, so the switch also follows the layer when it opens or closes elsewhere. onDestroy
 * removes that listener again.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.brarovel.multichannepackaging.AppMessage;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.contract.IUserPrivateSettingContract;
import com.sytenia.smarthome.zl_bg_project.presenters.UserPrivateSettingPresenter;
import com.belderix.sytenia.aep.living.page.about.AboutActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.my.module.jsbridge.pluginManager.FilesDeleteUtils;
import com.belderix.sytenia.aep.living.utils.ManagerLocalAdress;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.mymvvm.common.helper.ARouterJumperHelperKt;
import com.my.mymvvm.common.proxy.TouchProxyHelper;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.other.SharedPrefsUtil;
import library.common.view.FloatingLayer;

public class UserPrivateSettingActivity extends BaseFragmentActivity<UserPrivateSettingPresenter> implements IUserPrivateSettingContract.IView {

    /**
     * Its checked state is set from the stored flag, by user taps, and by FloatingLayer callbacks.
     */
    private Switch  onlneEnable;
    private TextView about_app_tv;
    private RelativeLayout about_app_rl;

    private RelativeLayout clean_cache_rl;
    private RelativeLayout privacy_policy_rl, user_agreement_rl;

    /**
     * Used only to find the folder that the clear-cache row deletes.
     */
    private ManagerLocalAdress mManagerLocalAdress;
    private SweetAlertDialogUtils mSweetAlertDialogUtils;

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_userprivatesetting;
    }

    @Override
    protected void initView() {
        onlneEnable = (Switch) this.findViewById(R.id.onlneEnable);
        about_app_tv = (TextView) this.findViewById(R.id.about_app_tv);
        about_app_rl = (RelativeLayout) this.findViewById(R.id.about_app_rl);

        clean_cache_rl = (RelativeLayout) this.findViewById(R.id.clean_cache_rl);

        privacy_policy_rl = (RelativeLayout) this.findViewById(R.id.privacy_policy_rl);
        user_agreement_rl = (RelativeLayout) this.findViewById(R.id.user_agreement_rl);

        // The label is a fixed prefix plus the app name that AppMessage reports for this context.
        about_app_tv.setText("关于" + AppMessage.getInstance(this).getAppName(this));

        mManagerLocalAdress = new ManagerLocalAdress(UserPrivateSettingActivity.this);
        mSweetAlertDialogUtils = new SweetAlertDialogUtils(UserPrivateSettingActivity.this);

        LogPlus.i("Constants.FloatingLayerClose 1 : FloatingLayerClose");
        // Defaults to true when the key is absent, so the switch starts checked until the user
        // turns the layer off once.
        boolean dialogCanShow = SharedPrefsUtil.getInstance().getBooleanValue("sp_noclear_file", "FloatingLayerClose", true);
        LogPlus.i("Constants.FloatingLayerClose  dialogCanShow: " + dialogCanShow);
        if (dialogCanShow) {
            onlneEnable.setChecked(true);
        } else {
            onlneEnable.setChecked(false);
        }


    }

    @Override
    protected void setListener() {
        super.setListener();

        // Taps save the new state before the layer is shown or dismissed, so the stored flag and
        // the layer agree.
        onlneEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // 关键行: 是否是用户触发的事件
                if (!buttonView.isPressed())
                    return;
                if (isChecked) {
                    onlneEnable.setChecked(true);
                    LogPlus.i("Constants.FloatingLayerClose 2 : FloatingLayerClose");
                    SharedPrefsUtil.getInstance().putBooleanValue("sp_noclear_file", "FloatingLayerClose", true);
                    FloatingLayer.getInstance().show(UserPrivateSettingActivity.this);
                } else {
                    onlneEnable.setChecked(false);
                    LogPlus.i("Constants.FloatingLayerClose 3 : FloatingLayerClose");
                    SharedPrefsUtil.getInstance().putBooleanValue("sp_noclear_file", "FloatingLayerClose", false);
                    FloatingLayer.getInstance().dissMiss();
                }

            }
        });


        about_app_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserPrivateSettingActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });

        clean_cache_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Files are deleted only in click_confirm; cancel does nothing. The folder path
                // gets a trailing "/" before FilesDeleteUtils receives it.
                mSweetAlertDialogUtils.choose_dialog(3, "清除本地缓存", "确认清除本地缓存？", true, new SweetAlertDialogCallback() {
                    @Override
                    public void click_confirm() {
                        FilesDeleteUtils.DeleteFolder(mManagerLocalAdress.getWebjsadress() + "/");
                        BaseUtils.showShortToast(UserPrivateSettingActivity.this, "清除成功");
                    }

                    @Override
                    public void click_cancel() {

                    }
                });
            }
        });

        // Lets the singleton layer push its visible state back into the switch. These setChecked
        // calls are not presses, so the guard above keeps them from writing the preference.
        FloatingLayer.getInstance().setListener(new FloatingLayer.FloatingLayerListener() {
            @Override
            public void onShow() {
                // The null checks guard callbacks that could arrive when the switch field is not
                // set.
                if (onlneEnable != null) {
                    onlneEnable.setChecked(true);
                }
            }

            @Override
            public void onClose() {
                if (onlneEnable != null) {
                    onlneEnable.setChecked(false);
                }
            }
        });

        privacy_policy_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The document path contains the app key from the smart proxy, so each app key
                // opens its own privacy page. The agreement row below builds its path the same
                // way.
                String url = "https://smarthome-docs.example/App/Documents/" + TouchProxyHelper.Companion.getOldSmartProxy().getAppKey() + "/PrivacyPolicy.html";
                ARouterJumperHelperKt.JumpToShowHtmlActivity(url);
            }
        });

        user_agreement_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://smarthome-docs.example/App/Documents/" + TouchProxyHelper.Companion.getOldSmartProxy().getAppKey() + "/UserAgreement.html";
                ARouterJumperHelperKt.JumpToShowHtmlActivity(url);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cleared before the base teardown so the singleton stops holding, and calling into, this
        // activity once it is destroyed.
        FloatingLayer.getInstance().setListener(null);
        super.onDestroy();
    }

    /**
     * This screen reacts to no events.
     */
    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {
    }

    @Override
    protected UserPrivateSettingPresenter createPresenter() {
        return new UserPrivateSettingPresenter();
    }
}
