/*
 * Drives a test screen for a smart-speaker SDK through a presenter (MVP). Button and list handlers
 * read the input fields and forward requests to mPresenter. The overridden view callbacks refill
 * four lists (found Bluetooth devices, bound devices, skills, cards) and switch which panel is
 * visible. onCreate binds the views, builds the lists and adapters, creates the model and
 * presenter, and then subscribes to events. Device selection follows a fixed chain: bindItemClick,
 * then setCurrentDeviceSuccess, then getCurrentDeviceSuccess. Only the last of these sets
 * currentDevice, and the device-control handlers read it without a null check.
 */
package com.belderix.sytenia.aep.living.qualerix.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.qualerix.TestEventBean;
import com.belderix.sytenia.aep.living.qualerix.contract.QualerixConstants.QualerixEventType;
import com.belderix.sytenia.aep.living.qualerix.contract.QualerixConstants.QualerixWebViewType;
import com.belderix.sytenia.aep.living.qualerix.contract.QualerixContract;
import com.belderix.sytenia.aep.living.qualerix.model.QualerixModel;
import com.belderix.sytenia.aep.living.qualerix.model.entity.QualerixEventBean;
import com.belderix.sytenia.aep.living.qualerix.model.entity.QualerixWebViewEventBean;
import com.belderix.sytenia.aep.living.qualerix.presenter.QualerixPresenter;
import com.belderix.sytenia.aep.living.qualerix.view.adapter.QualerixTestBindListAdapter;
import com.belderix.sytenia.aep.living.qualerix.view.adapter.QualerixTestCardAdapter;
import com.belderix.sytenia.aep.living.qualerix.view.adapter.QualerixTestSkillAdapter;
import com.belderix.sytenia.aep.living.qualerix.view.adapter.QualerixTestTextAdapter;
import com.belderix.sytenia.aep.living.qualerix.view.rokidwebview.DemoWebview;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.InputDialogCallback;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.channel.CardMsgBean;
import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaComponentItem;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaHomeV3Data;
import com.qualerix.mobile.lib.entity.bean.media.middleware.SkillBean;
import com.qualerix.mobile.lib.entity.event.EventUserLoginInvalid;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceStatus;
import com.qualerix.mobile.lib.entity.event.device.EventVolumeChange;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.qualerix.mobile.sdk.event.SDKChannelMessage;
import com.qualerix.mobile.sdk.event.SDKVolumeChange;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Test screen for the Qualerix SDK. It switches between a device-list panel (main_view) and a
 * device-control panel (device_control_view), and inside the control panel only one of four
 * sub-views is shown at a time.
 */
public class QualerixTestActivity extends BaseActivity<QualerixPresenter> implements QualerixContract.IQualerixView {


    @BindView(R.id.qualerix_test_info)
    TextView qualerix_test_text;

    @BindView(R.id.qualerix_phone)
    EditText qualerix_phone;

    @BindView(R.id.qualerix_scode)
    EditText qualerix_scode;

    /**
     * Posts a TestEventBean to the default EventBus, so only subscribers registered there receive
     * it. Nothing else on this screen changes.
     */
    @OnClick(R.id.qualerix_fanhui)
    public void TestButtonClick() {
        EventBus.getDefault().post(new TestEventBean("nimeiceshi"));
    }

    @BindView(R.id.bind_list)
    ListView bindListView;

    @BindView(R.id.currentDeviceVol)
    TextView currentVolText;

    @BindView(R.id.night_mode_status)
    TextView nightModelStatus;

    @BindView(R.id.night_model_start_time)
    EditText nightModelStartTime;

    @BindView(R.id.night_model_end_time)
    EditText nightModelEndTime;

    @BindView(R.id.night_model_view)
    RelativeLayout nightModelView;

    @BindView(R.id.skill_list)
    ListView skillListView;

    @BindView(R.id.card_list)
    ListView cardListView;

