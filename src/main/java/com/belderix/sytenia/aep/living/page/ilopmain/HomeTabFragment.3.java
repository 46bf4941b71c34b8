package com.belderix.sytenia.aep.living.page.ilopmain;

import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.lorlara.module_device.Constants;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.body.DevicePropertiesBody;
import com.sytenia.smarthome.zl_bg_project.interfaces.ClickOk;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnConnectListener;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener;
import com.sytenia.smarthome.zl_bg_project.utils.ReflectHelper;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.view.MyOnItemClickListener;
import com.belderix.sytenia.aep.living.view.MyOnLongClickListener;
import com.belderix.sytenia.aep.living.view.NewHtmlAdapter;
import com.belderix.sytenia.aep.utils.BaseUtils;
import library.common.other.SharedPrefsUtil;

/**
 * Shows the user's devices as a list or a grid and turns taps on the item controls into
 * property-change requests.
 */
public class HomeTabFragment extends Fragment implements OnConnectListener, OnEventSubscribeListener {

    private NewHtmlAdapter htmlAdapterTwo;
    private RecyclerView mRecyclerViewTwo;

    private ImageView grid_line_change;



    // 换列表样式
    private void changeLayout(boolean isGraid) {
        // The choice is saved first so the same style can be restored the next time.
        SharedPrefsUtil.getInstance().putBooleanValue("share_data", Constants.Companion.getIsGraidList(), isGraid);
        //是否是网格
        if (isGraid) {
            // The item layout is fixed when the adapter is built, so changing the style needs a
            // new adapter rather than just a new layout manager.
            htmlAdapterTwo = new NewHtmlAdapter(getActivity(), com.sytenia.smarthome.R.layout.device_fragment_grid_list_item);
            // Two columns are used in grid mode.
            mRecyclerViewTwo.setLayoutManager(new GridLayoutManager(getContext(), 2));
            ((SimpleItemAnimator) mRecyclerViewTwo.getItemAnimator()).setSupportsChangeAnimations(false);
            grid_line_change.setImageResource(com.sytenia.smarthome.R.mipmap.module_device_change_list);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            //设置 recyclerview 布局方式为纵向布局
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewTwo.setLayoutManager(linearLayoutManager);
            htmlAdapterTwo = new NewHtmlAdapter(getActivity(), com.sytenia.smarthome.R.layout.device_fragment_linear_list_item);
            grid_line_change.setImageResource(com.sytenia.smarthome.R.mipmap.module_device_change_grid);
        }
        htmlAdapterTwo.notifyItemInserted(0);
        mRecyclerViewTwo.setAdapter(htmlAdapterTwo);
        // These run after the new adapter is set because they act on htmlAdapterTwo. The old
        // adapter's data and listeners do not carry over.
        setListGridChange();
        setFifterData();
        // Listeners belong to the adapter instance, so they have to be attached again every time
        // the adapter is replaced.
        setOnAdapterTwoClickListener();
    }

