/*
 * Lets the user build a door-unlock QR code in steps: choose how many hours it lasts and how many
 * unlocks it allows, pick devices, pick a house, then request the password and show the code. Each
 * server request goes through CloudServerRequest with a callback that stores its result in a field
 * and posts a message code to the handler. The handler's handleMessage checks that result and
 * starts the next step: device rows, then the house dialog, then the QR screen. deviceIdList holds
 * the ticked device ids and is shared by the checkbox listeners, the house request and the
 * password request.
 */
package com.example.cloudtalk.views.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.example.cloudtalk.utils.FileUtils;
import com.example.cloudtalk.utils.LocalShowUtils;
import com.example.cloudtalk.widgets.CustomDialog;
import com.example.cloudtalk.widgets.CustomOnClickListener;
import com.sytenia.smarthome.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 二维码开锁页面
 *
 */
public class UnlockQRActivity extends BaseCloudActivity {
    private Button lockCancel;
    private Button lockConfirm;

    protected TextView menuTitle;
    protected LinearLayout menuBackButton;

    /**
     * Message codes sent to the handler; each switch case in initHandler matches one of them and
     * checks the field the matching callback has just set.
     */
    private static final int SHOWDEVICE = 2;
    private static final int SHOWHOUSE = 3;
    private static final int RANDOM_PWD = 4;
    private static final int SHOWHOUSE_1 = 5;



    private WheelView time_wheel;
    private List<String>  timeWheelList;//每一项都是小时(1小时 2小时 3小时..........)
    private LinearLayout startTime;

    private Button createCode;//生成二维码按钮
    private List<String> deviceIdList;//选中的设备id集合
    private LinearLayout machineContentSelect;//设备选择区域

    private LinearLayout qrcode_machine_content;//code_machine_content.xml内容加载进去

    private LinearLayout unlock_times;

    private List<MachineInfo> deviceList;//通过请求转换的所有设备列表
    private List<HouseInfo> houseInfoList = null;//房源列表

    private WheelView count_wheel;
    private List<String>  countWheelList;//每一项都是开锁次数(1  2  3..........)


