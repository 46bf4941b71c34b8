/*
 * Lets the user tie a newly configured device to a house and then file it under a room group.
 * After a cloud login check it loads the device's properties to get a family id of the form
 * building-unit-house. A scanned code then supplies the community, and the building, unit and
 * house lists are fetched one after another, each picking the entry whose name matches the next
 * part of that id. Submitting the form checks the owner details, binds the house through the cloud
 * server and asks the presenter to bind the device, after which presenter events drive a group
 * list fetch, a room and nickname dialog, and finally closing the screen.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerManage;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.ICloudServerRequestCallBack;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BuildInfoBean;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BuildInfoRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.CommunityModel;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.HouseInfoBean;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.HouseInfoRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UnitInfoBean;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UnitInfoRet;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.cloudtalk.utils.AppErrorMessage;
import com.example.cloudtalk.utils.CheckUtils;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.JXSpinnerAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.body.AaddGroupIotBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.BindIotDeviceBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetDevicePropertiesBodyNoIotid;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetListGroupBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SetDeviceNickNameIotBody;
import com.sytenia.smarthome.zl_bg_project.bean.data.JXArrayData;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceBindInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicePropertiesNoiotidInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IJxWifiConfigContract;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.sytenia.smarthome.zl_bg_project.presenters.JxWifiConfigPresenter;
import com.belderix.sytenia.aep.living.page.AddDevice.AddScanActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.CloudTalkUtils;
import com.belderix.sytenia.aep.living.utils.DialogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.mymvvm.common.bean.oldsmarthome.GetListGroupInfo;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.other.SharedPrefsUtil;
import library.common.util.CommonDialogUtils;
import library.common.util.RetryWithTime;
import library.common.util.TextUtil;
import library.common.util.entity.DialogBean;
import library.common.view.loadingDialog.LoadingAlert;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;

import org.json.JSONException;

/**
 * Screen state lives in fields shared by the async callbacks. onRetryClick sets mFamilyId, the
 * scan chain sets currentCommunty, currentBuild, currentUnit and currentHouse, and the user type
 * popup sets arrayData. The house_add click reads currentHouse and arrayData, so it only submits
 * after both the chain and the popup have run.
 */
public class JxWifiConfigActivity extends BaseFragmentActivity<JxWifiConfigPresenter> implements IJxWifiConfigContract.IView {
    /**
     * Root of the form, passed to initLoadSerView in initView.
     */
    @BindView(R.id.mContentView)
    LinearLayout mContentView;
    /**
     * The four row check boxes use their selected state as a lock: while one is selected, a click
     * on its row is ignored instead of opening the scanner. setAllLineStatusFalse clears them in
     * initView, and setAllLineStatusTrue sets all four once a scan returns building info.
     */
    @BindView(R.id.community_CheckBox)
    ImageButton communityCheckBox;

    @BindView(R.id.building_CheckBox)
    ImageButton buildingCheckBox;

    @BindView(R.id.unit_CheckBox)
    ImageButton unitCheckBox;

    @BindView(R.id.house_CheckBox)
    ImageButton houseCheckBox;

    /**
     * Arrow button for the user type picker. initSpinnerWindow flips its background between up and
     * down arrows, and unlike the four row boxes, dismissing its dropdown does not lock the rows.
     */
    @BindView(R.id.userType_CheckBox)
    ImageButton userType_CheckBox;

    /**
     * Display fields filled by the scan chain. house_add reads their trimmed text to decide
     * whether each level was chosen, so a row counts as picked once its text is non-empty.
     */
    @BindView(R.id.community_text)
    TextView communityText;

    @BindView(R.id.building_text)
    TextView buildingText;

    @BindView(R.id.unit_text)
    TextView unitText;

    @BindView(R.id.house_text)
    TextView houseText;

    @BindView(R.id.house_add)
    Button houseAdd;

    /**
     * Owner details typed by the user; house_add trims them and passes name, card id and phone to
     * bindHouse.
     */
    @BindView(R.id.house_username)
    EditText houseUsername;

    @BindView(R.id.house_cardid)
    EditText houseCardid;
    @BindView(R.id.houst_phone_no)
    EditText houstPhoneNo;
    /**
     * Shows the chosen user type label; the id sent to the server comes from arrayData, not from
     * this text.
     */
    @BindView(R.id.user_type_text)
    TextView userTypeText;

    /**
     * Sent as the platform in both the device properties request and the device bind body.
     */
    private String platform = "5";
    /**
     * Passed as the owned flag in BindIotDeviceBody.
     */
    private String owned = "1";

    /**
     * Server lists for each level; the scan chain stores them and picks the current entry from
     * each by name.
     */
    private List<BuildInfoBean> buildInfoBeanList;
    private BuildInfoBean currentBuild = null;
    private BuildInfoRet buildInfoRet;

    private List<UnitInfoBean> unitInfoBeanList;
    private UnitInfoBean currentUnit = null;

    private List<HouseInfoBean> houseInfoBeanList;
    private HouseInfoBean currentHouse = null;

    /**
     * Built after a scan with the scanned code as its id; getUnitInfo and getHouseInfo use that id
     * as the community id.
     */
    private CommunityModel currentCommunty = null;

