package com.belderix.sytenia.aep.living.page.ilopmain;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.aliyun.iot.aep.component.router.Router;
import com.norvidor.datapassthroughv2.BLNetworkParser;
import com.norvidor.datapassthroughv2.SmartCtrlUtils;
import com.norvidor.datapassthroughv2.data.ScanDevice;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.google.android.material.appbar.AppBarLayout;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.info.ExternalTokenInfo;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnConnectListener;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.belderix.sytenia.aep.living.lechange.view.LechangeShowActivity;
import com.belderix.sytenia.aep.living.page.account.DeviceDetailsActivity;
import com.belderix.sytenia.aep.living.page.device.LockActivity;
import com.belderix.sytenia.aep.living.page.device.QualerixWebControlActivity;
import com.belderix.sytenia.aep.living.page.device.WebControl;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.sdk.AlibabaPushManager;
import com.belderix.sytenia.aep.living.service.UserService;
import com.belderix.sytenia.aep.living.utils.AliInfoManager;
import com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.DialogUtils;
import com.belderix.sytenia.aep.living.utils.PlatformTokenCallBack;
import com.belderix.sytenia.aep.living.utils.PluginManager;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.view.ConstraintHeightListView;
import com.belderix.sytenia.aep.living.view.NeedUpdateDeviceListAdapter;
import com.belderix.sytenia.aep.living.xmunit.XMShowActivity;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventMessage;
import com.belderix.sytenia.aep.utils.EventRefreshScene;
import com.ruffian.library.RTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab screen. Between onStart and onStop it listens to UserService for connect and subscribe
 * events; it also handles EventBus messages, device taps and the firmware update list.
 */
public class HomeTabFragment extends Fragment implements OnConnectListener, OnEventSubscribeListener {
    public static String TAG = "HomeTabFragment";

    private ImageView home_icon_updown;
    private TextView home_text_icon;
    private AlertDialog show_update_dialog;
    public AliInfoManager mAliInfoManager;
    private DateJsonParse mDateJsonParse;
    private DialogUtils mDialogUtils;
    private PopupWindow mRightWindow;
    private PopupWindow mhomeSelectWindow;
    private TextView news_red_point;
    private ViewPager scene_viewpager;
    private String style = "";
    private ArrayList<ScanDevice> smartCtrlDevices = new ArrayList<>();


    private CopyOnWriteArrayList<UserDevicesBean> need_check_verDevicelist = new CopyOnWriteArrayList<UserDevicesBean>();

    private CopyOnWriteArrayList<UserDevicesBean> need_update_Devicelist = new CopyOnWriteArrayList<UserDevicesBean>();

    private NeedUpdateDeviceListAdapter mNeedUpdateDeviceListAdapter;