    /**
     * Set by the getPassword callback, possibly to null, and read only by the RANDOM_PWD case of
     * the handler.
     */
    private UnlockPwdRet unlockPwdRet = null;//返回值


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_qr);
        context = this;
        initView();
        // Created after initView, which only registers listeners, and before any request can run,
        // so every callback finds a handler to post to.
        initHandler();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Coming back to this screen drops the earlier selection and hides the device area, so the
        // user must press confirm again to reload the device rows.
        if (!CheckUtils.isNull(deviceIdList)){
            deviceIdList.clear();
        }
        machineContentSelect.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        menuTitle = findViewById(R.id.menu_title);
        menuTitle.setText(R.string.machine_popup_qrcode_title);
        menuBackButton = findViewById(R.id.menu_back_button);


        machineContentSelect = (LinearLayout)findViewById(R.id.machine_content_select);

        //返回按钮
        menuBackButton.setOnClickListener(new CustomOnClickListener(){

            @Override
            public void OnClickListener(View view) {
                finish();
            }

        });
        //取消、确定按钮
         lockCancel = (Button) findViewById(R.id.lock_cancel);
         lockConfirm = (Button) findViewById(R.id.lock_confirm);

        //时间选择
        startTime = (LinearLayout) findViewById(R.id.start_time);
        // Lifetime choices in hours; wheel index 0 maps to "1" and index 23 to "24", and
        // getPassword sends the chosen string as it stands.
        timeWheelList = Arrays.asList("1", "2", "3", "4", "5", "6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24");
        time_wheel = findViewById(R.id.time_wheel);
        time_wheel.setAdapter(new ArrayWheelAdapter<String>(timeWheelList));
        time_wheel.setCurrentItem(0);
        time_wheel.setCyclic(false);

        // The whole row passes its touch events to the wheel and consumes them by returning true,
        // so a drag anywhere in the row turns the wheel.
        startTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                time_wheel.onTouchEvent(event);
                return true;
            }
        });

       //开锁次数选择
        unlock_times = (LinearLayout) findViewById(R.id.unlock_times);
        // Unlock count choices from 1 to 5; index 0 maps to "1".
        countWheelList = Arrays.asList("1", "2", "3", "4", "5");
        count_wheel = findViewById(R.id.count_wheel);
        count_wheel.setAdapter(new ArrayWheelAdapter<String>(countWheelList));
        count_wheel.setCurrentItem(0);
        count_wheel.setCyclic(false);
        unlock_times.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                count_wheel.onTouchEvent(event);
                return true;
            }
        });

        createCode=(Button) findViewById(R.id.create_code);

        //设备列表容器
        qrcode_machine_content=(LinearLayout) findViewById(R.id.qrcode_machine_content);

        //选中的设备列表
        deviceIdList = new ArrayList<>();

        //取消
        lockCancel = (Button) findViewById(R.id.lock_cancel);
        lockCancel.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void OnClickListener(View view) {
                UnlockQRActivity.this.finish();
            }
        });
        //确定
        lockConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String net_toast = getResources().getString(R.string.msg_online_connect);
                // Without a connection the request is skipped and only a toast is shown.
                if (!NetWorkTools.isNetWorkConnect(context)){
                    Toast.makeText(context,net_toast,Toast.LENGTH_SHORT).show();
                    return;
                }
                //检查密码时长是否为空
                if(CheckUtils.isNullOrEmpty(timeWheelList.get(time_wheel.getCurrentItem()))){
                    Toast.makeText(context, getResources().getString(R.string.popup_time_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both wheel values are looked up by the current index into their fixed lists; if
                // either entry is null or empty the request is not made.
                if(CheckUtils.isNullOrEmpty(countWheelList.get(count_wheel.getCurrentItem()))){
                    Toast.makeText(context, getResources().getString(R.string.popup_unlock_times_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Asks the server for the user's devices; the handler's SHOWDEVICE case turns the
                // result into checkbox rows.
                CloudServerRequest.getDeviceList(new ICloudServerRequestCallBack() {
                    @Override
                    public void onResult(boolean callResult, BaseRet ret) {
                        // A null result leaves deviceList as it was, so a value from an earlier
                        // request can stay in place.
                        MachineListRet machineListRet = (MachineListRet) ret;
                        if (!CheckUtils.isNull(machineListRet)) {
                            deviceList = machineListRet.getDeviceList();
                        }
                        // Posted whether or not the call succeeded; the handler shows an error
                        // toast when deviceList is null or empty.
                        handler.sendEmptyMessage(SHOWDEVICE);
                    }
                });

            }
        });

        //生成二维码
        createCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A house can only be looked up once at least one device is ticked.
                if (CheckUtils.isNullOrEmpty(deviceIdList)) {
                    Toast.makeText(context, getResources().getString(R.string.no_selece_device), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Joins the ticked ids with commas, for example ids "A" and "B" become "A,B".
                String function_device_ids=null;
                for (String id : deviceIdList) {
                    if (function_device_ids==null){
                        function_device_ids=id;
                    }else{
                        function_device_ids += ","+id;
                    }
                }
                CloudServerRequest.requestHouseListByDevice(function_device_ids, new ICloudServerRequestCallBack() {
                    @Override
                    public void onResult(boolean callResult, BaseRet ret) {
                        UserHouseRet houseListRet = (UserHouseRet) ret;
                        // As with devices, a null result keeps the earlier houseInfoList, and
                        // SHOWHOUSE reports a failure if the list is null or empty.
                        if (!CheckUtils.isNull(houseListRet)){
                            houseInfoList = houseListRet.getList();
                        }
                        handler.sendEmptyMessage(SHOWHOUSE);
                    }
                });

            }
        });

    }

    public void initHandler(){
         // Runs each step's result on the thread that owns the handler, so the views and dialogs
         // it touches are built there.
         handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case SHOWDEVICE :
                        // An empty device list ends this step with a toast and no rows are built.
                        if (CheckUtils.isNullOrEmpty(deviceList)){
                            Toast.makeText(context, getResources().getString(R.string.msg_api_get_device_err), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        initMachineList(deviceList);
                        break;
                     case SHOWHOUSE:
                         if (CheckUtils.isNullOrEmpty(houseInfoList)){
                             CustomDialog.showToast(context,getResources().getString(R.string.MESSAGE_GET_HOUSE_LIST_FAILED));
                             return;
                         }
                        showSelectHouse();
                        break;
                    case RANDOM_PWD:
                        if (CheckUtils.isNull(unlockPwdRet)){
                            CustomDialog.showToast(context,getResources().getString(R.string.get_passwd_failed));
                            return;
                        }
                        // Goes on only when the result code equals RESULT_CODE_OK and a random
                        // password is present; otherwise AppErrorMessage chooses a message for the
                        // result code, falling back to the generic failure text.
                        if (!(CloudServerRequest.RESULT_CODE_OK.equals(unlockPwdRet.getResultCode()) && !CheckUtils.isNullOrEmpty(unlockPwdRet.getRandomPwd()))){
                            CustomDialog.showToast(context, AppErrorMessage.getInstance().getMessage(UnlockQRActivity.this,unlockPwdRet.getResultCode(),getResources().getString(R.string.get_passwd_failed)));
                            return;
                        }
                        // Encodes the random password as a 400 by 400 QR image with the unlock2
                        // drawable passed in, and saves it as share.jpg under the SD card path.
                        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.unlock2);
                        QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(UnlockQRActivity.this);
                        qrCodeEncoder.createQRImage(unlockPwdRet.getRandomPwd(),400,400,mBitmap, FileUtils.getSDCardPath()+"/share.jpg");
                        //标记选中的设备
                        for (int i = 0; i < deviceList.size(); i++) {
                            for (int j = 0; j < deviceIdList.size(); j++) {
                                // Sets selectState to 1 on each device whose id is ticked, so the
                                // next screen can tell which devices the code covers; ticked ids
                                // are matched to devices by string equality.
                                if (deviceList.get(i).getDeviceId().equals(deviceIdList.get(j))){
                                    deviceList.get(i).setSelectState(1);
                                }
                            }
                        }
                        //跳转二维码页面
                        Intent it = new Intent(context, QRcodeShowActivity.class);
                        // The full device list, with the marks just set, goes to
                        // QRcodeShowActivity as a JSON string under the key "deviceList".
                        it.putExtra("deviceList", JSON.toJSONString(deviceList));
                        startActivity(it);
                        // Closes this screen once the QR screen starts, so Back does not return to
                        // the finished form.
                        finish();
                        break;
                    case SHOWHOUSE_1:
                        CustomDialog.showToast(context,getResources().getString(R.string.get_data_error));
                        break;
                }
            }
        };

    }

    /**
     * 显示所选设备对应的房源，供手动选择
     */
    private void showSelectHouse() {
        // Names are added in houseInfoList order, so a row position in the dialog is also the
        // index of its HouseInfo.
        List<String> houseNameList = new ArrayList<String>();
        if (!CheckUtils.isNull(houseInfoList)){
            for (int i = 0; i < houseInfoList.size(); i++) {
                houseNameList.add(LocalShowUtils.getHouseLocalName(context, houseInfoList.get(i)));
            }
        }

        View rootView = View.inflate(context, R.layout.house_dialog, null);
        ListView houseListView = (ListView) rootView.findViewById(R.id.expenses_list);
        houseListView.setAdapter(new HouseDailogAdapter(context, houseNameList));

        // requestFeature is called before setContentView, because Android allows window features
        // only before content is added.
        final Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        // 设置无标题
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // 设置内容
        window.setContentView(rootView);

        TextView closeDialog = (TextView) rootView.findViewById(R.id.close_view);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        houseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the tapped row's position to look up the house id in houseInfoList and
                // requests the password with "1" as the second argument; the dialog closes right
                // away and the result comes back through RANDOM_PWD.
                getPassword(houseInfoList.get(position).getHouseId(), "1");
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * 请求开锁二维码密码
     *
     * @param houseId      房源id
     */
    protected void getPassword(String houseId, String authType_pwd_type) {
        // Builds the same comma-joined id string as the create-code button; because it starts from
        // "" and tests for emptiness, the first id is placed without a leading comma.
        String function_device_ids="";
        for (String id : deviceIdList) {
            if (CheckUtils.isNullOrEmpty(function_device_ids)){
                function_device_ids=id;
            }else{
                function_device_ids += ","+id;
            }
        }
        // Argument order is device ids, unlock count, lifetime in hours, house id; with the wheels
        // at index 0, both count and hours are "1".
        CloudServerRequest.requestUnlockQRCode(function_device_ids,countWheelList.get(count_wheel.getCurrentItem()),timeWheelList.get(time_wheel.getCurrentItem()), houseId, new ICloudServerRequestCallBack() {
            @Override
            public void onResult(boolean callResult, BaseRet ret) {
                // The cast result may be null; the RANDOM_PWD case reports that as a failed
                // password request.
                unlockPwdRet = (UnlockPwdRet) ret;
                handler.sendEmptyMessage(RANDOM_PWD);
            }
        });

    }

    /**
     * 展示二维码对应设备列表
     *
     */
    protected void initMachineList(List<MachineInfo> allMachineList) {
        // Old rows and the old selection are cleared together so deviceIdList only holds ids
        // ticked on the rows built here.
        qrcode_machine_content.removeAllViewsInLayout();
        deviceIdList.clear();
        for (MachineInfo machineInfo : allMachineList) {
            qrcode_machine_content.addView(addMachineView(machineInfo));
        }
        machineContentSelect.setVisibility(View.VISIBLE);
    }

    /**
     * 设备列表项显示内容
     *
     */
    protected View addMachineView(final MachineInfo machineInfo) {
        View view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.code_machine_content, null);
        TextView machineTextView = (TextView) view.findViewById(R.id.local_device_name);
        String localDeviceTypeName = LocalShowUtils.getLocalDeviceTypeName(context,machineInfo);
        String localDeviceName = LocalShowUtils.getDeviceLocalName(context,machineInfo);
        // Label is the local device name, a space, then the local device type name.
        String showName = localDeviceName+" "+localDeviceTypeName;
        final CheckBox checkBox=(CheckBox)view.findViewById(R.id.device_checkBox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ticking adds this device's id and sets the pressed checkbox background;
                // unticking removes it and restores the plain background.
                if (b) {// 选中
                    deviceIdList.add(machineInfo.getDeviceId());
                    checkBox.setBackground(getResources().getDrawable(R.drawable.ic_checkbox_press));
                } else {// 不选中
                    // List.remove(Object) removes only the first matching id, so one untick takes
                    // one entry out.
                    deviceIdList.remove(machineInfo.getDeviceId());
                    checkBox.setBackground(getResources().getDrawable(R.drawable.ic_checkbox));
                }
            }
        });
        machineTextView.setText(CheckUtils.isNullOrEmpty(showName) ? getResources().getString(R.string.unknow_device) : showName);
        return view;
    }

    @Override
    protected void initData(){
    }

    /**
     * Writes the bitmap to share.jpg under the SD card path as a JPEG at quality 100, deleting any
     * earlier file of that name first.
     */
    private File bitMap2File(Bitmap shareImage){
        File file = new File(FileUtils.getSDCardPath(),"share.jpg");
        if(file.exists()){
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // 格式为 JPEG
            shareImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // After recycle the bitmap cannot be drawn again, so the caller must not reuse the
            // bitmap it passed in.
            shareImage.recycle();//回收bitmap空间
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

}