    @BindView(R.id.card_rl)
    RelativeLayout cardReal;

    @BindView(R.id.skill_rl)
    RelativeLayout skillReal;

    /**
     * Created in initData and handed to the presenter. The activity itself never calls it
     * afterwards.
     */
    private QualerixModel mQualerixModel;

    /**
     * Starts at 0, is stepped by 10 in controlVolum, and is overwritten from volume events for the
     * current device.
     */
    private int currentDeviceVolume = 0; // 当前设备音量

    /**
     * Upper clamp for controlVolum. Volume events for the current device replace it with the
     * device's reported total.
     */
    private int totalDeviceVolume=100;   // 设备支持的总音量


    @BindView(R.id.bt_find_list)
    ListView btListView;

    @BindView(R.id.main_view_rl)
    RelativeLayout main_view;

    @BindView(R.id.device_control_rl)
    RelativeLayout device_control_view;

    @BindView(R.id.webkit_webview)
    DemoWebview demoWebview;


    /**
     * These four lists are handed to the adapters in initData. Every change to one of them is
     * followed by notifyDataSetChanged on the matching adapter.
     */
    private ArrayList<BTDeviceBean> findBTListData;
    private ArrayList<SDKDevice> bindListData;
    private ArrayList<SkillBean> skillListData;
    private ArrayList<CardMsgBean> cardListData;

    private QualerixTestTextAdapter qualerixTestTextAdapter;
    private QualerixTestBindListAdapter qualerixTestBindListAdapter;
    private QualerixTestSkillAdapter qualerixTestSkillAdapter;
    private QualerixTestCardAdapter qualerixTestCardAdapter;

    /**
     * Null until getCurrentDeviceSuccess runs. The volume-event branches check for null, but the
     * button handlers do not, so those handlers need a device to be selected first.
     */
    private SDKDevice currentDevice;

    /**
     * Night-mode action that confirmNightModel sends. It starts as "close" and toggles locally.
     * getNightModelSuccess replaces it with the device's value.
     */
    private String action ="close";

