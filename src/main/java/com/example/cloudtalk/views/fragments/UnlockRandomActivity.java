/*
 * Lets the user create a one-off unlock password for chosen devices through a chain of server
 * calls, each finished on the UI thread through a Handler. The confirm button checks the network
 * and the two wheel choices (valid hours and unlock count), then fetches the device list.
 * SHOWDEVICE fills a list of checkbox rows, and deviceIdList tracks which rows are ticked. The
 * create button joins the ticked IDs and asks for the houses tied to them, and SHOWHOUSE opens a
 * house picker. Picking a house requests the random password, and RANDOM_PWD either opens
 * RandomShowActivity with the password and the device list or shows an error.
 */
package com.example.cloudtalk.views.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.ICloudServerRequestCallBack;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.HouseInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.MachineInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.MachineListRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UnlockPwdRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UserHouseRet;
import cn.com.oblenex.star.cloudtalk.general.utils.NetWorkTools;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.brarovel.multichannepackaging.qrCodeEncoder.QRCodeEncoder;
import com.example.cloudtalk.adapters.HouseDailogAdapter;
import com.example.cloudtalk.utils.AppErrorMessage;
import com.example.cloudtalk.utils.CheckUtils;
import com.example.cloudtalk.utils.LocalShowUtils;
import com.example.cloudtalk.widgets.CustomDialog;
import com.example.cloudtalk.widgets.CustomOnClickListener;
import com.sytenia.smarthome.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * context and handler come from the base class; context is assigned in onCreate and handler in
 * initHandler, and each server callback stores its result in a field of this class before posting
 * a message.
 */
public class UnlockRandomActivity extends BaseCloudActivity {

    protected LinearLayout menuBackButton;
    protected TextView menuTitle;

    private LinearLayout machineContentSelect;//设备选择区域

    /**
     * The "what" codes of handler messages. A network callback posts one of them so that its UI
     * work runs in handleMessage.
     */
    private static final int SHOWDEVICE = 2;
    private static final int SHOWHOUSE = 3;
    private static final int RANDOM_PWD = 4;
    private static final int SHOWHOUSE_1 = 5;

    private LinearLayout startTime;             //有效时长展示view
    private WheelView time_wheel;