    /**
     * productKey, hyProductKey and deviceName come from the launching intent's extras and are
     * forwarded to the scanner and to the bind request.
     */
    private String productKey; //从intent传过来的
    private String hyProductKey;
    private String deviceName;
    /**
     * Image and name are looked up by productKey in the cached support_device list. The name
     * becomes the default nickname in the room dialog, and both go into the group entry.
     */
    private String mCategoryImage; //设备图片
    private String mAppName; //设备名称
    /**
     * Read from the device's jingxiFamilyInfo property with any IS: prefix removed. Its parts,
     * split on "-", pick the default building, unit and house. It stays null until onRetryClick
     * succeeds.
     */
    private String mFamilyId;


    /**
     * Request code for the scanner. onActivityResult only accepts a result that pairs this code
     * with JXWIFICONFIG_resultCode and carries the scanned text under the JXWIFICONFIG_QR extra
     * key.
     */
    private static int JXWIFICONFIG_requestCode = 94;
    public static int JXWIFICONFIG_resultCode = 95;
    public static String JXWIFICONFIG_QR = "JX_BARCODE";
    /**
     * The one open dropdown; initSpinnerWindow dismisses any earlier window before creating a new
     * one.
     */
    private PopupWindow mSpinnerWindow;
    /**
     * Last user type picked in the dropdown; its mJXId is the user type sent to bindHouse.
     */
    private JXArrayData arrayData = null;

 