    /**
     * Passed to getCardList as the card query offset. This class never changes it from 0.
     */
    private int maxDbId =0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qualerix_test_activity);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initData calls setAdapter on the bound
        // ListViews and those fields are null before binding.
        initData();
    }

    /**
     * Order matters: the lists exist before the adapters that take them, and mPresenter is
     * assigned before setEventListener uses it.
     */
    private void initData() {
        findBTListData = new ArrayList<>();
        bindListData = new ArrayList<>();
        skillListData = new ArrayList<>();
        cardListData =new ArrayList<>();
        qualerixTestSkillAdapter = new QualerixTestSkillAdapter(this, skillListData);
        qualerixTestTextAdapter = new QualerixTestTextAdapter(this, findBTListData);
        qualerixTestBindListAdapter = new QualerixTestBindListAdapter(this, bindListData);
        qualerixTestCardAdapter =new QualerixTestCardAdapter(this,cardListData);
        mQualerixModel = new QualerixModel(this);
        mPresenter = new QualerixPresenter(mQualerixModel, this);
        btListView.setAdapter(qualerixTestTextAdapter);
        bindListView.setAdapter(qualerixTestBindListAdapter);
        skillListView.setAdapter(qualerixTestSkillAdapter);
        cardListView.setAdapter(qualerixTestCardAdapter);
        setEventListener();
    }

    private void setEventListener() {
        // Asks the presenter to start delivering SDK events. It relies on mPresenter having been
        // assigned just before in initData.
        mPresenter.getQualerixEventMessage();
    }

    @OnClick(R.id.qualerix_get_register_scode)
    public void getRegisterScode() {
        String phone = qualerix_phone.getText().toString();
        // An empty phone field is ignored silently; no request and no toast.
        if (!TextUtils.isEmpty(phone)) {
            mPresenter.getQualerixTestRegisterScode(phone);
        }
    }

    @OnClick(R.id.qualerix_test_scode_register)
    public void checkscode() {
        String scode = qualerix_scode.getText().toString();
        String phone = qualerix_phone.getText().toString();
        // Both the code and the phone must be non-empty, otherwise the tap does nothing.
        if (!TextUtils.isEmpty(scode) && !TextUtils.isEmpty(phone)) {
            mPresenter.checkScodeAndRegister(phone, scode);
        }
    }


    @OnClick(R.id.qualerix_test_login)
    public void qualerix_test_login() {
        String phone = qualerix_phone.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            mPresenter.QualerixTestLogin(phone);
        }

    }

    @OnClick(R.id.qualerix_scanBt)
    public void qualerix_scanBt() {
        // The scan itself starts in getBtStatus, and only when Bluetooth reports as open.
        mPresenter.QualerixGetBtStatus();
    }

    @OnClick(R.id.qualerix_getDeviceList)
    public void getQualerixDevice() {
        // Clears the list before requesting, because showlistData appends with addAll. Without the
        // clear, each tap would duplicate the whole list.
        bindListData.clear();
        qualerixTestBindListAdapter.notifyDataSetChanged();
        mPresenter.getQualerixDeviceList();
    }

    @OnItemClick(R.id.bt_find_list)
    public void itemClick(int Index) {
        // Index is a position in findBTListData. The connection is requested by device name only,
        // so two found devices with the same name cannot be told apart.
        LogUtils.i(TAG, "item click:" + findBTListData.get(Index).getName());
        mPresenter.connectQualerixBt(findBTListData.get(Index).getName());
    }

    @OnItemClick(R.id.bind_list)
    public void bindItemClick(int Index) {
        SDKDevice sdkDevice = bindListData.get(Index);
        // Only asks the presenter to select the device. The panel switch and the currentDevice
        // assignment happen later, in setCurrentDeviceSuccess and getCurrentDeviceSuccess.
        mPresenter.setCurrentDevice(sdkDevice);
    }

    @OnClick({R.id.volum_add, R.id.volum_de})
    public void controlVolum(View view) {
        switch (view.getId()) {
            case R.id.volum_add:
                // Steps up by 10 and clamps to the total. Example: 95 + 10 = 105, clamped to 100
                // when totalDeviceVolume is 100.
                currentDeviceVolume += 10;
                if (currentDeviceVolume >totalDeviceVolume) {
                    currentDeviceVolume =totalDeviceVolume;
                }

                break;
            case R.id.volum_de:
                // Steps down by 10 and clamps at zero. Example: 5 − 10 = −5, which becomes 0.
                currentDeviceVolume -= 10;
                if (currentDeviceVolume < 0) {
                    currentDeviceVolume = 0;
                }

                break;
        }
        // The request is sent even when the clamp left the value unchanged. The local value is
        // only corrected when a volume event for this device arrives.
        mPresenter.changeDeviceVolume(currentDevice.getDeviceId(), currentDeviceVolume);
    }

    @OnClick({R.id.set_nickname})
    public void setNickName() {
        // The dialog is prefilled with the current nickname. The callback reads currentDevice when
        // the user confirms, not when the dialog opens.
        mDialogUtils.pubinput_dialog("请输入设备昵称", "当前设备昵称:" + currentDevice.getDeviceNick(), currentDevice.getDeviceNick(), "取消", "确认", new InputDialogCallback() {
            @Override
            public void inputdialogcallback(String input) {
                mPresenter.setDeviceNickName(currentDevice.getDeviceId(), input);
            }
        });
    }

    @OnClick(R.id.back_to_list)
    public void back() {
        // Only swaps panels. currentDevice keeps its value, so reselecting a device replaces it.
        main_view.setVisibility(View.VISIBLE);
        device_control_view.setVisibility(View.GONE);

    }

    @OnClick({R.id.load_rokidskillh5, R.id.load_rokidh5})
    public void loadh5view(View view) {
        // Hides the other three sub-views before loading, so the web view becomes the only visible
        // panel in the control area.
        chooseToshow(demoWebview);
        switch (view.getId()) {
            case R.id.load_rokidskillh5:
                demoWebview.loadUrl("https://skill.qualerix.com/storev2");
                break;
            case R.id.load_rokidh5:
                demoWebview.loadUrl("https://s.rokidcdn.com/homebase/tob/index.html#/homes/index?theme=default");
                break;
        }
    }

    @OnClick({R.id.get_night_model})
    public void getNightModel() {

        // Does not switch panels here. The night-mode panel becomes visible only in
        // getNightModelSuccess.
        mPresenter.getNightModel(currentDevice.getDeviceId());
    }

    @OnClick({R.id.night_model_nanyi})
    public void setNightModelStatus() {
        // A local toggle only: any value other than "open" becomes "open". Nothing is sent until
        // confirmNightModel.
        if ("open".equals(action)) {
            action = "close";
        } else {
            action = "open";
        }
        nightModelStatus.setText("勿扰模式:" + action);
    }

    @OnClick({R.id.night_mode_check})
    public void confirmNightModel() {
        // The start and end times are sent as the raw text of the fields. No format check happens
        // here.
        mPresenter.updateNightModel(currentDevice.getDeviceId(), action, nightModelStartTime.getText().toString(), nightModelEndTime.getText().toString());
    }

    @OnClick({R.id.release_device})
    public void releaseDevice() {
        // On success, releaseDeviceSuccess returns to the device list and reloads it.
        mPresenter.releaseDevice(currentDevice.getDeviceId());
    }

    @OnClick(R.id.get_skill_list)
    public void getSkillList() {
        // Cleared before the request, because getSkillSuccess appends with addAll.
        skillListData.clear();
        qualerixTestSkillAdapter.notifyDataSetChanged();
        mPresenter.getQualerixSkill();
    }

    /**
     * 获取卡片数据
     */
    @OnClick(R.id.getCardList)
    public void getCardList() {
        // Shows the card panel before any data arrives, then clears it. Both getCardListSuccess
        // and card events append to this same list.
        chooseToshow(cardReal);
        cardListData.clear();
        qualerixTestCardAdapter.notifyDataSetChanged();
        mPresenter.getCardList(maxDbId);
    }

    @OnClick({R.id.sdkdevice_sendasr})
    public void sendAsr() {
        // The input is forwarded as typed, so an empty string is sent if the user confirms without
        // text.
        mDialogUtils.pubinput_dialog("请输入你想对若琪说的话", "请输入你想说的话", "", "取消", "确认", new InputDialogCallback() {
            @Override
            public void inputdialogcallback(String input) {
                mPresenter.sendAsr(currentDevice.getDeviceId(), input);
            }
        });

    }

    @OnClick({R.id.sdkdevice_sendtts})
    public void sendTts() {
        mDialogUtils.pubinput_dialog("请输入你想让若琪说的话", "请输入", "", "取消", "确认", new InputDialogCallback() {
            @Override
            public void inputdialogcallback(String input) {
                mPresenter.sendTts(currentDevice.getDeviceId(), input);
            }
        });

    }

    @OnItemClick(R.id.skill_list)
    public void clickSkillItem(int position) {
        // position indexes skillListData. The skill home page result is only logged, in
        // showSkillHomePage.
        String skillId = skillListData.get(position).getSkillId();
        mPresenter.getSkillHomePage(skillId);
    }


    /**
     * Hides all four sub-views, then shows the one whose id matches the argument. A view with any
     * other id leaves all four hidden. Matching is by id, not by identity.
     */
    private void chooseToshow(View view) {

        int id = view.getId();
        demoWebview.setVisibility(View.GONE);
        nightModelView.setVisibility(View.GONE);
        skillReal.setVisibility(View.GONE);
        cardReal.setVisibility(View.GONE);
        switch (id) {
            case R.id.night_model_view:
                nightModelView.setVisibility(View.VISIBLE);
                break;
            case R.id.webkit_webview:
                demoWebview.setVisibility(View.VISIBLE);
                break;
            case R.id.skill_rl:
                skillReal.setVisibility(View.VISIBLE);
                break;
            case R.id.card_rl:
                cardReal.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void showLoading(String txt) {
        show_loaddialog(txt);

    }

    @Override
    public void dismissLoading() {
        dis_miss_loaddialog();

    }

    @Override
    public void showToast(String text) {
        BaseUtils.showShortToast(this, text);
    }

    @Override
    public void getBtStatus(boolean isOpen) {
        // With Bluetooth on, any running scan is stopped and old results are cleared before a new
        // scan starts. getBtDeviceBean appends each device it finds, so without the clear, devices
        // from earlier scans would remain listed.
        if (isOpen) {
            mPresenter.stopScanQualerixBt();
            findBTListData.clear();
            qualerixTestTextAdapter.notifyDataSetChanged();
            mPresenter.scanQualerixBt();
        } else {
            // With Bluetooth off, no scan starts and the existing list is left as it is.
            showToast("请先打开蓝牙后，再操作");
        }
    }

    @Override
    public void getBtDeviceBean(BTDeviceBean btDeviceBean) {
        // Appends without a duplicate check, so a device reported twice in one scan appears twice.
        findBTListData.add(btDeviceBean);
        qualerixTestTextAdapter.notifyDataSetChanged();
    }

    @Override
    public void showlistData(List<SDKDevice> devices) {
        // Appends to whatever is already in the list. getQualerixDevice and releaseDeviceSuccess
        // clear it before requesting.
        bindListData.addAll(devices);
        qualerixTestBindListAdapter.notifyDataSetChanged();
    }

    /**
     * data must be a QualerixEventBean. The type of its data field depends on the code, and each case
     * casts to it. Codes not listed here are only logged.
     */
    @Override
    public void getTestDataFromEvent(Object data) {

        QualerixEventBean qualerixEventBean = (QualerixEventBean) data;
        switch (qualerixEventBean.code) {
            case QualerixEventType.QualerixEventDeviceStatusChange:
                EventDeviceStatus eventDeviceStatus = (EventDeviceStatus) qualerixEventBean.data;
                String status = eventDeviceStatus.isOnline() ? "在线" : "离线";
                showToast("设备ID：" + eventDeviceStatus.getDeviceId() + "  " + status);
                break;

            case QualerixEventType.QualerixEventDeviceVolumeChange:

                EventVolumeChange eventVolumeChange = (EventVolumeChange) qualerixEventBean.data;
                LogUtils.i(TAG, "get eventVolumeChange data:" + eventVolumeChange.getFrom() + "  vol:" + eventVolumeChange.getVolumeTemplate().getMediaCurrent());
                // Events from other devices, or events before a device is selected, are only
                // logged. Example: mediaCurrent "40" with mediaTotal "100" sets the volume to 40,
                // and the next add tap sends 50.
                if (currentDevice != null && eventVolumeChange.getFrom().equals(currentDevice.getDeviceId())) {
                    // Both strings must be decimal integers, because Integer.parseInt throws
                    // NumberFormatException on anything else.
                    currentDeviceVolume = Integer.parseInt(eventVolumeChange.getVolumeTemplate().getMediaCurrent());
                    totalDeviceVolume = Integer.parseInt(eventVolumeChange.getVolumeTemplate().getMediaTotal());
                    currentVolText.setText(eventVolumeChange.getVolumeTemplate().getMediaCurrent());
                }
                break;
            case QualerixEventType.QualerixEventSetVolumeChange:

                SDKVolumeChange sdkVolumeChange = (SDKVolumeChange) qualerixEventBean.data;
                LogUtils.i(TAG, "get eventVolumeChange data:" + sdkVolumeChange.getFrom() + "  vol:" + sdkVolumeChange.getVolumeTemplate().getMediaCurrent());
                // Same device filter and parsing as the branch above, for the set-volume
                // confirmation event.
                if (currentDevice != null && sdkVolumeChange.getFrom().equals(currentDevice.getDeviceId())) {
                    currentDeviceVolume = Integer.parseInt(sdkVolumeChange.getVolumeTemplate().getMediaCurrent());
                    totalDeviceVolume =Integer.parseInt(sdkVolumeChange.getVolumeTemplate().getMediaTotal());
                    currentVolText.setText(sdkVolumeChange.getVolumeTemplate().getMediaCurrent());
                }
                // Dismisses the loading dialog for every set-volume event, even one that came from
                // another device.
                dismissLoading();
                break;
            case QualerixEventType.QualerixEventDeviceBindByOtherPeople://其他人绑定成功的时候
                SDKChannelMessage sdkChannelMessage = (SDKChannelMessage) qualerixEventBean.data;
                LogUtils.i(TAG, "QualerixEventDeviceBindByOtherPeople data:" + sdkChannelMessage.getTopic());
                break;

            case QualerixEventType.QualerixEventUserLoginInvalid:
                EventUserLoginInvalid invalidData = (EventUserLoginInvalid) qualerixEventBean.data;
                // Only shows a toast. The screen stays as it is and no new login is started.
                showToast("用户认证信息已失效，请重新登录");
                // 用户密钥过期，需要重新进行登录。

                break;
            case QualerixEventType.QualerixWebViewEvent: //控制webview的事件
                QualerixWebViewEventBean qualerixWebViewEventBean = (QualerixWebViewEventBean) qualerixEventBean.data;
                // The event's data must be a QualerixWebViewEventBean. Handling depends on its
                // event type.
                chooseWebShow(qualerixWebViewEventBean);
                break;
            case QualerixEventType.QualerixCardEvent://接受卡片消息
                CardMsgBean cardMsgBean =(CardMsgBean)qualerixEventBean.data;
                // Appended whether or not the card panel is visible, and without a duplicate check
                // against cards loaded by getCardList.
                cardListData.add(cardMsgBean);
                qualerixTestCardAdapter.notifyDataSetChanged();
                LogUtils.i(TAG,"card event:"+cardMsgBean.getMsgTxt());
                break;
        }
        // Runs for every event code, whether or not a case above handled it.
        LogUtils.i(TAG, "get test code:" + qualerixEventBean.code);
    }

    private void chooseWebShow(QualerixWebViewEventBean qualerixWebViewEventBean) {
        LogUtils.i(TAG, "get webview type:" + qualerixWebViewEventBean.getEventType() + "  data:" + qualerixWebViewEventBean.getEventData());
        // Only two web-view event types act. Any other type is only logged by the line above.
        switch (qualerixWebViewEventBean.getEventType()) {
            case QualerixWebViewType.openNewWebView:
                QualerixWebViewEventBean.urlData urlData = (QualerixWebViewEventBean.urlData) qualerixWebViewEventBean.getEventData();
                LogUtils.i(TAG, "url data:" + urlData.url + "   title:" + urlData.title);
                // Loads into the same demoWebview without changing panel visibility, so the page
                // stays hidden unless the web view is the visible sub-view.
                demoWebview.loadUrl(urlData.url);
                break;
            case QualerixWebViewType.showToast:
                // The event data must be a String here, or the cast throws.
                String backToHome = (String) qualerixWebViewEventBean.getEventData();
                showToast(backToHome);
        }


    }

    @Override
    public void showWIFIConfig(final String ssid) {
        // ssid is final so the anonymous callback can capture it. The password is whatever the
        // user typed, even an empty string.
        mDialogUtils.pubinput_dialog("请输入wifi密码", "当前wifi:" + ssid, "", "取消", "确认", new InputDialogCallback() {
            @Override
            public void inputdialogcallback(String input) {
                mPresenter.sendSSIDtODevice(ssid, input, "");
            }
        });

    }

    @Override
    public void setCurrentDeviceSuccess() {
        // Switches to the control panel before the device data arrives. currentDevice is still the
        // previous value, or null, until getCurrentDeviceSuccess.
        main_view.setVisibility(View.GONE);
        device_control_view.setVisibility(View.VISIBLE);
        mPresenter.getCurrentDevice();

    }

    @Override
    public void getCurrentDeviceSuccess(SDKDevice currentDevice) {
        // Stores the device first, because the volume request and every control handler read this
        // field.
        this.currentDevice = currentDevice;
        mPresenter.getDeviceVolume(this.currentDevice.getDeviceId());
    }

    @Override
    public void setNickNameSuccess(String newNickName) {
        showToast("设置成功，当前昵称：" + newNickName);
        // Fetches the device again so currentDevice holds the new nickname, which the next
        // setNickName dialog prefills.
        mPresenter.getCurrentDevice();
    }


    /**
     * 返回夜间模式数据
     */
    @Override
    public void getNightModelSuccess(NightModeBean nightModeBean) {
        chooseToshow(nightModelView);
        // Stores the device's action so the next local toggle starts from the device's state
        // rather than from the earlier local value.
        nightModelStatus.setText("勿扰模式:" + nightModeBean.getAction());
        action = nightModeBean.getAction();
        nightModelStartTime.setText(nightModeBean.getStartTime());
        nightModelEndTime.setText(nightModeBean.getEndTime());
    }

    /**
     * 成功释放设备
     */
    @Override
    public void releaseDeviceSuccess() {
        main_view.setVisibility(View.VISIBLE);
        device_control_view.setVisibility(View.GONE);
        // Also hides the skill sub-view, then reloads the bound list through getQualerixDevice,
        // which clears it first. currentDevice keeps the released device.
        skillReal.setVisibility(View.GONE);
        getQualerixDevice();
    }


    @Override
    public void getSkillSuccess(List<SkillBean> skillList) {
        skillListData.addAll(skillList);
        qualerixTestSkillAdapter.notifyDataSetChanged();
        chooseToshow(skillReal);
    }


    /**
     * 获取到技能中心主页数据，逐项打印日志
     */
    @Override
    public void showSkillHomePage(MediaHomeV3Data mediaHomeV3Data) {
        // getComponents must not return null, or the size call throws. An empty list logs nothing.
        List<MediaComponentItem> componentItemList = mediaHomeV3Data.getComponents();
        for (int i = 0; i < componentItemList.size(); i++) {
            MediaComponentItem mediaComponentItem = componentItemList.get(i);
            LogUtils.i(TAG, "mediahomedata template:" + mediaComponentItem.getTemplate() + "type:" + mediaComponentItem.getType() + "  style:" + mediaComponentItem.getStyle() + "  seq:" + mediaComponentItem.getSeq());
        }

    }

    @Override
    public void getCardListSuccess(List<CardMsgBean> list) {
        // Appends after the clear done in getCardList, so repeated successful pages accumulate in
        // order.
        cardListData.addAll(list);
        qualerixTestCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCardListFaildOrNoMore() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The loading dialog is dismissed on every back press. While the control panel is
            // visible, back returns to the device list instead of closing the screen.
            dismissLoading();
            if (device_control_view.getVisibility() == View.VISIBLE) {
                main_view.setVisibility(View.VISIBLE);
                device_control_view.setVisibility(View.GONE);
            } else {
                finish();
            }
            // Returning true stops the default back handling, so only this logic runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {


        // Stops any Bluetooth scan before the presenter is torn down. super.onDestroy runs last,
        // after the presenter cleanup.
        mPresenter.stopScanQualerixBt();
        mPresenter.onDestroy();
        super.onDestroy();

    }
}