    /**
     * Opens the control page for a tapped device based on its pageType. "2" or empty goes through
     * the router by product key, "3" opens a web control page, and "1" opens a native page chosen
     * by product key or platform. Any other value, including null, only shows a toast. The loading
     * dialog is dismissed first, so it is closed on every path, including the early returns.
     */
    private void choose_deviceTypeTogo(UserDevicesBean mUserDevicesBean) {
        dis_miss_loaddialog();
        Bundle bundle = new Bundle();
        bundle.putString("iotId", mUserDevicesBean.getIotId());
        bundle.putString("devicename", mUserDevicesBean.getNickName());
        bundle.putString("categoryImage", mUserDevicesBean.getCategory());
        bundle.putString("pk", mUserDevicesBean.getProductKey());
        if (getActivity() == null) {
            return;
        }
        // The constant is on the left of each equals, so a null pageType cannot throw and falls
        // through to the final else branch.
        if (("2".equals(mUserDevicesBean.getPageType())) ||
                ("".equals(mUserDevicesBean.getPageType()))) {
            Router.getInstance().toUrl(getActivity(), "link://router/" + mUserDevicesBean.getProductKey(), bundle);
        } else if ("3".equals(mUserDevicesBean.getPageType())) {
            // The whole bean goes both as JSON under "allDeviceData" and as a Serializable under
            // "device_info".
            String data = GsonUtils.gsonToString(mUserDevicesBean);
            LogPlus.i(TAG, "用户点击 send to all_device_data data:" + data);
            Intent intent_showwebcontrol = null;
            if("6".equals(mUserDevicesBean.getPlatform())){
                LogPlus.e("用户点击 若琪设备 ");
                // Platform "6" devices open only when the ownership check passes and the status is
                // "1". Otherwise a toast is shown and nothing is started.
                if(!SecondCommonInfo.checkOwnd()){
                    LogPlus.e("用户点击 若琪设备 该设备在分享家下不支持APP操作 ");
                    // 分享家设备不支持APP操作
                    BaseUtils.showShortToast(getActivity(), "该设备在分享家下不支持APP操作");
                    return;
                }
                if("1".equals(mUserDevicesBean.getStatus())){
                    intent_showwebcontrol = new Intent(this.getActivity(), QualerixWebControlActivity.class);
                }else{
                    LogPlus.e("用户点击 若琪设备 设备离线 ");
                    BaseUtils.showShortToast(getActivity(), "设备离线！");
                    return;
                }
            }else{
                intent_showwebcontrol = new Intent(getActivity(), WebControl.class);
            }
            // Every branch that would leave the intent null has already returned, so it is
            // non-null here.
            final Intent finalIntent_showwebcontrol = intent_showwebcontrol;
            Bundle webBundle = new Bundle();
            webBundle.putSerializable("device_info", mUserDevicesBean);
            webBundle.putString("allDeviceData", data);
            webBundle.putString("address", mUserDevicesBean.getPageAddress());
            webBundle.putString("style", style);
            // Platform "10" looks up the scanned device whose mac equals the iotId. The loop does
            // not break, so the last match wins. With no match, null is passed to setData and
            // stored under "scanDevice".
            if ("10".equals(mUserDevicesBean.getPlatform())){
                ScanDevice mScanDevice = null;
                for (int i = 0; i < smartCtrlDevices.size(); i++) {
                    if(!TextUtils.isEmpty(mUserDevicesBean.getIotId()) && mUserDevicesBean.getIotId().equals(smartCtrlDevices.get(i).mac)){
                        mScanDevice = smartCtrlDevices.get(i);
                    }
                }
                ScanDevice finalScanDevice = mScanDevice;
                // The dispatch runs on the io scheduler. Its result is not used, and the web page
                // below is started without waiting for it.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        String dataSync = SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.setData(finalScanDevice, "a5a55a5ab2c00100040000000000"));
                        emitter.onNext(dataSync);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(String result) {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                webBundle.putSerializable("scanDevice", mScanDevice);
            }
            finalIntent_showwebcontrol.putExtras(webBundle);
            startActivity(finalIntent_showwebcontrol);
        } else if ("1".equals(mUserDevicesBean.getPageType())) {
            String pk = bundle.getString("pk");
            // This product key always opens the lock page, whatever the platform or online status.
            if ("a1XSqCLLKJ2".equals(pk)) {
                Intent intent_showlock = new Intent(getActivity(), LockActivity.class);
                intent_showlock.putExtra("device_info", mUserDevicesBean);
                startActivity(intent_showlock);
            } else if("2".equals(mUserDevicesBean.getPlatform())){
                LogPlus.e("用户点击 雄迈  ");
                // Platforms "2" and "3" open only when the status is "1"; otherwise "设备离线！" is
                // shown.
                if("1".equals(mUserDevicesBean.getStatus())){
                    LogPlus.e("用户点击 雄迈  show ");
                    Intent intent_showxmip = new Intent(getActivity(), XMShowActivity.class);
                    intent_showxmip.putExtra("address", mUserDevicesBean.getPageAddress());
                    intent_showxmip.putExtra("device_info", mUserDevicesBean);
                    startActivity(intent_showxmip);
                }else{
                    LogPlus.e("用户点击 雄迈  设备离线 ");
                    BaseUtils.showShortToast(getActivity(), "设备离线！");
                }
            }else if("3".equals(mUserDevicesBean.getPlatform())){
                if("1".equals(mUserDevicesBean.getStatus())){
                    LogPlus.e("用户点击 乐橙设备 show ");
                    // 获取乐橙leChangetoken
                    UserDeviceServer.getInstance().getOtherPlatformToken("3", new PlatformTokenCallBack() {
                        @Override
                        public void getPlatformTokenSuccess(String platform, ExternalTokenInfo mExternalTokenInfo) {
                            if(mExternalTokenInfo != null && !TextUtils.isEmpty(mExternalTokenInfo.token)){
                                String token = mExternalTokenInfo.token;
                                LogPlus.e("AddScanA 网络中 获取第三方token 成功");
                                SharedPrefsUtil.getInstance().putValue("share_data", "lechangetoken", token);
                            }
                            Intent intent = new Intent(getActivity(), LechangeShowActivity.class);
                            intent.putExtra("address", mUserDevicesBean.getPageAddress());
                            intent.putExtra("device_info", mUserDevicesBean);
                            intent.putExtra("TYPE",1);
                            startActivity(intent);
                        }
                    });
                }else{
                    LogPlus.e("用户点击 乐橙设备 设备离线 ");
                    BaseUtils.showShortToast(getActivity(), "设备离线！");
                }
            }else {
                LogPlus.e("用户点击 该设备无控制面板 ");
                BaseUtils.showShortToast(getActivity(), "该设备无控制面板");
            }
        } else {
            LogPlus.e("用户点击 该设备无控制面板 ");
            BaseUtils.showShortToast(getActivity(), "该设备无控制面板");
        }

    }

    /**
     * Builds the update list dialog once. The confirm button is relabelled "取消" and the cancel
     * button is hidden, so a single button closes it. Touching outside does not close it, so the
     * user must pick a device or press that button.
     */
    private void initUpdateDevices() {
        if (getActivity() == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(com.sytenia.smarthome.R.layout.need_update_devices_popw, null, false);
        ConstraintHeightListView needupdatedevices_listview = (ConstraintHeightListView) view.findViewById(com.sytenia.smarthome.R.id.needupdatedevices_listview);
        needupdatedevices_listview.setDivider(new ColorDrawable(Color.parseColor("#D3D3D3")));
        needupdatedevices_listview.setDividerHeight(1);
        needupdatedevices_listview.setAdapter(mNeedUpdateDeviceListAdapter);
        RTextView confirm_popup = view.findViewById(com.sytenia.smarthome.R.id.confirm_popup);
        RTextView cancel_popup = view.findViewById(com.sytenia.smarthome.R.id.cancel_popup);
        confirm_popup.setText("取消");
        confirm_popup.setTextColor(Color.parseColor("#666666"));
        cancel_popup.setVisibility(View.GONE);
        show_update_dialog = mDialogUtils.lovelydialog_update(view, com.my.module.home.R.style.NoBackGroundDialog);
        show_update_dialog.setCanceledOnTouchOutside(false);
        needupdatedevices_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int j, long l) {
                Intent device_details_intent = new Intent(getActivity(), DeviceDetailsActivity.class);
                // The clicked position is used as an index into need_update_Devicelist. The
                // adapter's rows must therefore keep that list's order.
                device_details_intent.putExtra("device_message", need_update_Devicelist.get(j));
                startActivity(device_details_intent);
                if (show_update_dialog != null) {
                    show_update_dialog.dismiss();
                }
            }
        });
        confirm_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (show_update_dialog != null) {
                    show_update_dialog.dismiss();
                }
            }
        });
    }

    /**
     * The dialog is shown only while the activity is attached and not finishing. Showing a dialog
     * on a finishing activity fails on Android. The adapter is still notified so the list is
     * current the next time it is shown.
     */
    private void updateDeviceDialogShow() {
        if (getActivity() != null && !getActivity().isFinishing() && show_update_dialog != null) {
            show_update_dialog.show();
        }
        if (mNeedUpdateDeviceListAdapter != null) {
            mNeedUpdateDeviceListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests each device's version asynchronously. A device whose currentVersion and version
     * strings differ in any way is added once to need_update_Devicelist, and message 702 is sent
     * to handler. Devices with an empty iotId, or any device when mAliInfoManager is null, are
     * skipped.
     */
    private void check_device_version() {
        LogPlus.i("updata info" + " need_check_verDevicelist.size() :" + need_check_verDevicelist.size());
        if (need_check_verDevicelist.size() > 0) {
            // The CopyOnWriteArrayList iterator works on a snapshot. Callbacks can then add to the
            // lists while this loop runs without a ConcurrentModificationException.
            Iterator mIterator = need_check_verDevicelist.iterator();
            if (mIterator != null) {
                while (mIterator.hasNext()) {
                    UserDevicesBean mUserDevicesBean = (UserDevicesBean) mIterator.next();
                    String check_iotid = mUserDevicesBean.getIotId();
                    if (!TextUtils.isEmpty(check_iotid)) {
                        if (mAliInfoManager != null) {
                            UserDevicesBean finalMUserDevicesBean = mUserDevicesBean;
                            mAliInfoManager.get_device_version(check_iotid, new AliInfoManagerCallBack() {
                                @Override
                                public void getsuccessstring(int i, String data) {
                                    LogPlus.i(TAG, "updata info:" + data);
                                    String currentVersion = mDateJsonParse.getStringDate(data, "currentVersion");
                                    String version = mDateJsonParse.getStringDate(data, "version");
                                    LogPlus.i(TAG, "updata info" + "  currentVersion : " + currentVersion + " version: " + version);
                                    if (!currentVersion.equals(version)) {
                                        LogPlus.i(TAG, "updata info" + "  contains : " + !need_update_Devicelist.contains(finalMUserDevicesBean));
                                        // The contains check stops a device from being added
                                        // twice, and stops 702 from being sent again when versions
                                        // are checked repeatedly. It relies on the bean's equals.
                                        if (!need_update_Devicelist.contains(finalMUserDevicesBean)) {
                                            need_update_Devicelist.add(finalMUserDevicesBean);
                                            LogPlus.i(TAG, "updata info:" + " need_update_Devicelist " + need_update_Devicelist.size());
                                            BaseUtils.sendMessage(handler, 702, "");
                                        }
                                    }
                                }

                                @Override
                                public void getdatafailstring(int i, String data) {
                                    LogPlus.i("updata info" + " faild:" + data);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogPlusMult.i(" 刷新数据 onPause() ");
        // Closes the home selector and resets the arrow to "▼" so the indicator matches the closed
        // state when the fragment returns.
        if (mhomeSelectWindow != null && SecondCommonInfo.getProjectType()) {
            home_text_icon.setText("▼");
            home_icon_updown.setImageResource(com.lorlara.module_device.R.mipmap.module_device_down);
            mhomeSelectWindow.dismiss();
        }
        if (mRightWindow != null) {
            mRightWindow.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // These removals pair with the adds in onStart, so a stopped fragment receives no connect
        // or subscribe callbacks, and repeated starts do not register twice.
        UserService.getInstance().removeOnConnectListener(this);
        UserService.getInstance().removeOnEventSubscribeListener(this);
        LogPlusMult.i(" 刷新数据 onStop() onStop() onStop() onStop()");
    }

    @Override
    public void onStart() {
        super.onStart();
        UserService.getInstance().addOnEventSubscribeListener(this);
        UserService.getInstance().addOnConnectListener(this);
        // Listeners are registered before connecting so early connect callbacks are not missed.
        UserService.getInstance().startConnect();

        LogPlusMult.i(" 刷新数据 onStart() onStart() onStart() onStart()");
        UserDeviceServer.getInstance().getIdentyInfo();
        checkPluginSourceExists();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogPlusMult.i(" 刷新数据 onResume() 刷新数据不能放在这里，不然会照成，权限永久拒绝后，每次都会回调这个方法");
        // Runs on every resume, including after returning from a device page, so the home list and
        // scenes are reloaded each time.
        refresh_data();
        if (mhomeSelectWindow != null && SecondCommonInfo.getProjectType()) {
            home_text_icon.setText("▼");
            home_icon_updown.setImageResource(com.lorlara.module_device.R.mipmap.module_device_down);
            mhomeSelectWindow.dismiss();
        }
    }

    /**
     * 检查离线H5页面资源是否存在
     */
    private void checkPluginSourceExists() {
        // Offline H5 resources are downloaded only when the "source" path is missing.
        boolean sourceExists = PluginManager.getInstance().isWebPathExists("source");
        if (!sourceExists) {
            PluginManager.getInstance().checkPathAndDownload("source");
        }
    }

    //下拉加载 刷新访问网络数据
    private RefreshType refreshType = RefreshType.LoadMore;

    /**
     * refreshType must be set to Refresh before get_home_list runs, because that call reads it.
     */
    private void refresh_data() {
        LogPlusMult.i("下拉 刷新数据 ！！！！！！ ");
        EventBus.getDefault().post(new EventRefreshScene("refreshScene"));
        refreshType = RefreshType.Refresh;
        get_home_list();
        AlibabaPushManager.getInstance().binduser();
    }

    /**
     * Delivered on the main thread because the branches change views. Messages that match no
     * branch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMessage event) {
        if ("getboneaddressfaild".equals(event.getMessage())) {
            dis_miss_loaddialog();
            if (getActivity() == null) {
                return;
            }
            BaseUtils.showShortToast(getActivity(), "获取设备信息失败，与服务器通信异常");
        } else if ("already_check".equals(event.getMessage())) {
            news_red_point.setVisibility(View.GONE);
            // The unread flag is stored per home, keyed by the cached home id in "share_data".
            String home_id = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
            LogPlusMult.i("家的缓存 设置 already_check homeId : " + home_id + " hasMsg : " + "false");
            SharedPrefsUtil.getInstance().putBooleanValue("share_data",home_id, false);
        } else if ("scenevisible".equals(event.getMessage())) {  // 场景显示
            scene_viewpager.setVisibility(View.VISIBLE);
            AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) scene_viewpager .getLayoutParams();
            // These flags let the scene pager scroll away with the content and come back in
            // collapsed form as soon as the user scrolls down.
            p.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL|AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS|AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
            scene_viewpager .setLayoutParams(p);
        } else if ("scenegone".equals(event.getMessage())) {
            scene_viewpager.setVisibility(View.GONE);
            AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) scene_viewpager .getLayoutParams();
            // Zero flags stop the hidden pager from taking part in AppBarLayout scrolling. The
            // params are set again so the new flags take effect.
            p.setScrollFlags(0);
            scene_viewpager .setLayoutParams(p);
        }
    }

}
