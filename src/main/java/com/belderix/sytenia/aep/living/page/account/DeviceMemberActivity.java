/*
 * Shows the people a device is shared with and lets an owner remove them. onCreate reads the
 * device bean, member count, platform flag and QR flag from the intent, then initview binds views
 * and calls initData. initData requests one page of members through fog and may also fetch a share
 * QR key. Every network callback reports back by sending a message code to handler or posting a
 * toast through mHandler, and handler does all the view updates. The fields shared between
 * callbacks and handler are qrString, relAccounts, ownerAccontBean and ownAvatarUrl; a removed
 * member triggers a fresh initData.
 */
package com.belderix.sytenia.aep.living.page.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovel.multichannepackaging.AppMessage;
import com.lorlara.module_my.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogCallback;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.view.CircleImageView;
import com.belderix.sytenia.aep.living.view.DeviceMemberAdapter;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.QRCodeUtil;
import com.belderix.sytenia.aep.utils.RelAccontBean;

import io.synevia.sdk.fog.callback.FogCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import library.common.other.SharedPrefsUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceMemberActivity extends BaseActivity implements View.OnClickListener, DeviceMemberAdapter.ItembuttonClick {
    private String TAG = "DeviceMemberActivity";
    private CircleImageView img;
    private TextView deviceName;
    private TextView memberName;
    private TextView memberType;
    private ListView listView;
    private ImageView deviceCode;
    private DeviceMemberAdapter mDeviceMemberAdapter;

    /**
     * QR key text, filled by either QR request path and drawn into deviceCode when handler
     * receives GET_DEVICE_CODE_SUCCESS.
     */
    private String qrString;
    private String ownUserId;
    private LinearLayout qr_part_ll;
    private TextView actionbar_title;
    private LinearLayout actionbar_back;
    /**
     * Member count passed as a string extra; show_more_user parses it with Integer.parseInt to
     * bound its loop, so it must hold a decimal number.
     */
    private String totaluser;
    private String ownAvatarUrl;
    /**
     * The value "1" sends QR requests and member removal through mAliInfoManager, unless the
     * device's thingType is VIRTUAL; any other value, or null, uses the fog server only.
     */
    private String platform;
    /**
     * Message codes handled by handler; each one is sent by exactly one kind of callback, except
     * GET_EQUIPMENT_DETAILS_FAIL, which both deletion paths use.
     */
    public static final int GET_DEVICE_CODE_SUCCESS = 100;
    private static final int DELETE_USER_SUCCESS = 200;
    private static final int only_one = 300;
    private static final int GET_EQUIPMENT_DETAILS_SUCCESS = 400;
    private static final int GET_EQUIPMENT_DETAILS_FAIL = 500;
    /**
     * Collects the records of the current page; deal_data replaces it with an empty array after
     * each render so a later refresh does not append to stale entries.
     */
    private JSONArray all_jsonArray_data = new JSONArray();
    /**
     * Created while the activity is being constructed, so runnables posted to it from network
     * callbacks run on that thread's looper; it is used only for error toasts.
     */
    private Handler mHandler = new Handler();
    private UserDevicesBean userDevicesBean;
    private TextView show_scan_tip;
    private ArrayList<String> iotId_list;
    private ArrayList<RelAccontBean> relAccounts;
    private RelAccontBean ownerAccontBean;
    /**
     * "1" when the device bean's userId matches the owner record's userId; it is passed to the
     * adapter on each render.
     */
    private String isOwner = "0";
    /**
     * Boxed flag from the intent, defaulting to false; it decides both the QR section's visibility
     * and whether initData requests a QR key.
     */
    private Boolean needShowQr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sytenia.smarthome.R.layout.activity_device_member);
        relAccounts = new ArrayList<>();
        ownerAccontBean = new RelAccontBean();
        // Without the device bean the method returns before initview, so no views are bound and no
        // request is made.
        userDevicesBean = (UserDevicesBean) getIntent().getSerializableExtra("deviceDetailsBean");
        if (userDevicesBean == null) {
            return;
        }
        totaluser = getIntent().getStringExtra("totaluser");
        platform = getIntent().getStringExtra("platform");
        needShowQr= getIntent().getBooleanExtra("needShowQr",false);
        // Current user id read from the "share_data" preferences, defaulting to an empty string.
        ownUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        initview();
    }

    private void initview() {
        actionbar_back = findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("分享管理");
        memberName = findViewById(com.sytenia.smarthome.R.id.memberName);
        memberType = findViewById(com.sytenia.smarthome.R.id.memberType);
        listView = findViewById(com.sytenia.smarthome.R.id.listView);
        img = findViewById(com.tuya.smart.map.R.id.img);
        qr_part_ll = findViewById(com.sytenia.smarthome.R.id.qr_part_ll);
        // The QR block is shown only when the caller asked for it; initData applies the same flag
        // before requesting the QR key.
        if (needShowQr){
            qr_part_ll.setVisibility(View.VISIBLE);
        }else {
            qr_part_ll.setVisibility(View.GONE);
        }
        deviceName = findViewById(com.sytenia.smarthome.R.id.deviceName);
        deviceCode = findViewById(com.sytenia.smarthome.R.id.deviceCode);
        show_scan_tip = findViewById(com.sytenia.smarthome.R.id.show_scan_tip);
        // The scan hint names the running app through AppMessage, so the text follows whichever
        // app name that class reports.
        show_scan_tip.setText("请使用" + AppMessage.getInstance(this).getAppName(this) + " APP扫码添加");
        initData();
    }

    @Override
    public void onDestroy() {
        // Drops queued messages so that late network callbacks cannot update views of a destroyed
        // activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    /**
     * Every view update driven by a network result passes through this callback on the looper of
     * the thread that built the activity. It returns true for every code, including codes it does
     * not handle.
     */
    private Handler handler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DELETE_USER_SUCCESS:
                    BaseUtils.showShortToast(DeviceMemberActivity.this, "操作成功");
                    deletesuccess();
                    break;
                case GET_DEVICE_CODE_SUCCESS:
                    // Renders qrString as a square bitmap whose sides are both the dp_180
                    // dimension in pixels.
                    deviceCode.setImageBitmap(QRCodeUtil.generateBitmap(qrString, getResources().getDimensionPixelSize(com.tuya.smart.map.R.dimen.dp_180), getResources().getDimensionPixelSize(com.tuya.smart.map.R.dimen.dp_180)));
                    break;
                case GET_EQUIPMENT_DETAILS_SUCCESS:
                    // Closes the loading dialog opened by the owner branch of initData, then shows
                    // the owner record built in show_more_user.
                    dis_miss_loaddialog();
                    memberName.setText(ownerAccontBean.getName());
                    // Glide is only started while the activity is alive, since a load tied to a
                    // destroyed activity is rejected by Glide.
                    if (!isDestroyed() && !isFinishing()) {
                        Glide.with(DeviceMemberActivity.this)
                                .load(ownerAccontBean.getAvatarUrl())
                                .dontAnimate()
                                .error(R.mipmap.module_my_default_header)        //设置错误图片
                                .placeholder(R.mipmap.module_my_default_header)  //设置占位图片
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(img);
                    }
                    memberType.setText("管理员");
                    // Compares the device bean's userId with the owner record's userId; equal ids
                    // mark the current device holder as owner for the adapter.
                    if (userDevicesBean.getUserId().equals(ownerAccontBean.getUserId())) {
                        isOwner = "1";
                    } else {
                        isOwner = "0";
                    }
                    // A new adapter is built on every refresh over the same relAccounts list, so
                    // the list shows what show_more_user last put there.
                    mDeviceMemberAdapter = new DeviceMemberAdapter(DeviceMemberActivity.this, relAccounts, isOwner, DeviceMemberActivity.this,platform);
                    listView.setAdapter(mDeviceMemberAdapter);
                    mDeviceMemberAdapter.notifyDataSetChanged();

                    break;
                case GET_EQUIPMENT_DETAILS_FAIL:
                    // msg.obj carries the error text resolved by ErrorCodeUtils, appended to the
                    // failure toast.
                    BaseUtils.showShortToast(DeviceMemberActivity.this, "操作失败" + msg.obj);
                    break;
                // Hides the member list and shows only the device bean's own alias, avatar and
                // role, labelled administrator when owned is "1".
                case only_one:
                    listView.setVisibility(View.INVISIBLE);
                    if (!isDestroyed() && !isFinishing()) {
                        Glide.with(DeviceMemberActivity.this)
                                .load(ownAvatarUrl)
                                .dontAnimate()
                                .error(com.sytenia.smarthome.R.mipmap.device_members_head)        //设置错误图片
                                .placeholder(com.sytenia.smarthome.R.mipmap.device_members_head)  //设置占位图片
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(img);
                    }
                    memberName.setText(userDevicesBean.getIdentityAlias());
                    if ("1".equals(userDevicesBean.getOwned())) {
                        memberType.setText("管理员");
                    } else {
                        memberType.setText("成员");
                    }
                    break;
            }
            return true;
        }
    }).get());

    /**
     * Refreshing after a removal simply repeats initData, which reloads the member list and, when
     * allowed, the QR key.
     */
    private void deletesuccess() {
        initData();
    }

    /**
     * Sets the title from the nickname, falling back to the product name, then picks one of two
     * ways to obtain a share QR key.
     */
    private void getQrData() {
        if (!BaseUtils.isNullString(userDevicesBean.getNickName())) {
            deviceName.setText(userDevicesBean.getNickName());

        } else {
            deviceName.setText(userDevicesBean.getAppProductName());

        }
        // Rebuilt on each call; ownServerCreatQre reads this list, so it must be filled here
        // before that method runs.
        iotId_list = new ArrayList<>();
        final String iotId = userDevicesBean.getIotId();
        // With no iotId the title is still set, but no QR is requested and the list stays empty.
        if (TextUtils.isEmpty(iotId)) {
            return;
        }
        iotId_list.add(iotId);
        // VIRTUAL is checked first, so a VIRTUAL device with platform "1" still uses the fog
        // server. For example, thingType "VIRTUAL" with platform "1" goes to ownServerCreatQre.
        if (userDevicesBean.getThingType() != null && "VIRTUAL".equals(userDevicesBean.getThingType())) {
            ownServerCreatQre();
        } else if (platform != null && "1".equals(platform))
            mAliInfoManager.getShareQrCode(iotId_list, new AliInfoManagerCallBack() {
                @Override
                public void getsuccessstring(int code, String data) {

                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // If the reply has no qrKey, the exception is printed, qrString keeps its
                        // earlier value and the draw message is still sent.
                        qrString = jsonObject.getString("qrKey");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    BaseUtils.sendMessage(handler, GET_DEVICE_CODE_SUCCESS, "");
                }

                @Override
                public void getdatafailstring(final int code, final String error_message) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showShortToast(DeviceMemberActivity.this, ErrorCodeUtils.getErrorStrFromdb(code,error_message));
                        }
                    });
                }
            });
        else {
            ownServerCreatQre();
        }
    }

    /**
     * Builds {"iotIdList": [...], "userId": userid}, encodes it with mBase64SecurityAction and
     * signs it as mMD5Util.encrypt(encoded + randomkey). It then sends it with the stored token to
     * fog.generateshareqrcode; deletion and the member list use the same scheme.
     */
    private void ownServerCreatQre() {
        JSONObject data = new JSONObject();
        JSONArray group = new JSONArray();
        for (int i = 0; i < iotId_list.size(); i++) {
            group.put(iotId_list.get(i));
        }
        try {
            data.put("iotIdList", group);
            data.put("userId", userid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i(TAG, "genera data:" + data.toString());
        final String base64_deviceinfo = mBase64SecurityAction.doAction(data.toString());
        final String m = mMD5Util.encrypt(base64_deviceinfo + randomkey);
        LogUtils.i(TAG, "genera data after base64:" + base64_deviceinfo);
        final String mToken = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        fog.generateshareqrcode(mToken, base64_deviceinfo, m, new FogCallBack() {
            @Override
            public void onSuccess(final int code, final String message) {
                // Only code 200 is parsed; the key sits two levels deep, under "data" and then
                // "qrKey". Any other code becomes a toast.
                if (code == 200) {
                    String data = mDateJsonParse.getStringDate(message, "data");
                    qrString = mDateJsonParse.getStringDate(data, "qrKey");
                    LogUtils.i(TAG, "our generanqrc:" + message);
                    BaseUtils.sendMessage(handler, GET_DEVICE_CODE_SUCCESS, "");
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showShortToast(DeviceMemberActivity.this, ErrorCodeUtils.getErrorStrFromdb(code,message));
                        }
                    });
                }
            }

            @Override
            public void onFailure(final int code, final String message) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtils.showShortToast(DeviceMemberActivity.this, ErrorCodeUtils.getErrorStrFromdb(code,message));
                    }
                });
            }
        });
    }

    //调用接口
    private void initData() {
        // The QR key is requested only when the caller asked for it and
        // SecondCommonInfo.checkOwnd() passes.
        if (needShowQr&& SecondCommonInfo.checkOwnd()){
            getQrData();
        }

        // Both branches send the same signed member-list request. The owned branch also shows a
        // loading dialog and toasts non-200 replies; the other branch ignores non-200 replies.
        if (SecondCommonInfo.checkOwnd()) {
            show_loaddialog("获取数据中...");
            JSONObject data = new JSONObject();
            final String iotId = userDevicesBean.getIotId();
            // The dialog was already opened, so it is closed here before giving up on an empty
            // iotId.
            if (TextUtils.isEmpty(iotId)) {
                dis_miss_loaddialog();
                return;
            }
            try {
                data.put("iotId", iotId);
                data.put("pageNo", pageno);
                // A single request asks for up to 50 members, starting at pageno.
                data.put("pageSize", 50);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String base64_deviceinfo = mBase64SecurityAction.doAction(data.toString());
            final String m = mMD5Util.encrypt(base64_deviceinfo + randomkey);
            final String mToken = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
            fog.getuserlist(mToken, base64_deviceinfo, m, new FogCallBack() {
                @Override
                public void onSuccess(final int code, final String data) {
                    if (code == 200) {
                        // The "data" object is passed whole to deal_data, which expects a
                        // "records" array inside it.
                        String records_list = mDateJsonParse.getStringDate(data, "data");
                        deal_data(records_list);
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dis_miss_loaddialog();
                                BaseUtils.showShortToast(DeviceMemberActivity.this, ErrorCodeUtils.getErrorStrFromdb(code,data));
                            }
                        });
                    }
                }

                @Override
                public void onFailure(final int code, final String message) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dis_miss_loaddialog();
                            BaseUtils.showShortToast(DeviceMemberActivity.this, ErrorCodeUtils.getErrorStrFromdb(code,message));
                        }
                    });
                    LogUtils.i(TAG, "error message:" + message);
                }
            });
        } else {
            // This branch opens no loading dialog, although onFailure below still calls
            // dis_miss_loaddialog.
            JSONObject data = new JSONObject();
            final String iotId = userDevicesBean.getIotId();
            if (TextUtils.isEmpty(iotId)) {
                return;
            }
            try {
                data.put("iotId", iotId);
                data.put("pageNo", pageno);
                data.put("pageSize", 50);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String base64_deviceinfo = mBase64SecurityAction.doAction(data.toString());
            final String m = mMD5Util.encrypt(base64_deviceinfo + randomkey);
            final String mToken = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
            fog.getuserlist(mToken, base64_deviceinfo, m, new FogCallBack() {
                @Override
                public void onSuccess(int code, String data) {
                    if (code == 200) {
                        String records_list = mDateJsonParse.getStringDate(data, "data");
                        deal_data(records_list);
                    }
                }

                @Override
                public void onFailure(final int code, final String message) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dis_miss_loaddialog();
                            BaseUtils.showShortToast(DeviceMemberActivity.this, ErrorCodeUtils.getErrorStrFromdb(code,message));
                        }
                    });
                    LogUtils.i(TAG, "error message:" + message);
                }
            });
        }

    }

    /**
     * Fetches the current user's profile and keeps its avatarUrl. It sends only_one on success, on
     * a non-200 code and on failure alike, so the single-member view is always drawn.
     */
    private void getOwnInfo() {
        UserDeviceServer.getInstance().getUserInfo(new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int code, String data) {
                if (code == 200) {
                    String userinfo = mDateJsonParse.getStringDate(data, "data");
                    ownAvatarUrl = mDateJsonParse.getStringDate(userinfo, "avatarUrl");
                }
                BaseUtils.sendMessage(handler, only_one, "");
            }

            @Override
            public void reqfaild(int code, String message) {
                BaseUtils.sendMessage(handler, only_one, "");
            }
        });
    }

    /**
     * Page number sent with the member request; deal_data sets it back to 1 after each render.
     */
    int pageno = 1;


    /**
     * Copies each entry of "records" into all_jsonArray_data, renders through show_more_user, then
     * clears the buffer and page number. A missing "records" array throws before the render, so no
     * success message is sent.
     */
    private void deal_data(String records_list) {
        LogUtils.i(TAG, "return data:" + records_list);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(records_list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            for (int i = 0; i < jsonObject.getJSONArray("records").length(); i++) {
                all_jsonArray_data.put(jsonObject.getJSONArray("records").get(i));
            }
            show_more_user();
            all_jsonArray_data = new JSONArray();
            pageno = 1;

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Splits the buffered records into the owner record and the other members. The loop runs
     * totaluser times rather than over the array length, and a JSONException on any index only
     * skips that index. For example, totaluser "3" with records [A owned 1, B, C] gives
     * ownerAccontBean A and relAccounts [B, C].
     */
    private void show_more_user() {
        relAccounts.clear();
        for (int i = 0; i < Integer.parseInt(totaluser); i++) {
            RelAccontBean accontAccount = new RelAccontBean();
            try {
                JSONObject accontBean = all_jsonArray_data.getJSONObject(i);
                // An owned value of 1 sets managerFlag "1", any other number sets "0"; a missing
                // or non-numeric owned throws and skips the entry.
                if (accontBean.getInt("owned") == 1) {
                    accontAccount.setManagerFlag("1");
                } else
                    accontAccount.setManagerFlag("0");//1-管理员账号，0成员账号

                // Records without userId take identityId as their user id, so deletion later
                // targets that id.
                if (accontBean.has("userId")) {
                    //存在userid则获取 看情况
                    accontAccount.setUserId(accontBean.getString("userId"));
                } else {
                    //不存在userid则获取identityid 看情况
                    accontAccount.setUserId(accontBean.getString("identityId"));
                }

                if (accontBean.has("identityId")) {
                    accontAccount.setIdentityId(accontBean.getString("identityId"));
                }

                // The record whose identityId equals the device bean's identityId supplies
                // ownAvatarUrl, or an empty string when it has no avatarUrl. A record without
                // identityId throws here and is skipped.
                if (accontBean.getString("identityId").equals(userDevicesBean.getIdentityId())) {
                    ownAvatarUrl = accontBean.optString("avatarUrl");
                }

                if (accontBean.has("avatarUrl")) {
                    accontAccount.setAvatarUrl(accontBean.getString("avatarUrl"));
                }

                // An empty identityAlias is replaced by a placeholder name; a missing
                // identityAlias throws and skips the entry.
                if (accontBean.getString("identityAlias").equals("")) {
                    accontAccount.setName("未获取到用户名");
                } else {
                    accontAccount.setName(accontBean.getString("identityAlias"));
                }
                // getString turns a numeric owned of 1 into "1", so this matches the same records
                // as the check above. When several records are owned, the last one read becomes
                // the owner.
                if ("1".equals(accontBean.getString("owned"))) {
                    ownerAccontBean = accontAccount;
                } else {
                    relAccounts.add(accontAccount);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Sent once after the loop, even if some entries were skipped.
        BaseUtils.sendMessage(handler, GET_EQUIPMENT_DETAILS_SUCCESS, "");

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.my.module.home.R.id.actionbar_back) {
            finish();
        }
    }

    /**
     * The tag on the clicked view must be the Integer index of the member in relAccounts. Only
     * owners get the confirm dialog; others get a no-permission toast.
     */
    @Override
    public void itembuttonclick(View v) {
        if (SecondCommonInfo.checkOwnd()){
            final int position = (int) v.getTag();
            mSweetAlertDialogUtils.choose_dialog(3, "注意", "确认移除\"" + relAccounts.get(position).getName() + "\"该成员？", true, new SweetAlertDialogCallback() {
                @Override
                public void click_confirm() {
                    // A non-VIRTUAL device with platform "1" is first removed through
                    // mAliInfoManager, which then chains to the fog removal. Every other case
                    // calls the fog removal directly.
                    if (platform != null && !"VIRTUAL".equals(userDevicesBean.getThingType()) && platform.equals("1")) {
                        delete_aliuser(position);
                    } else
                        delete_third_user(position, "targetUserId");
                }

                @Override
                public void click_cancel() {

                }
            });
        }else {
            BaseUtils.showShortToast(this,getString(com.sytenia.smarthome.R.string.share_home_no_permission));
        }

    }

    /**
     * A local iotId_list is used, so the field that ownServerCreatQre reads is left unchanged.
     */
    private void delete_aliuser(final int position) {
        //阿里删除用户
        ArrayList<String> iotId_list = new ArrayList<>();
        final String iotId = userDevicesBean.getIotId();
        if (TextUtils.isEmpty(iotId)) {
            return;
        }
        iotId_list.add(iotId);
        mAliInfoManager.delete_aliuser(relAccounts.get(position).getIdentityId(), iotId_list, new AliInfoManagerCallBack() {
            @Override
            public void getsuccessstring(int code, String data) {
                // The fog removal runs only after the first service returns 200; other success
                // codes end the removal without a message.
                if (code == 200) {
                    delete_third_user(position, "targetUserId");
                }
            }

            @Override
            public void getdatafailstring(int code, String error_message) {
                BaseUtils.sendMessage(handler, GET_EQUIPMENT_DETAILS_FAIL, ErrorCodeUtils.getErrorStrFromdb(code,error_message));
            }
        });
    }

    /**
     * tagUserId is the JSON key under which the member's userId is sent. The signed body is
     * {"iotIdList": [iotId], "userId": userid, tagUserId: memberUserId}.
     */
    private void delete_third_user(final int position, String tagUserId) {

        JSONObject data = new JSONObject();
        JSONArray group = new JSONArray();
        final String iotId = userDevicesBean.getIotId();
        if (TextUtils.isEmpty(iotId)) {
            return;
        }
        group.put(iotId);
        try {
            data.put("iotIdList", group);
            data.put("userId", userid);
            data.put(tagUserId, relAccounts.get(position).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String base64_deviceinfo = mBase64SecurityAction.doAction(data.toString());
        final String m = mMD5Util.encrypt(base64_deviceinfo + randomkey);
        final String mToken = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");

        fog.deleteuserbylist(mToken, base64_deviceinfo, m, new FogCallBack() {
            @Override
            public void onSuccess(int code, final String data) {
                if (code == 200) {
                    // The parsed value is not used; only the 200 code decides that
                    // DELETE_USER_SUCCESS is sent, which shows a toast and reloads the list.
                    mDateJsonParse.getStringDate(data, "data");
                    BaseUtils.sendMessage(handler, DELETE_USER_SUCCESS, "");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtils.i(TAG, "error message:" + message);
                // The failure text resolved by ErrorCodeUtils travels in msg.obj to the
                // GET_EQUIPMENT_DETAILS_FAIL toast.
                BaseUtils.sendMessage(handler, GET_EQUIPMENT_DETAILS_FAIL,ErrorCodeUtils.getErrorStrFromdb(code,message));
            }
        });
    }


}
