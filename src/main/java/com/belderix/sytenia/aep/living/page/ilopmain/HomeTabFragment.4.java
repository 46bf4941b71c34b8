package com.belderix.sytenia.aep.living.page.ilopmain;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.lorlara.module_device.bean.ListCategoryInfo;
import com.lorlara.module_device.dialog.DeviceFilterDialog;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.body.DevicePropertiesBody;
import com.sytenia.smarthome.zl_bg_project.interfaces.ClickOk;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnConnectListener;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.utils.ReflectHelper;
import com.belderix.sytenia.aep.living.page.scan.ScanActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.PluginManager;
import com.belderix.sytenia.aep.living.view.MyOnItemClickListener;
import com.belderix.sytenia.aep.living.view.MyOnLongClickListener;
import com.belderix.sytenia.aep.living.view.NewHtmlAdapter;
import com.belderix.sytenia.aep.utils.BaseUtils;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Home tab that lists the user's devices and turns their button presses into device property
 * requests. It also filters the list through two toggle buttons and a device-type dialog, and
 * opens the QR scanner after the camera permission check.
 */
public class HomeTabFragment extends Fragment implements OnConnectListener, OnEventSubscribeListener {

    private static String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};

    private TextView mRadioButtonLive;
    private TextView mRadioButtonUnLive;

    private NewHtmlAdapter htmlAdapterSearch;

    /**
     * Wires the search adapter so that item clicks open the device, and control buttons send a
     * property request built from the bean's platform, iotId and identifier field.
     */
    private void setHtmlAdapterSearchClick() {
        htmlAdapterSearch.setMyOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(UserDevicesBean userDevicesBean) {
                LogPlus.i("点击条目 htmlAdapter ：  " + userDevicesBean.toString());
                HomeTabFragment.this.myAdapterClick(userDevicesBean);
            }
        });

        htmlAdapterSearch.setMyOnItemLongClickListener(new MyOnLongClickListener() {
            @Override
            public void onLongClick(UserDevicesBean userDevicesBean) {
                LogPlus.i("长按条目 htmlAdapter  ");
            }
        });
        // Each handler catches and prints its own exceptions. A failure in one device's command
        // never reaches the adapter.
        htmlAdapterSearch.setOnDeviceClickListener(new NewHtmlAdapter.OnDeviceClickListene() {
            /**
             * 开关按钮点击
             * @param myBean
             * @param clickBoolean 参数 正为开，反之 为 关
             */
            @Override
            public void onOpenCloseClick(UserDevicesBean myBean, boolean clickBoolean, ClickOk clickOk) {
                LogPlus.i(" 开关按钮点击 " + myBean.toString());
                // Any null in this chain drops the click without feedback. The same guard protects
                // every handler, because RequestBean needs the platform and ReflectHelper needs
                // the attribute object.
                if (myBean != null && myBean.getPlatform() != null && myBean.getIdentifierData() != null && myBean.getIdentifierData().attribute != null) {
                    try {
                        Object attribute = myBean.getIdentifierData().attribute;
                        LogPlus.i("开关按钮点击  名字：" + myBean.getNickName() + " PK :" + myBean.getProductKey() + " 新参数 : " + attribute + " selected : " + clickBoolean);
                        DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(myBean.getPlatform());
                        Object setFieldValue = ReflectHelper.setFieldValue(attribute, clickBoolean ? 1 : 0);
                        // If ReflectHelper cannot produce a value, no request is sent and clickOk
                        // is never called, so the caller gets no callback for this click.
                        if(setFieldValue != null){
                            DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(myBean.getIotId(), setFieldValue);
                            setMyDeviceProperties(requestBean, paramsBean, clickOk);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCurtainOpenClick(UserDevicesBean myBean, ClickOk clickOk) {
                LogPlus.i(" 窗帘开启 ");
                if (myBean != null) {
                    try {
                        if (myBean.getPlatform() != null && myBean.getIdentifierData() != null && myBean.getIdentifierData().attribute != null) {
                            Object attribute = myBean.getIdentifierData().attribute;
                            LogPlus.i("窗帘开启  名字：" + myBean.getNickName() + " PK :" + myBean.getProductKey() + " 新参数 : " + attribute);
                            DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(myBean.getPlatform());
                            Object setFieldValue = ReflectHelper.setFieldValue(attribute, 1);
                            if(setFieldValue != null){
                                DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(myBean.getIotId(), setFieldValue);
                                setMyDeviceProperties(requestBean, paramsBean, clickOk);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCurtainCloseClick(UserDevicesBean myBean, ClickOk clickOk) {
                LogPlus.i(" 窗帘关闭 ");
                if (myBean != null) {
                    try {
                        if (myBean.getPlatform() != null && myBean.getIdentifierData() != null && myBean.getIdentifierData().attribute != null) {
                            Object attribute = myBean.getIdentifierData().attribute;
                            LogPlus.i("窗帘关闭  名字：" + myBean.getNickName() + " PK :" + myBean.getProductKey() + " 参数 : " + attribute);
                            DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(myBean.getPlatform());
                            Object setFieldValue = ReflectHelper.setFieldValue(attribute, 0);
                            if(setFieldValue != null){
                                DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(myBean.getIotId(), setFieldValue);
                                setMyDeviceProperties(requestBean, paramsBean, clickOk);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCurtainPauseClick(UserDevicesBean myBean, ClickOk clickOk) {
                try {
                    if (myBean != null && myBean.getPlatform() != null && myBean.getIdentifierData() != null && myBean.getIdentifierData().attribute != null) {
                        Object attribute = myBean.getIdentifierData().attribute;
                        LogPlus.i("窗帘停止  名字：" + myBean.getNickName() + " PK :" + myBean.getProductKey() + " 参数 : " + attribute);
                        DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(myBean.getPlatform());
                        // The curtain commands write 1 for open, 0 for close and 2 for pause into
                        // the same attribute field. Keep these three values in step with each
                        // other.
                        Object setFieldValue = ReflectHelper.setFieldValue(attribute, 2);
                        if(setFieldValue != null){
                            DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(myBean.getIotId(), setFieldValue);
                            setMyDeviceProperties(requestBean, paramsBean, clickOk);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSwitchButtonPlusClick(UserDevicesBean myBean, ClickOk clickOk) {
                LogPlus.i(" 温控开关加按钮 ");
                if (myBean != null && myBean.getPlatform() != null && myBean.getIdentifierData() != null && myBean.getIdentifierData().attribute != null
                        && myBean.getIdentifierData().switchValue != null) {
                    try {
                        // Temperature can only change while valueCode is 1. Otherwise the user is
                        // asked to turn the power on first and no request is made.
                        if (1 == myBean.getIdentifierData().valueCode) {
                            Object attribute = myBean.getIdentifierData().attribute;
                            LogPlus.i("温控开关加按钮  名字：" + myBean.getNickName() + " PK :" + myBean.getProductKey() + " 参数 : " + attribute + " 温度：" + myBean.getIdentifierData().switchValue);
                            DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(myBean.getPlatform());
                            // switchValue is display text such as "24°C". Removing the unit gives
                            // 24, and a plus click sends 25. Text that still isn't an integer
                            // throws NumberFormatException, which the catch below swallows, so
                            // nothing is sent.
                            int value = Integer.parseInt(myBean.getIdentifierData().switchValue.replace("°C", ""));
                            // Upper limit is 32. At 32 the click is silently ignored and clickOk
                            // is never invoked.
                            if (value + 1 <= 32) {
                                Object setFieldValue = ReflectHelper.setFieldValue(attribute, value + 1);
                                if(setFieldValue != null){
                                    DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(myBean.getIotId(), setFieldValue);
                                    setMyDeviceProperties(requestBean, paramsBean, clickOk);
                                }

                            }
                        } else {
                            BaseUtils.showShortToast(getActivity(), "请先打开电源");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSwitchBtnClick(UserDevicesBean myBean, ClickOk clickOk) {
                LogPlus.i(" 温控开关中间按钮 ");
                if (myBean != null && myBean.getPlatform() != null && myBean.getIdentifierData() != null && myBean.getIdentifierData().attribute != null
                        && myBean.getIdentifierData().TemperaturePowerSwitch != null) {
                    try {
                        Object attribute = myBean.getIdentifierData().TemperaturePowerSwitch;
                        LogPlus.i("温控开关中间按钮  名字：" + myBean.getNickName() + " PK :" + myBean.getProductKey() + " 参数 : " + attribute);
                        DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(myBean.getPlatform());
                        // Toggles power by sending 1 minus valueCode, assuming valueCode is 0 or
                        // 1: on (1) sends 0, off (0) sends 1. The field written is
                        // TemperaturePowerSwitch, not attribute, though the guard above still
                        // requires attribute to be non-null.
                        Object setFieldValue = ReflectHelper.setFieldValue(attribute, 1 - myBean.getIdentifierData().valueCode);
                        if(setFieldValue != null){
                            DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(myBean.getIotId(), setFieldValue);
                            setMyDeviceProperties(requestBean, paramsBean, clickOk);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSwitchBtnLessClick(UserDevicesBean myBean, ClickOk clickOk) {
                LogPlus.i(" 温控开关减按钮 ");
                if (myBean != null && myBean.getPlatform() != null && myBean.getIdentifierData() != null && myBean.getIdentifierData().attribute != null
                        && myBean.getIdentifierData().switchValue != null) {
                    try {
                        Object attribute = myBean.getIdentifierData().attribute;
                        if (1 == myBean.getIdentifierData().valueCode) {
                            LogPlus.i("温控开关减按钮  名字：" + myBean.getNickName() + " PK :" + myBean.getProductKey() + " 参数 : " + attribute);
                            DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(myBean.getPlatform());
                            int value = Integer.parseInt(myBean.getIdentifierData().switchValue.replace("°C", ""));
                            // Lower limit is 16, the counterpart of the 32 cap on the plus button.
                            // At 16 the click does nothing.
                            if (value - 1 >= 16) {
                                Object setFieldValue = ReflectHelper.setFieldValue(attribute, value - 1);
                                if(setFieldValue != null){
                                    DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(myBean.getIotId(), setFieldValue);
                                    setMyDeviceProperties(requestBean, paramsBean, clickOk);
                                }
                            }
                        } else {
                            BaseUtils.showShortToast(getActivity(), "请先打开电源");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }


            // Handled exactly like a normal item click.
            @Override
            public void oncicleNoClick(UserDevicesBean userDevicesBean) {
                LogPlus.i("点击条目 htmlAdapter oncicleNoClick ：  " + userDevicesBean.toString());
                HomeTabFragment.this.myAdapterClick(userDevicesBean);
            }
        });
    }


    /**
     * Wires the two filter toggles so that at least one of them stays selected. Every accepted
     * change reapplies the filter.
     */
    private void initRadioGroup() {
        if (mRadioButtonLive != null) {
            mRadioButtonLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRadioButtonLive.isSelected()){
                        // Clicking a selected button is ignored unless the other one is also
                        // selected. In that case no filter or refresh runs.
                        if(canPass()){
                            mRadioButtonLive.setSelected(false);
                            setFifterData();
                            // The device list is only refetched when
                            // SecondCommonInfo.getProjectType() is false. It runs after
                            // setFifterData so that the fetch sees the new selection.
                            if (!SecondCommonInfo.getProjectType()) {
                                getCicleMessageList(RefreshType.Refresh);
                            }
                        }
                    }else {
                        mRadioButtonLive.setSelected(true);
                        setFifterData();
                        if (!SecondCommonInfo.getProjectType()) {
                            getCicleMessageList(RefreshType.Refresh);
                        }
                    }
                }
            });
        }

        if (mRadioButtonUnLive != null) {
            mRadioButtonUnLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRadioButtonUnLive.isSelected()){
                        if(canPass()){
                            mRadioButtonUnLive.setSelected(false);
                            setFifterData();
                            if (!SecondCommonInfo.getProjectType()) {
                                getCicleMessageList(RefreshType.Refresh);
                            }
                        }
                    }else {
                        mRadioButtonUnLive.setSelected(true);
                        setFifterData();
                        if (!SecondCommonInfo.getProjectType()) {
                            getCicleMessageList(RefreshType.Refresh);
                        }
                    }
                }
            });
        }
    }

    // A button may only be deselected while both are selected, so one always stays on
    private boolean canPass() {
        return  mRadioButtonLive.isSelected() && mRadioButtonUnLive.isSelected();
    }

    private DeviceFilterDialog deviceFilterDialog;

    private SpinnerAdapter spinnerAdapter;

    /**
     * 初始化Spinner房间列表数据，并set过滤
     */
    private void setSpinnerData(CopyOnWriteArrayList<ListCategoryInfo.ArrayBean> arrayBeans) {
        // A null list leaves both the filter dialog and the spinner unchanged.
        if (arrayBeans != null) {
            // deviceFilterDialog must already be created before this runs, because it is used
            // without a null check.
            deviceFilterDialog.setDeviceTypeList(arrayBeans);
            setOnDeviceFilterListener();
            // The spinner is optional. Without an adapter only the filter dialog gets the
            // categories.
            if (spinnerAdapter != null) {
                spinnerAdapter.setDataList(arrayBeans);
                initSpinnerWindow();
            }
        }
    }

    private void checkCameraPermission() {
        int i = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA);
        if (i != PackageManager.PERMISSION_GRANTED) {
            // Below API 23 there is no runtime request. If the permission is missing there, the
            // click does nothing.
            if (Build.VERSION.SDK_INT >= 23) {
                // Request code 1 must match the case in onRequestPermissionsResult that starts
                // ScanActivity.
                requestPermissions(PERMISSIONS_CAMERA, 1);
            }
        } else {
            Intent intent = new Intent(BaseUtils.getApplicationContext(), ScanActivity.class);
            // The same extra is set in onRequestPermissionsResult. Change both together so a scan
            // opens the same way with or without a prior prompt.
            intent.putExtra("TextShow", false);

            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before indexing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(BaseUtils.getApplicationContext(), ScanActivity.class);
                    intent.putExtra("TextShow", false);

                    startActivity(intent);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showShortToast(getActivity(), "您拒绝了授权,导致应用无法正常使用扫一扫，可以在系统设置中开启相机权限");
                        }
                    });
                }
                break;
            // Only logs. No scan is started for this request code.
            case 99:
                LogPlus.i("摄像头权限申请成功");
                break;
        }
    }

    private void initHtmlSource() {
        // Ensures the "source" resources are present, downloading them when missing, through the
        // shared PluginManager instance.
        PluginManager.getInstance().checkPathAndDownload("source");
    }

}