    /**
     * The wheel holds strings, so the selected index maps straight to a value: index 0 gives "1"
     * hour and index 23 gives "24". The chosen string is sent as it is to requestRandomPassword.
     */
    private List<String> timeWheelList = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19",
            "20", "21", "22", "23", "24");                      //有效时长轮询选项数据源

    /**
     * Same mapping for the unlock count: index 0 gives "1" and index 4 gives "5".
     */
    private List<String> countWheelList = Arrays.asList("1", "2", "3", "4", "5");//开锁次数轮询选项数据源

    private LinearLayout unlock_times;                                //开锁次数展示view
    private WheelView count_wheel;
    private Button createCode;                  //生成密码

    private LinearLayout qrcode_machine_content;
    /**
     * Set by the house-list callback and read by the handler and by the house dialog's item
     * clicks, where a row position indexes this list directly.
     */
    private List<HouseInfo> houseInfoList = null;

    /**
     * The server's device list; RANDOM_PWD also marks the selected devices in it before passing it
     * on as JSON.
     */
    private List<MachineInfo> deviceList;
    /**
     * IDs of the ticked devices in the order they were ticked, kept by the checkbox listeners and
     * joined with commas for both the house and password requests.
     */
    private List<String> deviceIdList;

    /**
     * The last password response, left null when the callback got no result; the handler tests it
     * before reading it.
     */
    private UnlockPwdRet unlockPwdRet = null;

    private Button lockCancel;
    private Button lockConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set first so the findViewById calls in initView find their views.
        setContentView(R.layout.activity_unlock_random);
        context = UnlockRandomActivity.this;
        initView();
        initHandler();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the screen becomes visible, the ticked-ID list is emptied and the device area
        // hidden, so the user must fetch devices again through the confirm button before creating
        // a code.
        if (deviceIdList != null) {
            deviceIdList.clear();
        }
        machineContentSelect.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        createCode = (Button) findViewById(R.id.create_code);
        createCode.setText(getResources().getString(R.string.create_random_passwd));
        menuTitle = (TextView) findViewById(R.id.menu_title);
        menuTitle.setText(R.string.machine_popup_random_passwd_title);
        menuBackButton = (LinearLayout) findViewById(R.id.menu_back_button);
        machineContentSelect = (LinearLayout) findViewById(R.id.machine_content_select);

        menuBackButton.setOnClickListener(new CustomOnClickListener() {

            @Override
            public void OnClickListener(View view) {
                UnlockRandomActivity.this.finish();
            }
        });

        lockCancel = (Button) findViewById(R.id.lock_cancel);
        lockConfirm = (Button) findViewById(R.id.lock_confirm);

        startTime = (LinearLayout) findViewById(R.id.start_time);
        time_wheel = (WheelView) findViewById(R.id.time_wheel);
        time_wheel.setAdapter(new ArrayWheelAdapter(timeWheelList));//设置数据
        // Both wheels start at the first item and do not wrap, so the defaults are 1 hour and 1
        // unlock.
        time_wheel.setCurrentItem(0);
        time_wheel.setCyclic(false);

        // Every touch on the row is handed to the wheel and consumed by returning true, so
        // dragging anywhere in the row scrolls the wheel, not only on the wheel itself.
        startTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                time_wheel.onTouchEvent(event);
                return true;
            }
        });

        unlock_times = (LinearLayout) findViewById(R.id.unlock_times);

        qrcode_machine_content = (LinearLayout) findViewById(R.id.qrcode_machine_content);
        deviceIdList = new ArrayList<>();

        count_wheel = (WheelView) findViewById(R.id.count_wheel);
        count_wheel.setAdapter(new ArrayWheelAdapter(countWheelList));//设置数据
        count_wheel.setCurrentItem(0);
        count_wheel.setCyclic(false);
        unlock_times.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                count_wheel.onTouchEvent(event);
                return true;
            }
        });

        lockCancel = (Button) findViewById(R.id.lock_cancel);
        lockCancel.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void OnClickListener(View view) {
                UnlockRandomActivity.this.finish();
            }
        });

        // The first step of the flow checks the input and fetches devices; no password is
        // requested here.
        lockConfirm.setOnClickListener((v) -> {
            String message = getResources().getString(R.string.msg_online_connect);
            //判断网络情况
            boolean isNetConnect = NetWorkTools.isNetWorkConnect(context);
            // Without a connection it stops with a toast and sends no request.
            if (!isNetConnect) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return;
            }

            //判断有效时长
            if (CheckUtils.isNullOrEmpty(timeWheelList.get(time_wheel.getCurrentItem()))) {
                Toast.makeText(context, getResources().getString(R.string.popup_time_error), Toast.LENGTH_SHORT).show();
                return;
            }

            //判断开锁次数
            if (CheckUtils.isNullOrEmpty(countWheelList.get(count_wheel.getCurrentItem()))) {
                Toast.makeText(context, getResources().getString(R.string.popup_unlock_times_error), Toast.LENGTH_SHORT).show();
                return;
            }

            CloudServerRequest.getDeviceList(new ICloudServerRequestCallBack() {
                @Override
                public void onResult(boolean success, BaseRet baseRet) {
                    // A null result leaves deviceList as it was; SHOWDEVICE is still posted and
                    // checks the list for null or empty there.
                    MachineListRet mRet = (MachineListRet) baseRet;
                    if (mRet != null) {
                        deviceList = mRet.getDeviceList();
                    }
                    handler.sendEmptyMessage(SHOWDEVICE);
                }
            });
        });

        // The second step needs at least one ticked device. The IDs are joined with commas:
        // ["A","B","C"] gives "A,B,C", and a single ID is sent alone.
        createCode.setOnClickListener((v) -> {
            if (CheckUtils.isNullOrEmpty(deviceIdList)) {
                Toast.makeText(context, getResources().getString(R.string.no_selece_device), Toast.LENGTH_SHORT).show();
                return;
            }

            String deviceIds = null;
            for (String deviceId : deviceIdList) {
                if (deviceIds == null) {
                    deviceIds = deviceId;
                } else {
                    deviceIds += ("," + deviceId);
                }
            }

            CloudServerRequest.requestHouseListByDevice(deviceIds, new ICloudServerRequestCallBack() {
                @Override
                public void onResult(boolean b, BaseRet baseRet) {
                    UserHouseRet uRet = (UserHouseRet) baseRet;
                    // As with the device list, a null response keeps the previous houseInfoList,
                    // and SHOWHOUSE decides whether the list can be used.
                    if (uRet != null) {
                        houseInfoList = uRet.getList();
                    }
                    handler.sendEmptyMessage(SHOWHOUSE);
                }
            });
        });
    }

    @Override
    protected void initData() {

    }

    public void initHandler() {
        // Created during onCreate on the UI thread, so messages posted from request callbacks are
        // handled there and can update views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SHOWDEVICE:
                        // A missing or empty list shows an error toast and leaves the device area
                        // unchanged.
                        if (CheckUtils.isNullOrEmpty(deviceList)) {
                            Toast.makeText(context, getResources().getString(R.string.msg_api_get_device_err), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        initMachineList(deviceList);

                        break;
                    case SHOWHOUSE:
                        // An empty or missing house list stops with a failure toast, and no dialog
                        // opens.
                        if (CheckUtils.isNullOrEmpty(houseInfoList)) {
                            CustomDialog.showToast(context, getResources().getString(R.string.MESSAGE_GET_HOUSE_LIST_FAILED));
                            return;
                        }

                        UnlockRandomActivity.this.showSelectHouse();
                        break;
                    case RANDOM_PWD:

                        // Success needs both the OK result code and a non-empty password.
                        // Otherwise the server's result code goes to AppErrorMessage together with
                        // the generic failure text, and a null response shows only the generic
                        // text.
                        if (!CheckUtils.isNull(unlockPwdRet)) {
                            if (CloudServerRequest.RESULT_CODE_OK.equals(unlockPwdRet.getResultCode()) && !CheckUtils.isNullOrEmpty(unlockPwdRet.getRandomPwd())) {
                                QRCodeEncoder encoder = new QRCodeEncoder(UnlockRandomActivity.this);
                                // 400 is passed to the encoder as the QR code width.
                                int width = 400;
                                encoder.createQrCode(unlockPwdRet.getRandomPwd(), width);

                                // Marks each device whose ID is ticked with select state 1: for
                                // devices A, B and C with ticks C and A, both A and C are marked,
                                // and B keeps its previous state. The list then goes to the next
                                // screen as a JSON string under "deviceList", with the password
                                // under "passwd".
                                for (int i = 0; i < deviceList.size(); i++) {
                                    for (int j = 0; j < deviceIdList.size(); j++) {
                                        if (deviceList.get(i).getDeviceId().equals(deviceIdList.get(j))) {
                                            deviceList.get(i).setSelectState(1);
                                        }
                                    }
                                }

                                Intent intent = new Intent(UnlockRandomActivity.this.context, RandomShowActivity.class);
                                intent.putExtra("passwd", unlockPwdRet.getRandomPwd());
                                String s = JSON.toJSONString(deviceList);
                                intent.putExtra("deviceList", s);
                                startActivity(intent);
                                // Finishing removes this screen, so going back from the password
                                // screen does not return here.
                                UnlockRandomActivity.this.finish();
                                return;
                            }

                            CustomDialog.showToast(context, AppErrorMessage.getInstance().getMessage(UnlockRandomActivity.this,
                                    unlockPwdRet.getResultCode(),
                                    getResources().getString(R.string.get_passwd_failed)));
                            return;
                        }

                        CustomDialog.showToast(UnlockRandomActivity.this.context, getResources().getString(R.string.get_passwd_failed));

                        break;
                    case SHOWHOUSE_1:
                        // Shows a generic data-error toast for this message code.
                        CustomDialog.showToast(context, getResources().getString(R.string.get_data_error));
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Builds the house picker. Names are added in houseInfoList order, so a row's position is also
     * its index in houseInfoList.
     */
    private void showSelectHouse() {
        List<String> houseNames = new ArrayList<>();
        if (houseInfoList != null) {
            for (int i = 0; i < houseInfoList.size(); i++) {
                String houseName = LocalShowUtils.getHouseLocalName(context, houseInfoList.get(i));
                houseNames.add(houseName);
            }
        }

        View view = View.inflate(context, R.layout.house_dialog, null);
        ListView houseListView = (ListView) view.findViewById(R.id.expenses_list);
        HouseDailogAdapter houseAdapter = new HouseDailogAdapter(context, houseNames);
        houseListView.setAdapter(houseAdapter);

        Dialog dialog = new Dialog(this);

        Window window = dialog.getWindow();
        // requestFeature has to run before content is set on the window; Android throws if it runs
        // after.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(view);

        //点击关闭dialog
        TextView closeView = (TextView) view.findViewById(R.id.close_view);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //点击选择房屋
        houseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a house starts the password request for that house and closes the
                // dialog; the result arrives later through RANDOM_PWD.
                String houseId = houseInfoList.get(position).getHouseId();
                getPassword(houseId);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The third step joins the ticked IDs with commas, then sends them with the chosen unlock
     * count, the valid hours and the house ID. With ticks A and B, the count wheel at index 2, the
     * time wheel at index 4 and house H, it sends "A,B", "3", "5" and H.
     */
    protected void getPassword(String houseId) {
        String deviceIds = "";
        for (String deviceId : deviceIdList) {
            if (CheckUtils.isNullOrEmpty(deviceIds)) {
                deviceIds = deviceId;
            } else {
                deviceIds += ("," + deviceId);
            }
        }

        CloudServerRequest.requestRandomPassword(deviceIds, countWheelList.get(count_wheel.getCurrentItem()), timeWheelList.get(time_wheel.getCurrentItem()), houseId, new ICloudServerRequestCallBack() {
            @Override
            public void onResult(boolean success, BaseRet baseRet) {
                // Stored even when null, so the handler sees a missing response and shows the
                // generic failure text.
                unlockPwdRet = (UnlockPwdRet) baseRet;
                handler.sendEmptyMessage(RANDOM_PWD);
            }
        });
    }

    /**
     * Adds one row per device in list order and only then shows the selection area; the handler
     * calls it only with a non-empty list.
     */
    protected void initMachineList(List<MachineInfo> deviceList) {

        // Old rows and their selection are removed first, so fetching the list again rebuilds it
        // instead of adding a second copy.
        qrcode_machine_content.removeAllViewsInLayout();
        deviceIdList.clear();

        for (MachineInfo machine : deviceList) {
            View view = this.addMachineView(machine);
            qrcode_machine_content.addView(view);
        }

        machineContentSelect.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates a single row whose label joins the device's local name and its type name with a
     * space. The checkbox listener captures this row's machine, so each box updates only its own
     * device's ID.
     */
    protected View addMachineView(MachineInfo machine) {
        View view = LayoutInflater.from(context).inflate(R.layout.code_machine_content, null);
        TextView deviceNameView = (TextView) view.findViewById(R.id.local_device_name);
        String deviceName = LocalShowUtils.getDeviceLocalName(context, machine) + " " + LocalShowUtils.getLocalDeviceTypeName(context, machine);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.device_checkBox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking appends the device ID and unticking removes one equal entry, so
                // deviceIdList follows the boxes. The background drawable is switched to show the
                // checked state.
                if (isChecked) {
                    deviceIdList.add(machine.getDeviceId());
                    checkBox.setBackground(getResources().getDrawable(R.drawable.ic_checkbox_press));
                } else {
                    deviceIdList.remove(machine.getDeviceId());
                    checkBox.setBackground(getResources().getDrawable(R.drawable.ic_checkbox));
                }
            }
        });

        deviceNameView.setText(CheckUtils.isNullOrEmpty(deviceName) ? getResources().getString(R.string.unknow_device) : deviceName);

        return view;
    }
}