    // 设置 条目点击事件
    private void setOnAdapterTwoClickListener() {
        // Attaches every callback to the current htmlAdapterTwo. Call this again after any change
        // of adapter.
        htmlAdapterTwo.setMyOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(UserDevicesBean bean) {
                LogPlus.i("点击条目 htmlAdapter ：  " + bean.toString());
                myAdapterClick(bean);
            }
        });
        htmlAdapterTwo.setMyOnItemLongClickListener(new MyOnLongClickListener() {
            @Override
            public void onLongClick(UserDevicesBean bean) {
                LogPlus.i("长按条目 htmlAdapter  ");
            }
        });
        // Each device control builds a request for the device's platform, writes the new value
        // into its model object by reflection, and sends it for its iotId together with clickOk.
        htmlAdapterTwo.setOnDeviceClickListener(new NewHtmlAdapter.OnDeviceClickListene() {
            @Override
            public void onOpenCloseClick(UserDevicesBean bean, boolean selected, ClickOk clickOk) {

                LogPlus.i(" 开关按钮点击 " + bean.toString());
                if (bean == null) return;
                // Without a platform the request cannot be built, and without an attribute there
                // is no property to write, so the click is ignored.
                if (bean.getPlatform() == null || bean.getIdentifierData() == null || bean.getIdentifierData().attribute == null) {
                    return;
                }
                try {
                    //1.组装修改后的物模型对象
                    Object attribute = bean.getIdentifierData().attribute;
                    LogPlus.i("开关按钮点击 " + " 名字：" + bean.getNickName() + " PK :" + bean.getProductKey() + " 新参数 : " + attribute + " selected : " + selected);
                    DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(bean.getPlatform());
                    // The switch state maps to 1 when selected and 0 otherwise. A null result from
                    // setFieldValue means nothing is sent.
                    Object setValue = ReflectHelper.setFieldValue(attribute, selected ? 1 : 0);
                    if (setValue != null) {
                        //2.构建设备参数 修改属性
                        DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(bean.getIotId(), setValue);
                        setMyDeviceProperties(requestBean, paramsBean, clickOk);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCurtainOpenClick(UserDevicesBean bean, ClickOk clickOk) {
                LogPlus.i(" 窗帘开启 ");
                if (bean == null) return;
                try {
                    //判断是否有平台参数
                    if (bean.getPlatform() == null || bean.getIdentifierData() == null || bean.getIdentifierData().attribute == null) {
                        return;
                    }
                    //1.组装修改后的物模型对象
                    Object attribute = bean.getIdentifierData().attribute;
                    LogPlus.i("窗帘开启 " + " 名字：" + bean.getNickName() + " PK :" + bean.getProductKey() + " 新参数 : " + attribute);
                    DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(bean.getPlatform());
                    // The curtain commands write one value to the same attribute: 1 opens, 0
                    // closes and 2 pauses (see the handlers below).
                    Object setValue = ReflectHelper.setFieldValue(attribute, 1);
                    if (setValue != null) {
                        //2.构建设备参数 修改属性
                        DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(bean.getIotId(), setValue);
                        setMyDeviceProperties(requestBean, paramsBean, clickOk);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCurtainCloseClick(UserDevicesBean bean, ClickOk clickOk) {
                LogPlus.i(" 窗帘关闭 ");
                if (bean == null) return;
                try {
                    //判断是否有平台参数
                    if (bean.getPlatform() == null || bean.getIdentifierData() == null || bean.getIdentifierData().attribute == null) {
                        return;
                    }
                    //1.组装修改后的物模型对象
                    Object attribute = bean.getIdentifierData().attribute;
                    LogPlus.i("窗帘关闭 " + " 名字：" + bean.getNickName() + " PK :" + bean.getProductKey() + " 参数 : " + attribute);
                    DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(bean.getPlatform());
                    Object setValue = ReflectHelper.setFieldValue(attribute, 0);
                    if (setValue != null) {
                        //2.构建设备参数 修改属性
                        DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(bean.getIotId(), setValue);
                        setMyDeviceProperties(requestBean, paramsBean, clickOk);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCurtainPauseClick(UserDevicesBean bean, ClickOk clickOk) {
                if (bean == null) return;
                try {
                    //判断是否有平台参数
                    if (bean.getPlatform() == null || bean.getIdentifierData() == null || bean.getIdentifierData().attribute == null) {
                        return;
                    }
                    //1.组装修改后的物模型对象
                    Object attribute = bean.getIdentifierData().attribute;
                    LogPlus.i("窗帘停止 " + " 名字：" + bean.getNickName() + " PK :" + bean.getProductKey() + " 参数 : " + attribute);
                    DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(bean.getPlatform());
                    Object setValue = ReflectHelper.setFieldValue(attribute, 2);
                    if (setValue != null) {
                        //2.构建设备参数 修改属性
                        DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(bean.getIotId(), setValue);
                        setMyDeviceProperties(requestBean, paramsBean, clickOk);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onSwitchButtonPlusClick(UserDevicesBean bean, ClickOk clickOk) {
                LogPlus.i(" 温控开关加按钮 ");
                if (bean == null) return;
                if (bean.getPlatform() == null || bean.getIdentifierData() == null || bean.getIdentifierData().attribute == null || bean.getIdentifierData().switchValue == null) {
                    return;
                }
                try {
                    // A valueCode of 1 means the thermostat is powered on. Otherwise the
                    // temperature is left alone and the user is asked to turn the power on.
                    if (1 == bean.getIdentifierData().valueCode) {
                        //1.组装修改后的物模型对象
                        Object attribute = bean.getIdentifierData().attribute;
                        LogPlus.i("温控开关加按钮 " + " 名字：" + bean.getNickName() + " PK :" + bean.getProductKey() + " 参数 : " + attribute + " 温度：" + bean.getIdentifierData().switchValue);
                        DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(bean.getPlatform());
                        // switchValue holds text such as "25°C". Stripping the unit and adding one
                        // gives 26. Text that does not parse throws, the catch below swallows it,
                        // and nothing is sent.
                        int plus = Integer.parseInt(bean.getIdentifierData().switchValue.replace("°C", "")) + 1;
                        // 32 is the upper limit. At "32°C" the result 33 makes this return
                        // quietly, with no toast and no request.
                        if (plus > 32) return;
                        Object setValue = ReflectHelper.setFieldValue(attribute, plus);
                        if (setValue != null) {
                            //2.构建设备参数 修改属性
                            DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(bean.getIotId(), setValue);
                            setMyDeviceProperties(requestBean, paramsBean, clickOk);
                        }
                    } else {
                        BaseUtils.showShortToast(getActivity(), "请先打开电源");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSwitchBtnClick(UserDevicesBean bean, ClickOk clickOk) {
                LogPlus.i(" 温控开关中间按钮 ");
                if (bean == null) return;
                if (bean.getPlatform() == null || bean.getIdentifierData() == null || bean.getIdentifierData().attribute == null || bean.getIdentifierData().TemperaturePowerSwitch == null) {
                    return;
                }
                try {
                    //1.组装修改后的物模型对象
                    Object attribute = bean.getIdentifierData().TemperaturePowerSwitch;
                    LogPlus.i("温控开关中间按钮 " + " 名字：" + bean.getNickName() + " PK :" + bean.getProductKey() + " 参数 : " + attribute);
                    DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(bean.getPlatform());
                    // 取反当前电源状态
                    Object setValue = ReflectHelper.setFieldValue(attribute, (1 - bean.getIdentifierData().valueCode));
                    if (setValue != null) {
                        //2.构建设备参数 修改属性
                        DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(bean.getIotId(), setValue);
                        setMyDeviceProperties(requestBean, paramsBean, clickOk);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSwitchBtnLessClick(UserDevicesBean bean, ClickOk clickOk) {
                LogPlus.i(" 温控开关减按钮 ");
                if (bean == null) return;
                if (bean.getPlatform() == null || bean.getIdentifierData() == null || bean.getIdentifierData().attribute == null || bean.getIdentifierData().switchValue == null) {
                    return;
                }
                try {
                    Object attribute = bean.getIdentifierData().attribute;
                    if (1 == bean.getIdentifierData().valueCode) {
                        //1.组装修改后的物模型对象
                        LogPlus.i("温控开关减按钮 " + " 名字：" + bean.getNickName() + " PK :" + bean.getProductKey() + " 参数 : " + attribute);
                        DevicePropertiesBody.RequestBean requestBean = new DevicePropertiesBody.RequestBean(bean.getPlatform());
                        // For example "20°C" gives 19.
                        int less = Integer.parseInt(bean.getIdentifierData().switchValue.replace("°C", "")) - 1;
                        // 16 is the lower limit. At "16°C" the result 15 makes this return
                        // quietly, with no request sent.
                        if (less < 16) return;
                        Object setValue = ReflectHelper.setFieldValue(attribute, less);
                        if (setValue != null) {
                            //2.构建设备参数 修改属性
                            DevicePropertiesBody.ParamsBean paramsBean = new DevicePropertiesBody.ParamsBean(bean.getIotId(), setValue);
                            setMyDeviceProperties(requestBean, paramsBean, clickOk);
                        }
                    } else {
                        BaseUtils.showShortToast(getActivity(), "请先打开电源");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void oncicleNoClick(UserDevicesBean bean) {
                LogPlus.i("点击条目 htmlAdapter oncicleNoClick ：  " + bean.toString());
                myAdapterClick(bean);
            }
        });
    }

    public void outDeviceFresh() {
        // The loading state is ended before the data is reloaded.
        endLoading();
        refresh_data();
    }


}