    /**
     * Presenter used for bindDevice, addGroupIot and setDeviceNickName.
     */
    @Override
    protected JxWifiConfigPresenter createPresenter() {
        return new JxWifiConfigPresenter();
    }

   

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_jjxwificonfig;
    }


    /**
     * Fetches the device's properties by productKey and deviceName, then extracts familyId from
     * the JSON held in the jingxiFamilyInfo property. Besides the base class retry, initView calls
     * it once the cloud login check succeeds. Default matching of building, unit and house depends
     * on this finishing before a scan result arrives; otherwise setBuildList finds no match.
     */
    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        // The request goes to the base URL from NetContract.getBGBaseUrl, with platform in the
        // request part and productKey and deviceName in the params.
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class).getDeviceProperties(new GetDevicePropertiesBodyNoIotid(new GetDevicePropertiesBodyNoIotid.RequestBean(platform), new GetDevicePropertiesBodyNoIotid.ParamsBean(productKey, deviceName))).compose(RxSchedulers.response_data()).compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<GetDevicePropertiesNoiotidInfo>() {

                    @Override
                    public void onNext(GetDevicePropertiesNoiotidInfo tGetDevicePropertiesInfo) {
                        // A null reply or property list is ignored, leaving mFamilyId unchanged.
                        if (tGetDevicePropertiesInfo != null && tGetDevicePropertiesInfo.list != null) {
                            LogPlus.i("GetDevicePropertiesNoiotidInfo : " + tGetDevicePropertiesInfo.toString());
                            // When several properties share the identifier, getObjectAttribute
                            // returns the last one.
                            GetDevicePropertiesNoiotidInfo.ListBean jingxiFamilyInfo = getObjectAttribute(tGetDevicePropertiesInfo.list, "jingxiFamilyInfo");
                            if (jingxiFamilyInfo != null && !TextUtils.isEmpty(jingxiFamilyInfo.value)) {
                                try {
                                    // The property value is itself a JSON string. A parse failure
                                    // or a missing familyId key throws JSONException, which is
                                    // only printed.
                                    org.json.JSONObject jsonObject = new org.json.JSONObject(jingxiFamilyInfo.value);
                                    String familyId = jsonObject.getString("familyId");
                                    if (familyId != null) {
                                        // Normalises the stored id before it is split on "-"
                                        // later. Example: "is:3-2-1101" becomes "3-2-1101". The
                                        // rest of the id keeps its case, so building, unit and
                                        // house names are compared as stored. replaceAll removes
                                        // every "IS:" in any case, not just a leading one.
                                        mFamilyId = familyId.replaceAll("(?i)IS:", "");
                                    }
                                    LogPlus.i(" familyId : " + mFamilyId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // Failures are only logged and leave mFamilyId as it was.
                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("GetDevicePropertiesNoiotidInfo doError : " + e.getMessage());
                    }
                });
    }




    /**
     * Reads the launch extras, resolves image and display name from the cached product list, then
     * runs the cloud login check behind a loading dialog.
     */
    @Override
    protected void initView() {
        initLoadSerView(mContentView);
        // Rows start unlocked, so each one opens the scanner on click.
        setAllLineStatusFalse();
        if (getIntent() != null) {
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                this.productKey = bundle.getString("productKey");
                this.hyProductKey = bundle.getString("hyProductKey");
                this.deviceName = bundle.getString("deviceName");
                LogPlus.i("接受 productKey： " + productKey + " deviceName :  " + deviceName);
                // The cached list is a JSON array of product objects in the non-cleared prefs
                // file; when nothing is stored, no array comes back and the lookup is skipped.
                // Each entry is re-parsed from its string form, and if several match productKey
                // the last one wins.
                JSONArray jsonArray = JSONArray.parseArray(SharedPrefsUtil.getInstance().getValue("sp_noclear_file", "support_device", ""));
                if (jsonArray != null && jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = JSONObject.parseObject(String.valueOf(jsonArray.get(i)));
                        if (jsonObject.getString("productKey").equals(productKey)) {
                            this.mCategoryImage = jsonObject.getString("fileRealPath");
                            this.mAppName = jsonObject.getString("appProductName");
                        }
                    }
                }
            }
        }

        // Closed inside the login callback for both outcomes, since dis_miss_loaddialog runs
        // before the status check.
        show_loaddialog("");
        //先检查视声是否登陆过
        CloudTalkUtils.getInstance().cloudCheckLogin(this, new CloudTalkUtils.ICheckLoginListener() {
            @Override
            public void onLoginStatus(int status, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dis_miss_loaddialog();
                        // Only a successful login starts the property fetch. On failure or any
                        // other status the screen stays open with no family id.
                        if (status == CloudServerManage.SERVER_LOGIN_SUCCESS) {
                            LogPlus.i("视声 登陆 成功");
                            onRetryClick();
                        } else if (status == CloudServerManage.SERVER_LOGIN_FAIL) {
                            LogPlus.i("视声 登陆 失败");

                        }
                    }
                });
            }
        });

    }


    /**
     * Shows the shared LoadingAlert dialog with the given text; callers pass an empty string or a
     * progress label.
     */
    public void show_loaddialog(String jwt) {
        LogPlus.i("dialog show show show show show     loaddialog jwt : " + jwt);
        LoadingAlert.getInstance().showDialogSafety(this, jwt);
    }

    /**
     * Closes the shared loading dialog; called at the start of onHandleMessage and when requests
     * end.
     */
    public void dis_miss_loaddialog() {
        LoadingAlert.getInstance().closeDialogSafety(this);
    }

    /**
     * Handles presenter events by actionTag. It closes the loading dialog first, so the dialog
     * shown before bindHouse stays up through bindDevice until its event arrives. Bind success
     * starts the group fetch, group and nickname results close the room dialog, and any other tag
     * falls through to a toast.
     */
    @Override
    protected <E extends BaseEvent> void onHandleMessage(E e) {
        dis_miss_loaddialog();
        switch (e.actionTag) {
            // Failure events pass the event itself to showToast.
            case "action_binddevice_faild":
                showToast(e);
                break;
            case "action_binddevice_success":
                // Only a DeviceBindInfo payload continues; its iotId identifies the device in the
                // later group and nickname requests.
                if (e.data instanceof DeviceBindInfo) {
                    DeviceBindInfo deviceBindInfo = (DeviceBindInfo) e.data;
                    LogPlus.i(" binIotdDeviceInfo :" + deviceBindInfo.toString());
                    // The group list request retries through RetryWithTime. A loading dialog opens
                    // on subscribe and is closed on success or failure.
                    RxRetrofitUtils.getInstance().create(ApiUtls.class).getListGroup(new GetListGroupBody()).retryWhen(new RetryWithTime()).compose(RxSchedulers.response_data()).compose(RxSchedulers.io_main()).subscribe(new ImplRxObserver<GetListGroupInfo>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            JxWifiConfigActivity.this.show_loaddialog("正在获取分组信息...");
                        }

                        @Override
                        public void onNext(GetListGroupInfo getListGroupInfo) {
                            JxWifiConfigActivity.this.dis_miss_loaddialog();
                            // The fallback entry uses the stored user id and home id with groupId
                            // "000000" and the name 常用. It is used only when the server list is
                            // null or empty.
                            String mbaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
                            String homeid = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
                            GetListGroupInfo.RecordsBean recordsBean = new GetListGroupInfo.RecordsBean("000000", mbaseUserId, "常用", homeid);
                            if (getListGroupInfo.array == null || getListGroupInfo.array.size() <= 0) {
                                // An empty reply is replaced by that single entry, so the dialog
                                // always has at least one group to offer.
                                getListGroupInfo = new GetListGroupInfo();
                                getListGroupInfo.array = new ArrayList<>();
                                getListGroupInfo.array.add(recordsBean);
                            }

                            // 把“常用”分组移到最前面
                            if (!(getListGroupInfo == null || getListGroupInfo.array == null)) {
                                // Each entry named 常用 is removed and reinserted at index 0.
                                // Example: [Bedroom, 常用, Kitchen] at i = 1 becomes [常用, Bedroom,
                                // Kitchen], and the loop resumes at i = 2, which holds Kitchen.
                                for (int i = 0; i < getListGroupInfo.array.size(); i++) {
                                    GetListGroupInfo.RecordsBean recordsBean1 = getListGroupInfo.array.get(i);
                                    if ("常用".equals(recordsBean1.groupName)) {
                                        try {
                                            getListGroupInfo.array.remove(i);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        getListGroupInfo.array.add(0, recordsBean1);
                                    }
                                }
                            }
                            if (getListGroupInfo.array != null && getListGroupInfo.array.size() > 0) {
                                // mAppName is offered as the default nickname, and mCategoryImage
                                // travels into the group entry.
                                JxWifiConfigActivity.this.show_choose_room_dialog(getListGroupInfo, deviceBindInfo.getIotId(), mAppName, mCategoryImage, productKey);
                            }
                        }

                        // A failure shows its message only when non-empty, and no room dialog is
                        // shown.
                        @Override
                        protected void doError(Throwable e2) {
                            LogPlus.i("ProductListInfo doError : " + e2.getMessage());
                            JxWifiConfigActivity.this.dis_miss_loaddialog();
                            if (!TextUtil.isEmptys(e2.getMessage())) {
                                JxWifiConfigActivity.this.showToast(e2.getMessage());
                            }
                        }
                    });


                }
                break;
            // Add-to-group results only close the room dialog; the activity finishes only on a
            // nickname success.
            case "action_addgroupiot_success":
                LogPlus.i(" 添加分组成功 ： ");
                if (show_choose_dialog != null) {
                    show_choose_dialog.dismiss();
                }
                break;
            case "action_addgroupiot_faild":
                showToast(e);
                if (show_choose_dialog != null) {
                    show_choose_dialog.dismiss();
                }
                break;
            // The screen closes only when the payload is a SetDeviceNickNameIotBody; the dialog is
            // dismissed and the saved toast shown in either case.
            case "action_setdevicenickname_success":
                if (e.data instanceof SetDeviceNickNameIotBody) {
                    SetDeviceNickNameIotBody setDeviceNickNameIotBody = (SetDeviceNickNameIotBody) e.data;
                    LogPlus.i(" 修改设备名称成功 ： " + setDeviceNickNameIotBody.toString());
                    finish();
                }
                if (show_choose_dialog != null) {
                    show_choose_dialog.dismiss();
                }
                BaseUtils.showShortToast(this, "保存成功");
                break;
            case "action_setdevicenickname_faild":
                showToast(e);
                if (show_choose_dialog != null) {
                    show_choose_dialog.dismiss();
                }
                break;
            default:
                showToast(e);
                break;
        }
    }

    /**
     * The room and nickname dialog in use. Each show_choose_room_dialog call replaces it, and the
     * cancel button or the group and nickname result events dismiss it.
     */
    AlertDialog show_choose_dialog;

    /**
     * Builds the room dialog: a single-select tag list of groups and a nickname field prefilled
     * with nickName. Confirm sends the chosen group with the device's iotId, productkey, nickname
     * and image, then sends the nickname change.
     */
    private void show_choose_room_dialog(GetListGroupInfo getListGroupInfo, String iotId, String nickName, String image, String productkey) {
        View v = this.getLayoutInflater().inflate(R.layout.show_choose_room_dialog, null, false);
        TagFlowLayout mroom_flowlayout = v.findViewById(R.id.room_flowlayout);
        // At most one tag can be selected, so confirm reads only the first position of the
        // selected set.
        mroom_flowlayout.setMaxSelectCount(1);

        mroom_flowlayout.setAdapter(new TagAdapter<GetListGroupInfo.RecordsBean>(getListGroupInfo.array) {
            @Override
            public View getView(FlowLayout parent, int position, GetListGroupInfo.RecordsBean o) {
                RTextView group_listview_item = (RTextView) JxWifiConfigActivity.this.getLayoutInflater().inflate(R.layout.group_listview_item, mroom_flowlayout, false);
                group_listview_item.setText(o.groupName);
                group_listview_item.setBackgroundResource(R.drawable.roomselect);
                return group_listview_item;
            }
        });
        DialogUtils dialogUtils = new DialogUtils(this);
        // Created before the buttons are wired, so their listeners can dismiss it through the
        // field.
        show_choose_dialog = dialogUtils.lovelydialog_update(v, R.style.NoBackGroundDialog);
        RTextView mchoose_room_dialog_button_cancel = v.findViewById(R.id.choose_room_dialog_button_cancel);
        RTextView mchoose_room_dialog_button_comfirm = v.findViewById(R.id.choose_room_dialog_button_comfirm);
        EditText mnicknameEdite = v.findViewById(R.id.choose_room_dialog_nicknameEdite);
        mnicknameEdite.setText(nickName);
        mchoose_room_dialog_button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (show_choose_dialog != null) {
                    show_choose_dialog.dismiss();
                }
            }
        });
        mchoose_room_dialog_button_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty nickname or a missing presenter only shows the enter-a-name toast.
                if (mnicknameEdite != null && mroom_flowlayout != null) {
                    String string = mnicknameEdite.getText().toString();
                    if (string != null && !TextUtils.isEmpty(string) && mPresenter != null) {
                        // Returns positions in the adapter; copying them into a list makes index 0
                        // the picked position.
                        Set<Integer> selectedList = mroom_flowlayout.getSelectedList();
                        if (selectedList.size() > 0) {
                            ArrayList arrayList = new ArrayList();
                            arrayList.addAll(selectedList);
                            // The picked position is mapped back to its group through the adapter.
                            // With no group picked, no add-to-group request is sent, but the
                            // nickname request still is.
                            GetListGroupInfo.RecordsBean recordsBean = (GetListGroupInfo.RecordsBean) mroom_flowlayout.getAdapter().getItem((int) ((Integer) arrayList.get(0)));
                            List<AaddGroupIotBody.IotListBean> arrayList2 = new ArrayList<>();
                            arrayList2.add(new AaddGroupIotBody.IotListBean(iotId, productkey, string, image));
                            mPresenter.addGroupIot(new AaddGroupIotBody(recordsBean.groupId, arrayList2));
                        }

                        // Sent on every accepted confirm, whether or not a group was chosen; its
                        // success event is what closes the activity.
                        mPresenter.setDeviceNickName(new SetDeviceNickNameIotBody(iotId, productkey, string));
                    } else {
                        BaseUtils.showShortToast(JxWifiConfigActivity.this, "请输入设备名称");
                    }
                }
            }
        });
        show_choose_dialog.show();
        // Set after showing, so tapping outside no longer closes the dialog.
        show_choose_dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Scans the property list for an entry whose identifier equals identifier and keeps going
     * after a hit, so the last match is returned, or null when none matches. Example: identifiers
     * [a, jingxiFamilyInfo, jingxiFamilyInfo] return the third entry.
     */
    public GetDevicePropertiesNoiotidInfo.ListBean getObjectAttribute(List<GetDevicePropertiesNoiotidInfo.ListBean> list, String identifier) {
        GetDevicePropertiesNoiotidInfo.ListBean listBean = null;
        for (GetDevicePropertiesNoiotidInfo.ListBean dataBean : list) {
            if (identifier.equals(dataBean.identifier)) {
                listBean = dataBean;
            }
        }
        return listBean;
    }




    /**
     * Row clicks open the scanner unless that row's box is selected. The user type row opens the
     * dropdown, and house_add checks the form and starts binding.
     */
    @OnClick({R.id.community_select, R.id.building_select, R.id.house_add, R.id.unit_select, R.id.house_select, R.id.user_type_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.community_select:
                // A selected box returns at once; after a successful scan all four are selected,
                // and nothing in this screen clears them again.
                if (communityCheckBox != null && communityCheckBox.isSelected()) {
                    return;
                } else {
                    toAddScanActivity();
                    break;
                }
            case R.id.building_select:
                if (buildingCheckBox != null && buildingCheckBox.isSelected()) {
                    return;
                } else {
                    toAddScanActivity();
                    break;
                }
            case R.id.unit_select:
                if (unitCheckBox != null && unitCheckBox.isSelected()) {
                    return;
                } else {
                    toAddScanActivity();
                    break;
                }
            case R.id.house_select:
                if (houseCheckBox != null && houseCheckBox.isSelected()) {
                    return;
                } else {
                    toAddScanActivity();
                    break;
                }
            case R.id.user_type_select:
                if (userType_CheckBox != null) {
                    List<JXArrayData> idArrayBeans = new ArrayList<>();
                    // Ids 1, 2 and 3 are the values later sent as the user type; the labels come
                    // from string resources, and each entry is tagged FamilyEnum.UserType.
                    idArrayBeans.add(new JXArrayData("1", getResources().getString(R.string.house_own), FamilyEnum.UserType));
                    idArrayBeans.add(new JXArrayData("2", getResources().getString(R.string.family_member), FamilyEnum.UserType));
                    idArrayBeans.add(new JXArrayData("3", getResources().getString(R.string.house_tenant), FamilyEnum.UserType));
                    // Popup width is the dp_270 dimension in pixels, truncated to int.
                    int width = (int) mContext.getResources().getDimension(R.dimen.dp_270);
                    initSpinnerWindow(userType_CheckBox, userTypeText, idArrayBeans, width);
                }
                break;
            // Reads and trims each field, treating a missing view as empty, then checks them in a
            // fixed order and stops at the first failure with its toast. Example: a 21-character
            // name fails the length check with the same prompt as an empty name.
            case R.id.house_add:
                String communityName = "";
                if (communityText != null) {
                    communityName = communityText.getText().toString().trim();
                }
                String buildingName = "";
                if (buildingText != null) {
                    buildingName = buildingText.getText().toString().trim();
                }
                String unitName = "";
                if (unitText != null) {
                    unitName = unitText.getText().toString().trim();
                }

                String mPrisonRoom = "";
                if (houseText != null) {
                    mPrisonRoom = houseText.getText().toString().trim();
                }

                String userName = "";
                if (houseUsername != null) {
                    userName = houseUsername.getText().toString().trim();
                }

                String cardId = "";
                if (houseCardid != null) {
                    cardId = houseCardid.getText().toString().trim();
                }

                String phoneNo = "";
                if (houstPhoneNo != null) {
                    phoneNo = houstPhoneNo.getText().toString().trim();
                }

                String currentUserType = "";
                // The user type comes from the last dropdown pick, so it stays empty until one is
                // made.
                if (userTypeText != null && arrayData != null) {
                    currentUserType = arrayData.mJXId;
                }

                if (CheckUtils.isNullOrEmpty(communityName)) {
                    showToast(getResources().getString(R.string.select_community));
                    return;
                }

                if (CheckUtils.isNullOrEmpty(buildingName)) {
                    showToast(getResources().getString(R.string.select_building));
                    return;
                }

                if (CheckUtils.isNullOrEmpty(unitName)) {
                    showToast(getResources().getString(R.string.select_unit));
                    return;
                }

                if (CheckUtils.isNullOrEmpty(mPrisonRoom)) {
                    showToast(getResources().getString(R.string.select_house));
                    return;
                }

                if (CheckUtils.isNullOrEmpty(userName)) {
                    showToast(getResources().getString(R.string.input_username_info));
                    return;
                }

                if (userName.length() > 20) {
                    showToast(getResources().getString(R.string.input_username_info));
                    return;
                }

                if (CheckUtils.isNullOrEmpty(cardId)) {
                    showToast(getResources().getString(R.string.input_user_card));
                    return;
                }

                // Beyond being non-empty, the card id must pass CheckUtils.isLegalId; the phone
                // number below is only checked for emptiness.
                if (!CheckUtils.isLegalId(cardId)) {
                    showToast(getString(R.string.input_user_card));
                    return;
                }

                if (CheckUtils.isNullOrEmpty(phoneNo)) {
                    showToast(getResources().getString(R.string.input_user_phone));
                    return;
                }

                if (CheckUtils.isNullOrEmpty(currentUserType)) {
                    showToast(getResources().getString(R.string.select_identity));
                    return;
                }


                // Binding needs a house id from the scan chain; without one, the click ends here
                // after the checks.
                if (currentHouse != null && !TextUtils.isEmpty(currentHouse.getHouseId())) {
                    LogPlus.i("getHouseId() ： " + currentHouse.getHouseId() + " userName: " + userName + " cardId: " + cardId + " phoneNo: " + phoneNo + " currentUserType: " + currentUserType);
                    show_loaddialog("绑定中...");
                    // Passes the house id, name, card id, phone and user type, with a fixed "0"
                    // last; the result is handled on the UI thread.
                    CloudServerRequest.bindHouse(currentHouse.getHouseId(), userName, cardId, phoneNo, currentUserType, "0", new ICloudServerRequestCallBack() {
                        @Override
                        public void onResult(boolean b, BaseRet baseRet) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null result is reported as the add-house failure.
                                    if (CheckUtils.isNull(baseRet)) {
                                        showToast(getResources().getString(R.string.MESSAGE_ADD_HOUSE_FAILED));
                                        dis_miss_loaddialog();
                                        return;
                                    }
                                    LogPlus.i("baseRet : " + baseRet.getResultCode());
                                    // Only result code 10000 counts as success. It then asks the
                                    // presenter to bind the device to the same house, and the
                                    // loading dialog stays open until onHandleMessage closes it.
                                    if ("10000".equals(baseRet.getResultCode())) {
                                        if (currentHouse != null && !TextUtils.isEmpty(currentHouse.getHouseId())) {
                                            BindIotDeviceBody body = new BindIotDeviceBody(currentHouse.getHouseId(), hyProductKey, productKey, platform, owned, deviceName);
                                            if (mPresenter != null) {
                                                mPresenter.bindDevice(body);
                                            }
                                        }
                                    } else {
                                        // Any other code is turned into text by AppErrorMessage,
                                        // falling back to the add-house failure text, and shown
                                        // prefixed with that failure text.
                                        String message = AppErrorMessage.getInstance().getMessage(mContext, baseRet.getResultCode(), getResources().getString(R.string.MESSAGE_ADD_HOUSE_FAILED));
                                        message = getResources().getString(R.string.MESSAGE_ADD_HOUSE_FAILED) + " : " + message;
                                        LogPlus.i("baseRet message : " + message);
                                        showToast(message);
                                        dis_miss_loaddialog();
                                    }
                                }
                            });

                        }
                    });
                }

                break;
            default:
                break;
        }
    }


    /**
     * Opens the scanner for a result; deviceName travels under the appProductName key.
     */
    private void toAddScanActivity() {
        //去扫码
        Intent intent = new Intent(JxWifiConfigActivity.this, AddScanActivity.class);
        Bundle extras = new Bundle();
        extras.putString("productKey", productKey);
        extras.putString("appProductName", deviceName);
        extras.putString("hyProductKey", hyProductKey);
        intent.putExtras(extras);
        startActivityForResult(intent, JXWIFICONFIG_requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only with both expected codes and a non-null intent; an empty scanned
        // string is ignored.
        if (resultCode == JXWIFICONFIG_resultCode && requestCode == JXWIFICONFIG_requestCode && data != null) {
            String cellCode = data.getStringExtra(JXWIFICONFIG_QR);
            LogPlus.i(" cellCode :  " + cellCode);
            // Once the building info arrives, marks all four rows selected so they no longer
            // reopen the scanner. The scanned code is used as the community id for the unit and
            // house lookups.
            if (!TextUtils.isEmpty(cellCode)) {
                CloudServerRequest.getBuildInfo(cellCode, new ICloudServerRequestCallBack() {
                    @Override
                    public void onResult(boolean b, BaseRet baseRet) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null reply leaves the rows unlocked and the texts unchanged.
                                buildInfoRet = (BuildInfoRet) baseRet;
                                if (buildInfoRet != null && communityText != null) {
                                    setAllLineStatusTrue();
                                    LogPlus.i("getCommunitieId : " + buildInfoRet.getCommunitieId() + " getCommunitieName " + buildInfoRet.getCommunitieName());
                                    communityText.setText(buildInfoRet.getCommunitieName());
                                    currentCommunty = new CommunityModel();
                                    currentCommunty.setId(cellCode);
                                    currentCommunty.setName(buildInfoRet.getCommunitieName());
                                    // Starts the building, unit and house chain; each step's
                                    // lookup reply is handled on the UI thread and fed to the next
                                    // setter.
                                    setBuildList(buildInfoRet);
                                }
                            }
                        });
                    }
                });
            }
        }

    }

    /**
     * Picks the building whose name equals the first part of mFamilyId. Example: "3-2-1101"
     * selects the building named "3", and if names repeat the last wins. A match with non-empty
     * name and id fills the building text and requests that building's units. No match shows the
     * no-house dialog, and an empty or missing building list ends the chain silently.
     */
    private void setBuildList(BuildInfoRet buildInfoRet) {
        if (buildInfoRet.builds != null && buildInfoRet.builds.size() > 0) {
            buildInfoBeanList = buildInfoRet.builds;
            boolean hasDefult = false;
            // familyId 格式：楼栋-单元-房间
            String[] strings = mFamilyId != null ? mFamilyId.split("-") : new String[0];
            for (BuildInfoBean buildInfoBean : buildInfoBeanList) {
                if (strings.length > 0) {
                    String str = strings[0];
                    if (!TextUtils.isEmpty(str) && str.equals(buildInfoBean.getBuildName())) {
                        hasDefult = true;
                        currentBuild = buildInfoBean;
                        LogPlus.i("楼栋信息 +++++有++++默认值 getBuildId : " + currentBuild.getBuildId() + " getBuildName : " + currentBuild.getBuildName());
                    }
                }
            }


            // currentBuild is not cleared first, so a building kept from an earlier scan with no
            // new match also lands in the no-house branch through hasDefult.
            if (currentBuild != null) {
                if (hasDefult && buildingText != null) {
                    // 默认显示楼栋& 单元&房间

                    if (!TextUtils.isEmpty(currentBuild.getBuildName()) && !TextUtils.isEmpty(currentBuild.getBuildId())) {
                        buildingText.setText(currentBuild.getBuildName());
                        // Units are requested by the scanned community id and the chosen building
                        // id; the reply is cast to UnitInfoRet.
                        CloudServerRequest.getUnitInfo(currentCommunty.getId(), currentBuild.getBuildId(), new ICloudServerRequestCallBack() {
                            @Override
                            public void onResult(boolean b, BaseRet baseRet) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        UnitInfoRet unitRet = (UnitInfoRet) baseRet;
                                        setUnitList(unitRet);
                                    }
                                });

                            }
                        });
                    }
                } else {
                    LogPlus.i("楼栋信息  ----没有--- getBuildId : " + currentBuild.getBuildId() + " getBuildName : " + currentBuild.getBuildName());
                    noQRRoom();
                }
            } else {
                LogPlus.i("楼栋信息  ----没有--- currentBuild == null");
                noQRRoom();
            }
        }
    }

    /**
     * Shows a result dialog whose map binds the title and the no-house message to their view ids;
     * both cancel and OK close the activity.
     */
    private void noQRRoom() {
        Map<String, Integer> map = new HashMap<>();
        map.put("提示", R.id.mTitleText);
        // 未查询到房间信息
        map.put(getResources().getString(R.string.no_house_info), R.id.resultText);
        new CommonDialogUtils.Builder().setActivity(this)
                .setTextViewBinder(map)
                .setCallback(new CommonDialogUtils.IOnAlertCallback() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onOk(DialogBean dialogBean) {
                        finish();
                    }
                })
                .build().showResultDialog();
    }

    /**
     * Same matching as setBuildList on the second part of mFamilyId. Example: "3-2-1101" picks the
     * unit named "2". A match fills the unit text and requests houses for the community, building
     * and unit ids. No match shows the no-house dialog, and an empty or null reply ends the chain
     * silently.
     */
    private void setUnitList(UnitInfoRet unitRet) {
        if (unitRet != null && unitRet.getUnits() != null && unitRet.getUnits().size() > 0) {
            unitInfoBeanList = unitRet.getUnits();
            boolean hasDefult = false;
            // Reached only after setBuildList matched a building, which needs a non-null
            // mFamilyId.
            String[] strings = mFamilyId.split("-");

            for (UnitInfoBean unitInfoBean : unitInfoBeanList) {
                if (strings.length > 1) {
                    String str = strings[1];
                    if (!TextUtils.isEmpty(str) && str.equals(unitInfoBean.getUnitName())) {
                        currentUnit = unitInfoBean;
                        LogPlus.i("单元信息 +++++有++++默认值  getUnitId : " + currentUnit.getUnitId() + " getUnitName : " + currentUnit.getUnitName());
                        hasDefult = true;
                    }
                }
            }

            if (currentUnit != null) {
                if (hasDefult && unitText != null) {
                    if(!TextUtils.isEmpty(currentUnit.getUnitName()) && !TextUtils.isEmpty(currentUnit.getUnitId())){
                        unitText.setText(currentUnit.getUnitName());
                        // The house lookup needs all three ids; the reply is cast to HouseInfoRet.
                        CloudServerRequest.getHouseInfo(currentCommunty.getId(), currentBuild.getBuildId(), currentUnit.getUnitId(), new ICloudServerRequestCallBack() {
                            @Override
                            public void onResult(boolean b, BaseRet baseRet) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        HouseInfoRet houseRet = (HouseInfoRet) baseRet;
                                        setHouseList(houseRet);
                                    }
                                });
                            }
                        });
                    }
                } else {
                    noQRRoom();
                    LogPlus.i("单元信息  ----没有--- 默认值  getUnitId : " + currentUnit.getUnitId() + " getUnitName : " + currentUnit.getUnitName());
                }
            } else {
                noQRRoom();
                LogPlus.i("单元信息  ----没有--- 默认值  currentUnit == null : ");
            }
        }
    }

    /**
     * Matches the third part of mFamilyId against house names. Example: "3-2-1101" picks the house
     * named "1101", which house_add later binds. A match only fills the house text and, unlike the
     * earlier steps, starts no request. No match shows the no-house dialog.
     */
    private void setHouseList(HouseInfoRet houseRet) {
        if (houseRet != null && houseRet.getHouses() != null && houseRet.getHouses().size() > 0) {
            houseInfoBeanList = houseRet.getHouses();
            boolean hasDefult = false;
            String[] strings = mFamilyId.split("-");
            for (HouseInfoBean houseInfoBean : houseInfoBeanList) {
                // An id with fewer than three parts matches no house.
                if (strings.length > 2) {
                    String str = strings[2];
                    LogPlus.i("STR : " + str + "  houseInfoBean.getHouseName() : " + houseInfoBean.getHouseName());

                    if (!TextUtils.isEmpty(str) && str.equals(houseInfoBean.getHouseName())) {
                        hasDefult = true;
                        currentHouse = houseInfoBean;
                        LogPlus.i("房间信息 +++++有++++默认值 getHouseId : " + currentHouse.getHouseId() + " getHouseName : " + currentHouse.getHouseName());
                    }
                }
            }


            if (currentHouse != null) {
                if (hasDefult && houseText != null) {

                    if(!TextUtils.isEmpty(currentUnit.getUnitName())){
                        houseText.setText(currentHouse.getHouseName());
                    }

                } else {
                    noQRRoom();
                    LogPlus.i("房间信息 ----没有----默认值 getHouseId : " + currentHouse.getHouseId() + " getHouseName : " + currentHouse.getHouseName());
                }
            } else {
                noQRRoom();
                LogPlus.i("房间信息 ----没有----默认值 currentHouse == null : ");
            }
        }
    }


    /**
     * Selects all four row boxes, locking the rows against reopening the scanner; each box is
     * null-checked.
     */
    private void setAllLineStatusTrue() {
        if (communityCheckBox != null) {
            communityCheckBox.setSelected(true);
        }
        if (buildingCheckBox != null) {
            buildingCheckBox.setSelected(true);
        }

        if (unitCheckBox != null) {
            unitCheckBox.setSelected(true);
        }

        if (houseCheckBox != null) {
            houseCheckBox.setSelected(true);
        }

    }

    /**
     * Clears all four row boxes so every row opens the scanner again.
     */
    private void setAllLineStatusFalse() {
        if (communityCheckBox != null) {
            communityCheckBox.setSelected(false);
        }
        if (buildingCheckBox != null) {
            buildingCheckBox.setSelected(false);
        }

        if (unitCheckBox != null) {
            unitCheckBox.setSelected(false);
        }

        if (houseCheckBox != null) {
            houseCheckBox.setSelected(false);
        }

    }


    /**
     * @param mImageButton      下拉按钮
     * @param mTextView         赋值TextView
     * @param idArrayBeans      数据
     * @param width             下拉宽度
     */
    private void initSpinnerWindow(ImageButton mImageButton, TextView mTextView, List<JXArrayData> idArrayBeans, int width) {
        // Shows a dropdown of options under mTextView. It writes the picked item's name into that
        // view and stores the item in arrayData. The arrow button shows the up icon while the
        // dropdown is open and returns to down on dismiss.
        if (mImageButton != null) {
            mImageButton.setBackgroundResource(R.mipmap.array_up);
        }
        // Any earlier window is closed before the field is replaced, so only one dropdown is open
        // at a time.
        if (mSpinnerWindow != null) {
            mSpinnerWindow.dismiss();
            LogPlus.i("测试 mSpinnerWindow 被初始化两次 width ： " + width);
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.jx_spinner_window, null, false);
        RecyclerView mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
        JXSpinnerAdapter mJXSpinnerAdapter = new JXSpinnerAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mJXSpinnerAdapter);

        // Focusable popup with the given width and a height that wraps its content.
        mSpinnerWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mSpinnerWindow.setFocusable(true);
        mSpinnerWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the user type dropdown leaves the row locks as they are; any other
                // button would pass through setAllLineStatusTrue. This activity calls the method
                // only for the user type.
                if (mImageButton == userType_CheckBox) {
                    LogPlus.i("这个是身份选择，不能消失扫描框");
                } else {
                    setAllLineStatusTrue();
                }
                if (mImageButton != null) {
                    mImageButton.setBackgroundResource(R.mipmap.array_down);
                }
            }
        });

        // Anchored under the text view and shifted 12 pixels right.
        mSpinnerWindow.showAsDropDown(mTextView, 12, 0);
        mJXSpinnerAdapter.setDataList(idArrayBeans);
        mJXSpinnerAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object item) {
                if (item instanceof JXArrayData) {
                    JXArrayData jxArrayData = (JXArrayData) item;
                    // A tap stores the item, shows its name and dismisses the window, which runs
                    // the dismiss listener above.
                    arrayData = jxArrayData;
                    if (mTextView != null) {
                        mTextView.setText(arrayData.mJXName);
                    }
                    if (mSpinnerWindow != null) {
                        mSpinnerWindow.dismiss();
                    }
                }
            }
        });
        LogPlus.i("  showAsDropDown jxArrayBeans ： " + idArrayBeans.size());
    }


    /**
     * Level tags for JXArrayData items; this activity uses only UserType.
     */
    public enum FamilyEnum {
        // 0:小区  1:楼栋 2：单元 3：房间 4:人员
        Community, Build, Unit, House, UserType
    }
}
