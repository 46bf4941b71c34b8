/*
 * Collects user-interaction and diagnostic events from the app and sends each one down one of two
 * reporting paths. Most methods log a debug line, fill a new HashMap with string parameters and,
 * when a delegate has been registered through initialize, pass the event name, the library's
 * application context and that map to the delegate's onEvent. The other methods build a
 * UTRequestData record with an event id, an event name and up to five numbered key/value pairs,
 * then upload it through UTRequest; that path never reads the delegate. The static delegate field
 * is the only shared state, so delegate-based events raised before initialize are logged and then
 * dropped. Small helpers turn booleans and empty strings into the fixed text values the reports
 * carry.
 */
package com.qualerix.mobile.lib.xbase.ut;

import android.content.Context;
import android.text.TextUtils;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.UUIDUtils;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.ut.bean.UTRequest;
import com.qualerix.mobile.lib.xbase.ut.bean.UTRequestData;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一用户信息收集SDK入口
 */

public class RKUTCenter {

    /**
     * Static, so one delegate serves the whole process. It stays null until initialize runs, and
     * every delegate-based method checks it before forwarding. Because of that check, events
     * raised before registration are lost rather than queued.
     */
    private static UTUmenDelegate mDelegate;

    /**
     * 触发插件UmengDelegate的初始化方法，初始化SDK
     */
    public static void initialize(UTUmenDelegate delegate) {
        // The log line comes first so the attempt is recorded even when a null delegate is passed
        // in.
        Logger.d("Start to initialize the UT.");
        // The assignment happens before the null check, so passing null clears any delegate
        // registered earlier and switches off delegate-based reporting for all later calls.
        // Upload-based events are not affected.
        mDelegate = delegate;
        if (mDelegate != null) {
            // Runs the delegate's own set-up on every call to this method, so a second call
            // re-initialises whatever delegate is passed in.
            mDelegate.initialize();
        }
    }

    /**
     * context.getClass() runs before the delegate check, so the caller must pass a non-null
     * context; a null one throws NullPointerException even when no delegate is registered. The log
     * shows the fully qualified class name of the context.
     */
    public static void onResume(Context context) {
        Logger.d("UT :" + context.getClass().getName());
        if (mDelegate != null) {
            // Forwards the caller's context unchanged, unlike the event methods below, which take
            // their context from BaseLibrary.
            mDelegate.onResume(context);
        }
    }

    /**
     * Same precondition as onResume: context must be non-null because its class name is logged
     * before anything else happens.
     */
    public static void onPause(Context context) {
        Logger.d("UT :" + context.getClass().getName());
        if (mDelegate != null) {
            mDelegate.onPause(context);
        }
    }

    /**
     * The page name is logged and forwarded unchanged, with no parameter map. Nothing here checks
     * that a matching onPageEnd follows.
     */
    public static void onPageStart(String eventName) {
        Logger.d("UT :" + eventName);
        if (mDelegate != null) {
            mDelegate.onPageStart(eventName);
        }
    }

    /**
     * Mirrors onPageStart. The delegate receives the same string, so callers must pass the
     * identical name to close the page they opened.
     */
    public static void onPageEnd(String eventName) {
        Logger.d("UT :" + eventName);
        if (mDelegate != null) {
            mDelegate.onPageEnd(eventName);

        }
    }


    // -------------------- homebase menu start ---------------------

    /**
     * homebase 空间设置
     */
    public static void homebaseRoomSettings(String uri) {
        // Shows the pattern most methods below follow: log, build the map, forward when a delegate
        // exists. The format uses positional specifiers, so uri "home/room" logs as "UT:
        // homebaseRoomSettings; Uri: home/room;".
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebaseRoomSettings", uri));
        // A new map is built on every call, even when no delegate is registered, in which case it
        // is simply discarded. HashMap accepts null values, so a null uri is forwarded as a null
        // "page" entry.
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            // The context comes from the BaseLibrary singleton rather than from the caller, so
            // these methods need no Context argument. BaseLibrary.getInstance() must already
            // return a usable instance when an event fires.
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homebaseRoomSettings", params);
        }
    }

    /**
     * homebase 设备管理
     */
    public static void homebaseDeviceList(String uri, String index, String title) {
        // Sends three keys: page, index and name, with the title argument reported under "name".
        // For example, uri "hb", index "2" and title "Lamp" gives {page=hb, index=2, name=Lamp}.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; name: %4$s;", "homebaseDeviceList", uri, index, title));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("name", title);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homebaseDeviceList", params);
        }
    }

    /**
     * homebase 技能管理
     */
    public static void homebaseDriverList(String uri, String index, String title) {
        // Same three-key shape as the device list event but under its own event name, so the two
        // lists can be compared in reports with matching keys.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; name: %4$s;", "homebaseDriverList", uri, index, title));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("name", title);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homebaseDriverList", params);
        }
    }

    /**
     * homebase 伙伴位
     */
    public static void homebasePartnerAddDriver(String uri, String index) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s; name: %3$s", "homebasePartnerAddDriver", uri, index));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("name", index);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homebasePartnerAddDriver", params);
        }
    }

    /**
     * homebase 伙伴位更多
     */
    public static void homebasePartnerMore(String uri) {
        // The reported event name is "homebasePartnerMoreDriver", not the method name. Search
        // reports for that string, not for homebasePartnerMore.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebasePartnerMoreDriver", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homebasePartnerMoreDriver", params);
        }
    }

    /**
     * homebase 空间列表
     */
    public static void homebaseRoomList(String uri, String index) {
        // The index arrives as a String and is passed through untouched. Callers must convert list
        // positions to text themselves; no numeric check is done.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s", "homebaseRoomList", uri, index));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homebaseRoomList", params);
        }
    }

    /**
     * homebase 空间切换
     */
    public static void homebaseRoomSwitch(String uri) {
        // A separate event from homebaseSwitchRoomList. This one carries only the page, while the
        // list variant also carries the chosen index.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebaseRoomSwitch", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homebaseRoomSwitch", params);
        }
    }

    /**
     * homebase 添加空间
     */
    public static void homebaseAddRoom(String uri) {
        // Carries only the page. The event name matches the method name, so reports can be
        // searched by it directly.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebaseAddRoom", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homebaseAddRoom", params);
        }
    }

    /**
     * homebase 删除空间
     */
    public static void homebaseDeleteRoom(String uri) {
        // Same one-key shape as adding a room, so add and delete counts share the "page"
        // dimension.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebaseDeleteRoom", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homebaseDeleteRoom", params);
        }
    }

    /**
     * homebase 添加设备
     */
    public static void homebaseAddDevice(String uri) {
        // Separate from settingsAddDevice, which sends its own event name. That lets reports tell
        // which screen the add-device action came from.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebaseAddDevice", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homebaseAddDevice", params);
        }
    }

    /**
     * homebase 隐藏伙伴位
     */
    public static void homebasePartnerHide(String uri) {
        // One-key event. Nothing here checks the uri, so an empty string is forwarded as is.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebasePartnerHide", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homebasePartnerHide", params);
        }
    }

    /**
     * homebase 了解更多
     */
    public static void homebaseKnowMore(String uri) {
        // Carries only the page, like the other simple homebase events.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebaseKnowMore", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homebaseKnowMore", params);
        }
    }

    /**
     * homebase 空间切换
     */
    public static void homebaseSwitchRoomList(String uri, String index) {
        // Adds the selected index to the page. The event name differs from homebaseRoomSwitch, so
        // the two are counted apart.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s", "homebaseSwitchRoomList", uri, index));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homebaseSwitchRoomList", params);
        }
    }

    /**
     * homebase 设置技能设置
     */
    public static void homebaseDriverSettings(String uri) {
        // Not the same event as settingsHomebaseDriverSettings. Each entry point reports under its
        // own name.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebaseDriverSettings", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homebaseDriverSettings", params);
        }
    }

    // -------------------- homebase menu end ---------------------

    // -------------------- settings menu start ---------------------

    /**
     * settings 设置入口
     */
    public static void clickBinderConfig(String uri, boolean isReconnect) {
        // Uses key "linkUrl" instead of "page" and adds "reconnect". getReconnect is called once
        // for the log and once for the map; both give the same text, for example true gives "yes".
        // The event name is "binderConfig".
        Logger.d(String.format("UT: %1$s; linkUrl: %2$s;reconnect: %3$s", "binderConfig", uri, getReconnect(isReconnect)));
        Map<String, String> params = new HashMap();
        params.put("linkUrl", uri);
        params.put("reconnect", getReconnect(isReconnect));
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "binderConfig", params);
        }
    }

    /**
     * settings 添加设备
     */
    public static void settingsAddDevice(String uri) {
        // Distinct from homebaseAddDevice, although both carry just the page.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "settingsAddDevice", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "settingsAddDevice", params);
        }
    }

    /**
     * settings 配网入口
     */
    public static void settingsNetwork(String uri) {
        // Reported as "distributionNetwork", not under the method name.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "distributionNetwork", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "distributionNetwork", params);
        }
    }

    /**
     * settings 步骤列表
     */
    public static void settingsDeviceList(String uri, String index, String title) {
        // The title argument is reported under key "type", and the log uses the same label, so
        // text shown in the log matches the report key.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; type: %4$s", "settingsDeviceList", uri, index, title));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("type", title);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "settingsDeviceList", params);
        }
    }

    /**
     * settings 唤醒词
     */
    public static void settingsDeviceVtWord(String uri, String vtWord) {
        // The key is "VtWord" with capital letters, unlike the lowerCamel keys elsewhere. Anything
        // that reads these reports must use that exact spelling.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; VtWord: %3$s", "settingsDeviceVtWord", uri, vtWord));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("VtWord", vtWord);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "settingsDeviceVtWord", params);
        }
    }

    /**
     * settings 更多设备
     */
    public static void settingsMoreDevice(String uri) {
        // Reported as "settingDeviceMore", with "setting" in the singular, unlike the method name.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "settingDeviceMore", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "settingDeviceMore", params);
        }
    }

    /**
     * settings 设备设置入口
     */
    public static void clickDeviceShortcut(String uri, String title, String deviceType) {
        // Reported as "settingDeviceShortcut" with page, title and deviceType. None of the three
        // values is checked for null or empty.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;title: %3$s; deviceType: %4$s;", "settingDeviceShortcut", uri, title, deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("title", title);
        params.put("deviceType", deviceType);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "settingDeviceShortcut", params);
        }
    }

    /**
     * settings 设备切换点击
     */
    public static void clickDeviceItem(String uri, String title, String deviceType) {
        // Reported as "deviceSettingAction". It carries the same three keys as the shortcut event,
        // so the two can be compared.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; title: %3$s; deviceType: %4$s", "deviceSettingAction", uri, title, deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("title", title);
        params.put("deviceType", deviceType);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceSettingAction", params);
        }
    }

    /**
     * settings Account，账户设置入口
     */
    public static void clickAccount(String uri) {
        // Reported as "settingAccount" with the page only.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "settingAccount", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "settingAccount", params);
        }
    }

    /**
     * settings 账户设置
     */
    public static void clickAccountItem(String uri, String title) {
        // Reported as "accountSettingAction". The title identifies which account row was tapped.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; title: %3$s;", "accountSettingAction", uri, title));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("title", title);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "accountSettingAction", params);
        }
    }

    /**
     * settings 切换设备
     */
    public static void switchDeviceList(String uri, String index, String title) {
        // Carries page, index and type, like settingsDeviceList, but under its own name. It is
        // also distinct from the deviceSwitch and switchDevice events.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; type: %4$s;", "switchDeviceList", uri, index, title));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("type", title);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "switchDeviceList", params);
        }
    }

    /**
     * settings 切换设备设备重连
     */
    public static void clickReconnectDevice(String action) {
        Logger.d(String.format("UT: %1$s; action: %2$s", "settingDeviceReconnect", action));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", action);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "settingDeviceReconnect", params);
        }
    }

    /**
     * settings 设置项
     */
    public static void clickSettingsItem(String uri, String title) {
        // Reported as "settingAction". Like clickAccountItem, it identifies the row by its title.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; title: %3$s;", "settingAction", uri, title));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("title", title);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "settingAction", params);
        }
    }

    /**
     * settings 5G WiFi 提示点击
     */
    public static void click5GWifi(String action) {
        // Reported as "wifi5GAlertAction" with a single "action" key and no page. The caller
        // chooses the action text.
        Logger.d(String.format("UT: %1$s; action: %2$s", "wifi5GAlertAction", action));
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "wifi5GAlertAction", params);
        }
    }

    /**
     * settings 收藏
     */
    public static void settingsFavorite(String uri){
        // Carries only the page.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "settingsFavorite", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "settingsFavorite", params);
        }
    }

    /**
     * settings homebase 空间设置
     */
    public static void settingsHomebaseRoomSettings(String uri){
        // A separate event from homebaseRoomSettings, so the settings-menu route to room settings
        // is counted apart from the homebase one.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "settingsHomebaseRoomSettings", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "settingsHomebaseRoomSettings", params);
        }
    }

    /**
     * settings homebase 技能设置
     */
    public static void settingsHomebaseDriverSettings(String uri){
        // Counterpart of homebaseDriverSettings, reached from the settings menu and reported under
        // its own name.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "settingsHomebaseDriverSettings", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "settingsHomebaseDriverSettings", params);
        }
    }

    // -------------------- settings menu end ---------------------


    // -------------------- device menu start -----------------------

    /**
     * device 设备 BLE 连接超时
     */
    public static void deviceBleConnectTimeout(String page, String deviceType) {
        // The parameter is named page, is logged under the label "Uri" and is stored under "page".
        // The event name is "bleConnectTimeout", without a device prefix.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; deviceType: %3$s;", "bleConnectTimeout", page, deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("deviceType", deviceType);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bleConnectTimeout", params);
        }
    }

    /**
     * device 设备 BLE 连接失败
     */
    public static void deviceBleConnectFailed(String page, String deviceType) {
        // Delegate-based "bleConnectFailed". It is separate from bleConnectFail further down,
        // which uploads a record with no key/value pairs instead.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; deviceType: %3$s;", "bleConnectFailed", page, deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("deviceType", deviceType);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bleConnectFailed", params);
        }
    }

    /**
     * device 设备 BLE 列表点击
     */
    public static void deviceBleCellClick(String page, boolean isReconnect) {
        // Reported as "bleCellClick", with the reconnect flag turned into "yes" or "no" by
        // getReconnect.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;reconnect: %3$s", "bleCellClick", page, getReconnect(isReconnect)));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("reconnect", getReconnect(isReconnect));
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bleCellClick", params);
        }
    }

    /**
     * device 设备 WiFi 列表刷新
     */
    public static void deviceWifiRefreshClick(String page, boolean isReconnect) {
        // Reported as "deviceWiFiRefresh", with a capital F. Report queries must match that
        // spelling.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s;reconnect:%3$s;", "deviceWiFiRefresh", page, getReconnect(isReconnect)));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("reconnect", getReconnect(isReconnect));
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceWiFiRefresh", params);
        }
    }

    /**
     * device 设备 WiFi 列表连接
     */
    public static void deviceWifiConnectClick(String page, String deviceType, boolean isReconnect) {
        // Three keys: page, deviceType and reconnect. For example, isReconnect false gives
        // reconnect "no".
        Logger.d(String.format("UT: %1$s ;Uri: %2$s;deviceType: %3$s;reconnect: %4$s", "deviceWiFiConnect", page, deviceType, getReconnect(isReconnect)));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("deviceType", deviceType);
        params.put("reconnect", getReconnect(isReconnect));
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceWiFiConnect", params);
        }
    }

    /**
     * device 设备 蓝牙搜索超时对话框
     */
    public static void addDeviceTimeoutDialog(String page, boolean isCompleted, String deviceType, boolean isBleListEmpty, boolean isReconnect) {
        // Turns two booleans into text. isCompleted true gives "completed", false gives "readd".
        // The log prints isBleListEmpty through %5$s, which gives "true" or "false", the same text
        // the map receives.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s; hasDone:%3$s;;deviceType: %4$s; emptyList: %5$s;reconnect: %6$s", "deviceTimeoutDialog", page, isCompleted ? "completed" : "readd", deviceType, isBleListEmpty, getReconnect(isReconnect)));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        // The completed/readd choice is reported under "action", while the log labels it
        // "hasDone". Both show the same word.
        params.put("action", isCompleted ? "completed" : "readd");
        params.put("deviceType", deviceType);
        // An explicit ternary rather than String.valueOf, giving the same "true" or "false" text
        // as a plain string.
        params.put("emptyList", isBleListEmpty ? "true" : "false");
        params.put("reconnect", getReconnect(isReconnect));
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceTimeoutDialog", params);
        }
    }

    /**
     * device BT 设备
     */
    public static void deviceBThRefreshClick(String page, boolean isReconnect) {
        // Reported as "deviceBTRefresh".
        Logger.d(String.format("UT: %1$s ;Uri: %2$s;reconnect: %3$s", "deviceBTRefresh", page, getReconnect(isReconnect)));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("reconnect", getReconnect(isReconnect));
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceBTRefresh", params);
        }
    }

    /**
     * device Android 设备关闭 BLE 联网弹窗
     */
    public static void deviceBTDismiss(String page, boolean isReconnect) {
        // Reported as "btDismiss", with page and reconnect.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;reconnect: %3$s;", "btDismiss", page, getReconnect(isReconnect)));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("reconnect", getReconnect(isReconnect));
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "btDismiss", params);
        }
    }

    /**
     * device 帮助
     */
    public static void deviceHelpClick(String page, boolean isReconnect) {
        // Reported as "deviceHelp". The reconnect flag lets help taps during re-pairing be told
        // apart from first-time pairing.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s;reconnect: %3$s", "deviceHelp", page, getReconnect(isReconnect)));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("reconnect", getReconnect(isReconnect));
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceHelp", params);
        }
    }

    /**
     * device 绑定成功点击了回到首页。
     */
    public static void deviceBindSuccessGoHome(String page, boolean isReconnect) {
        // Reported as "bindSuccessGoHome". It is distinct from bindSuccessEnterApp, which carries
        // deviceType instead of page.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;reconnect: %3$s", "bindSuccessGoHome", page, getReconnect(isReconnect)));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("reconnect", getReconnect(isReconnect));
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindSuccessGoHome", params);
        }
    }

    /**
     * device 设备切换
     */
    public static void deviceSwitch(String page) {
        // Delegate-based "deviceSwitch". The upload-based switchDevice further down reports the
        // same user action under an id of its own.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "deviceSwitch", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceSwitch", params);
        }
    }

    /**
     * device 电池 设备点击加号配网。
     */
    public static void deviceAddPebbleClick(String page) {
        // Reported as "deviceAddPebble", with the page only.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "deviceAddPebble", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceAddPebble", params);
        }
    }

    /**
     * device 电池 配网超时弹出。
     */
    public static void deviceAddPebbleTimeout(String page) {
        // Follows the add-pebble click in the same flow. Only the page is sent.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s;", "deviceAddPebbleTimeout", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceAddPebbleTimeout", params);
        }
    }

    /**
     * device 联网失败 点击发送联网信息
     */
    public static void deviceSendWifiFail(String page) {
        // Reported as "deviceSendWifiFail".
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "deviceSendWifiFail", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceSendWifiFail", params);
        }
    }

    /**
     * device 绑定流程完成引导
     */
    public static void deviceGuideFinishClick(String page) {
        // Reported as "deviceGuideFinish".
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "deviceGuideFinish", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceGuideFinish", params);
        }
    }

    /**
     * device 首次绑定设备引导页面跳过
     */
    public static void deviceGuideSkipClick(String page, String index) {
        // The debug line shows only the page; the index reaches the report only through the map.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "deviceGuideSkip", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("index", index);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceGuideSkip", params);
        }
    }

    /**
     * device 添加 alien 设备
     */
    public static void deviceAddAlienClick(String page) {
        // Reported as "deviceAddAlien". The alien, mini and DevKit add events share the same
        // page-only shape.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s",  "deviceAddAlien", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceAddAlien", params);
        }
    }

    /**
     * device 添加 mini 设备
     */
    public static void deviceMiniClick(String page) {
        // Reported as "deviceAddMini".
        Logger.d(String.format("UT: %1$s ;Uri: %2$s",  "deviceAddMini", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceAddMini", params);
        }
    }

    /**
     * device 添加 DevKit 设备
     */
    public static void deviceDevkitClick(String page) {
        // Reported as "deviceAddDevKit", with a capital K.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s",  "deviceAddDevKit", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceAddDevKit", params);
        }
    }

    /**
     * The event name is the method name without the Click suffix. Only the page is sent.
     */
    public static void deviceBuyQualerixClick(String page){
        Logger.d(String.format("UT: %1$s ;Uri: %2$s",  "deviceBuyQualerix", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceBuyQualerix", params);
        }
    }

    /**
     * device 联系人
     */
    public static void deviceContactAddContacts(String operate){
        // Carries a single "operate" key and no page, unlike the other contact events.
        Logger.d(String.format("UT: %1$s; operate: %2$s;", "deviceContactAddContacts", operate));
        Map<String, String> params = new HashMap<>();
        params.put("operate", operate);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceContactAddContacts", params);
        }
    }

    /**
     * The contact events log the page under a lowercase "uri" label but store it under "page".
     */
    public static void deviceContactDeleteContacts(String page){
        Logger.d(String.format("UT: %1$s; uri: %2$s;", "deviceContactDeleteContacts", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceContactDeleteContacts", params);
        }
    }

    /**
     * Page-only contact event.
     */
    public static void deviceContactExpendManage(String page){
        Logger.d(String.format("UT: %1$s; uri: %2$s;", "deviceContactExpendManage", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceContactExpendManage", params);
        }
    }
    /**
     * Page-only contact event, reported under the method's own name.
     */
    public static void deviceContactModifyContacts(String page){
        Logger.d(String.format("UT: %1$s; uri: %2$s;", "deviceContactModifyContacts", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceContactModifyContacts", params);
        }
    }
    /**
     * Page-only contact event.
     */
    public static void deviceContactPhoneBanner(String page){
        Logger.d(String.format("UT: %1$s; uri: %2$s;", "deviceContactPhoneBanner", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceContactPhoneBanner", params);
        }
    }
    /**
     * Page-only contact event.
     */
    public static void deviceContactSaveContacts(String page){
        Logger.d(String.format("UT: %1$s; uri: %2$s;", "deviceContactSaveContacts", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceContactSaveContacts", params);
        }
    }
    /**
     * Fixed text for the reconnect flag shared by every event that carries it: true gives "yes",
     * false gives "no". Changing these strings changes what reports record for past and future
     * events alike.
     */
    private static String getReconnect(boolean isReconnect) {
        return isReconnect ? "yes" : "no";
    }

    // -------------------- device menu end ---------------------

    // -------------------- bind start ---------------------

    public static void bindAddDevice(String deviceType) {
        // The bind events are keyed by deviceType and, unless stated otherwise, carry no page.
        Logger.d(String.format("UT: %1$s; deviceType: %2$s;", "bindAddDevice", deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindAddDevice", params);
        }
    }

    /**
     * deviceType only.
     */
    public static void bindChooseWiFiAccount(String deviceType) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s;", "bindChooseWiFiAccount", deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindChooseWiFiAccount", params);
        }
    }

    /**
     * deviceType only. It pairs with bindChooseWiFiAccount, so the two ways of choosing a network
     * can be compared.
     */
    public static void bindChooseWiFiList(String deviceType) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s;", "bindChooseWiFiList", deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindChooseWiFiList", params);
        }
    }

    /**
     * One of the few bind events that carries both deviceType and page.
     */
    public static void bindConnectDevice(String deviceType, String page) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s; page: %3$s;", "bindConnectDevice", deviceType, page));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindConnectDevice", params);
        }
    }

    /**
     * Carries only the page, with no deviceType.
     */
    public static void bindDetectConnectableDevice(String page) {
        Logger.d(String.format("UT: %1$s; uri: %2$s;", "bindDetectConnectableDevice", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindDetectConnectableDevice", params);
        }
    }

    /**
     * The exception events add an "operate" value chosen by the caller. Nothing here checks it
     * against a fixed set of values.
     */
    public static void bindExceptionPasswordEmpty(String deviceType, String operate) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s; operate: %3$s;", "bindExceptionPasswordEmpty", deviceType, operate));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        params.put("operate", operate);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindExceptionPasswordEmpty", params);
        }
    }

    /**
     * Same deviceType plus operate shape as the other bind exception events.
     */
    public static void bindExceptionPhoneNetwork(String deviceType, String operate) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s; operate: %3$s;", "bindExceptionPhoneNetwork", deviceType, operate));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        params.put("operate", operate);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindExceptionPhoneNetwork", params);
        }
    }

    /**
     * Distinct from bindUnsupport5G, which sends deviceType alone.
     */
    public static void bindExceptionUnsupport5G(String deviceType, String operate) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s; operate: %3$s;", "bindExceptionUnsupport5G", deviceType, operate));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        params.put("operate", operate);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindExceptionUnsupport5G", params);
        }
    }

    /**
     * deviceType only, although it is an exception event.
     */
    public static void bindExceptionWiFiSendFail(String deviceType) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s;", "bindExceptionWiFiSendFail", deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindExceptionWiFiSendFail", params);
        }
    }

    /**
     * Adds the caller's "tts" value next to deviceType.
     */
    public static void bindFailureChoosePromptTone(String deviceType, String tts) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s; tts: %3$s;", "bindFailureChoosePromptTone", deviceType, tts));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        params.put("tts", tts);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindFailureChoosePromptTone", params);
        }
    }

    /**
     * deviceType only.
     */
    public static void bindFailureNextStep(String deviceType) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s;", "bindFailureNextStep", deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindFailureNextStep", params);
        }
    }

    /**
     * Logs the page under "uri" and stores it as "page". Its counterpart bindUnHeardPromptTone has
     * the same shape.
     */
    public static void bindHeardPromptTone(String deviceType, String page) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s; uri: %3$s;", "bindHeardPromptTone", deviceType, page));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindHeardPromptTone", params);
        }
    }

    /**
     * deviceType only. The event name matches the method name.
     */
    public static void bindQQMusicService(String deviceType) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s;", "bindQQMusicService", deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindQQMusicService", params);
        }
    }

    /**
     * deviceType only.
     */
    public static void bindSendWiFi(String deviceType) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s;", "bindSendWiFi", deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindSendWiFi", params);
        }
    }

    /**
     * deviceType only. It is not the same event as bindSuccessGoHome.
     */
    public static void bindSuccessEnterApp(String deviceType) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s;", "bindSuccessEnterApp", deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindSuccessEnterApp", params);
        }
    }

    /**
     * The log labels the value "timeOut", but the map key is lowercase "timeout". The value is
     * whatever string the caller passes.
     */
    public static void bindTimeout(String deviceType, String timeout) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s; timeOut: %3$s;", "bindTimeout", deviceType, timeout));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        params.put("timeout", timeout);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindTimeout", params);
        }
    }

    /**
     * Counterpart of bindHeardPromptTone with identical keys, so heard and unheard counts line up
     * in reports.
     */
    public static void bindUnHeardPromptTone(String deviceType, String page) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s; uri: %3$s;", "bindUnHeardPromptTone", deviceType, page));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindUnHeardPromptTone", params);
        }
    }

    /**
     * deviceType only, unlike bindExceptionUnsupport5G, which adds operate.
     */
    public static void bindUnsupport5G(String deviceType) {
        Logger.d(String.format("UT: %1$s; deviceType: %2$s;", "bindUnsupport5G", deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", deviceType);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindUnsupport5G", params);
        }
    }

    /**
     * Carries only "pwdState", with no deviceType. The caller decides what the state text is.
     */
    public static void bindWiFiPasswordVisible(String pwdState) {
        Logger.d(String.format("UT: %1$s; pwdState: %2$s;", "bindWiFiPasswordVisible", pwdState));
        Map<String, String> params = new HashMap<>();
        params.put("pwdState", pwdState);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "bindWiFiPasswordVisible", params);
        }
    }

    // -------------------- bind end ---------------------

    // -------------------- common start ---------------------

    /**
     * left menu
     */
    public static void leftMenu(String uri, String index, String title) {
        // Three keys: page, index and title. Index and title are passed as given.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; title: %4$s;", "leftMenu", uri, index, title));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("title", title);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "leftMenu", params);
        }
    }

    /**
     * push 提示
     */
    public static void pushDialog(boolean isEnter) {
        // isEnter true gives action "enter", false gives "dismiss". The same word is used in the
        // log and in the map.
        Logger.d(String.format("UT: %1$s; action: %2$s;", "pushDialog", isEnter ? "enter" : "dismiss"));
        Map<String, String> params = new HashMap<>();
        params.put("action", isEnter ? "enter" : "dismiss");
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "pushDialog", params);
        }
    }

    /**
     * remote push 没有打开，也就是 push 被禁用了。
     */
    public static void pushDisabled() {
        // Passes a null map instead of an empty one, so the delegate's onEvent must accept null
        // parameters. The reported name is "pushIsDisabled".
        Logger.d("UT: pushIsDisabled");
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "pushIsDisabled", null);
        }
    }

    /**
     * 升级 提示
     */
    public static void updateDialog(boolean isEnter) {
        // Same enter/dismiss mapping as pushDialog, under the event "updateDialog".
        Logger.d(String.format("UT: %1$s; action: %2$s;", "updateDialog", isEnter ? "enter" : "dismiss"));
        Map<String, String> params = new HashMap<>();
        params.put("action", isEnter ? "enter" : "dismiss");
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "updateDialog", params);
        }
    }

    /**
     * 顶部切换按钮点击
     */
    public static void changeButtonClick(String page) {
        // Reported as "homeChangeBtnClick".
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homeChangeBtnClick", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homeChangeBtnClick", params);
        }
    }

    /**
     * Uses the two-argument onEvent overload with no parameter map. The four numbered guide steps
     * are separate events so they can be counted step by step.
     */
    public static void noviceGuideOne() {
        Logger.d("UT noviceGuideOne is called ");
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "noviceGuideOne");
        }
    }

    /**
     * Second guide step, with no parameters.
     */
    public static void noviceGuideTwo() {
        Logger.d("UT noviceGuideTwo is called ");
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "noviceGuideTwo");
        }
    }

    /**
     * Third guide step, named "Third" rather than "Three". The event string matches the method
     * name.
     */
    public static void noviceGuideThird() {
        Logger.d("UT noviceGuideThird is called ");
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "noviceGuideThird");
        }
    }

    /**
     * Fourth guide step, with no parameters.
     */
    public static void noviceGuideFour() {
        Logger.d("UT noviceGuideFour is called ");
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "noviceGuideFour");
        }
    }

    /**
     * 新用户引导展示
     */
    public static void noviceGuideShow() {
        // The only event here that reads account state itself instead of taking it as an argument.
        Logger.d("UT noviceGuideShow is called ");
        Map<String, String> params = new HashMap<>();
        // The user name is read from RKAccountCenter before the delegate check, so the lookup runs
        // even when nothing will be sent. It is stored under "phoneNum".
        params.put("phoneNum", RKAccountCenter.getInstance().getUserName());
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "noviceGuideShow", params);
        }
    }

    /**
     * 首页展示
     */
    public static void homeIndexShow() {
        // Two-argument onEvent with no parameters.
        Logger.d("UT homeIndexShow is called ");
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homeIndexShow");
        }
    }


    /**
     * Passes the caller's event name and map straight to the delegate. The map is neither copied
     * nor checked here, so a null map is forwarded as null.
     */
    public static void commonClick(String eventName, Map<String, String> params) {
        Logger.d("UT: " + eventName);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), eventName, params);
        }
    }

    /**
     * Takes uri first and eventName second, the reverse of commonClick's order. Swapping them
     * sends the page as the event name.
     */
    public static void commonTrace(String uri, String eventName) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", eventName, uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), eventName, params);
        }
    }

    /**
     * 首页输入框点击
     */
    public static void homeEditTextClick(String page) {
        // Page-only event.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homeEditTextClick", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homeEditTextClick", params);
        }
    }

    /**
     * 首页快捷语点击
     */
    public static void shortcutCmd(String page) {
        // Reported as "homeShortcutCmd", not under the method name.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homeShortcutCmd", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "homeShortcutCmd", params);
        }
    }

    /**
     * 发送语音识别文本
     */
    public static void sendASR(String page, String text) {
        // Puts the full text into both the debug log and the report, with no length limit.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;text: %3$s;", "sendASR", page, text));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("text", text);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "sendASR", params);
        }
    }

    /**
     * 打开语音识别
     */
    public static void openASR(String page) {
        // Page-only event.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "openASR", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "openASR", params);
        }
    }


    /**
     * 接收到 TTS 文本
     */
    public static void sendTTS(String page, String text) {
        // Same page-plus-text shape as sendASR, under "sendTTS".
        Logger.d(String.format("UT: %1$s; Uri: %2$s; text: %3$s; ", "sendTTS", page, text));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("text", text);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "sendTTS", params);
        }
    }


    /**
     * 打开 TTS
     */
    public static void openTTS(String page) {
        // Page-only event.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "openTTS", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "openTTS", params);
        }
    }

    /**
     * 进入首页无语音第一阶段
     */
    public static void appHomeAsrCorEntry(String originText, String deviceType) {
        // Carries originText and deviceType with no page.
        Logger.d(String.format("UT: %1$s; OriginText: %2$s; DeviceType: %3$s", "appHomeAsrCorEntry", originText, deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("originText", originText);
        params.put("deviceType", deviceType);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "appHomeAsrCorEntry", params);
        }
    }

    /**
     * 语音纠错用户点击
     */
    public static void appHomeAsrCorTouch(String targetText, String buttonName) {
        // Sends targetText and buttonName. The button name distinguishes which choice the user
        // made.
        Logger.d(String.format("UT: %1$s; TargetText: %2$s; ButtonName: %3$s", "appHomeAsrCorTouch", targetText, buttonName));
        Map<String, String> params = new HashMap<>();
        params.put("targetText", targetText);
        params.put("buttonName", buttonName);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "appHomeAsrCorTouch", params);
        }
    }

    /**
     * 语音纠错弹窗不再进行提示点击
     */
    public static void appHomeAsrCorNoMoreTip(String buttonName) {
        // buttonName only.
        Logger.d(String.format("UT: %1$s; ButtonName: %2$s", "appHomeAsrCorNoMoreTip", buttonName));
        Map<String, String> params = new HashMap<>();
        params.put("buttonName", buttonName);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "appHomeAsrCorNoMoreTip", params);
        }
    }

    /**
     * 语音纠错弹窗点击
     */
    public static void appHomeAsrPopAlert(String buttonName) {
        // buttonName only, like the no-more-tip event.
        Logger.d(String.format("UT: %1$s; ButtonName: %2$s", "appHomeAsrPopAlert", buttonName));
        Map<String, String> params = new HashMap<>();
        params.put("buttonName", buttonName);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "appHomeAsrPopAlert", params);
        }
    }

    /**
     * 点击首页 asr 历史
     */
    public static void appHomeAsrHistory(String text) {
        // The debug line shows only the event name, not the text argument.
        Logger.d(String.format("UT: %1$s", "appHomeAsrHistory"));
        Map<String, String> params = new HashMap<>();
        params.put("page", text);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "appHomeAsrHistory", params);
        }
    }

    /**
     * Four keys: page, index, title and url. None of them is normalised.
     */
    public static void appList(String page, String index, String title, String url) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; title: %4$s; url: %5$s", "appList", page, index, title, url));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("index", index);
        params.put("title", title);
        params.put("url", url);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "appList", params);
        }
    }

    /**
     * 左菜单退出登录按钮点击
     */
    public static void logout(String uri) {
        // Page-only event.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "logout", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "logout", params);
        }
    }

    // -------------------- common end ---------------------

    // -------------------- account start ---------------------

    public static void accountLoginClick(String page) {
        // Reported as "accountLogin".
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "accountLogin", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "accountLogin", params);
        }
    }

    /**
     * Each call prefixes the message with a new UUID so one failure can be picked out among many
     * identical messages.
     */
    public static void accountLoginFailed(String message) {
        Logger.d("UT: accountLoginFailed");
        // For example, generated id "abc" gives traceId "abc - ".
        String traceId = UUIDUtils.generateUUID() + " - ";
        Map<String, String> params = new HashMap<>();
        // String concatenation never fails on null, so a null message is reported as the UUID
        // followed by " - null".
        params.put("message", traceId + message);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "accountLoginFailed", params);
        }
    }

    public static void accountLoginForgetPasswordClick(String page) {
        // Reported as "accountForgotPassword".
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "accountForgotPassword", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "accountForgotPassword", params);
        }
    }

    public static void accountRegisterClick(String page) {
        // Reported as "accountRegister".
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "accountRegister", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "accountRegister", params);
        }
    }

    // -------------------- account end ---------------------

    // -------------------- alarm start ---------------------

    public static void appAddAlarm(String page) {
        // The alarm events carry the page, with index and name where a list selection is involved.
        Logger.d(String.format("UT: %1$s; Uri: %2$s", "appAddAlarm", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "appAddAlarm", params);
        }
    }

    /**
     * Adds the tapped index.
     */
    public static void appAlarmList(String page, String index) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s;", "appAlarmList", page, index));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("index", index);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "appAlarmList", params);
        }
    }

    /**
     * Sends page, index and name for the chosen repeat mode.
     */
    public static void appAlarmRepeatModeList(String page, String index, String name) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; name: %4$s;", "appAlarmRepeatModeList", page, index, name));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("index", index);
        params.put("name", name);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "appAlarmRepeatModeList", params);
        }
    }

    /**
     * Page-only event.
     */
    public static void appAlarmTopic(String page) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s", "appAlarmTopic", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "appAlarmTopic", params);
        }
    }

    /**
     * Same page, index and name keys as the repeat-mode list.
     */
    public static void appAlarmTopicList(String page, String index, String name) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; name: %4$s;", "appAlarmTopicList", page, index, name));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("index", index);
        params.put("name", name);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "appAlarmTopicList", params);
        }
    }

    /**
     * Page-only event.
     */
    public static void appDeleteAlarm(String page) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s", "appDeleteAlarm", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "appDeleteAlarm", params);
        }
    }

    /**
     * Page-only event, reported as "appDeleteReminder".
     */
    public static void appDeleteReminder(String page) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "appDeleteReminder", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "appDeleteReminder", params);
        }
    }

    // -------------------- alarm end ---------------------

    // -------------------- scene start ---------------------

    public static void sceneAddCmd(String page) {
        // The scene events mostly carry only the page.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sceneAddCmd", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "sceneAddCmd", params);
        }
    }

    /**
     * Page-only event.
     */
    public static void sceneAddScene(String page) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sceneAddScene", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "sceneAddScene", params);
        }
    }

    /**
     * Page-only event.
     */
    public static void sceneAddTrigger(String page) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sceneAddTrigger", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "sceneAddTrigger", params);
        }
    }

    public static void sceneCmdCategory(String page, String index, String name) {
        // The debug line shows page and index, but the map also carries the name, which reaches
        // the report without being logged.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s;", "sceneCmdCategory", page, index));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("index", index);
        params.put("name", name);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "sceneCmdCategory", params);
        }
    }

    /**
     * Page and index.
     */
    public static void sceneCmdList(String page, String index) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s;", "sceneCmdList", page, index));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("index", index);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "sceneCmdList", params);
        }
    }

    /**
     * Page-only event.
     */
    public static void sceneDeleteCmd(String page) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sceneDeleteCmd", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "sceneDeleteCmd", params);
        }
    }

    /**
     * Page-only event.
     */
    public static void sceneDeleteScene(String page) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sceneDeleteScene", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "sceneDeleteScene", params);
        }
    }

    /**
     * Page-only event.
     */
    public static void sceneDeleteTrigger(String page) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sceneDeleteTrigger", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "sceneDeleteTrigger", params);
        }
    }

    /**
     * Page-only event.
     */
    public static void sceneKnowMore(String page) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sceneKnowMore", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "sceneKnowMore", params);
        }
    }

    /**
     * Page, index and name, all logged and sent.
     */
    public static void sceneList(String page, String index, String name) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; name: %4$s;", "sceneList", page, index, name));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("index", index);
        params.put("name", name);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "sceneList", params);
        }
    }

    /**
     * Page and index.
     */
    public static void sceneTriggerList(String page, String index) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s;", "sceneTriggerList", page, index));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("index", index);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "sceneTriggerList", params);
        }
    }

    /**
     * 点击场景中心卡片
     */
    public static void sceneCenterComponentClick(String sceneName) {
        // Upload path: no debug log and no delegate check, so it is sent whether or not initialize
        // ran. k0 holds the key's name and v0 its value. TextUtils.isEmpty treats null and ""
        // alike, so both become "".
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.scene.center.component")
                .eventName("点击场景中心卡片")
                .k0("sceneName")
                .v0(TextUtils.isEmpty(sceneName) ? "" : sceneName)
                .build();
        // Creates a one-record request and uploads it without a callback, so the caller never
        // learns whether the upload worked.
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击我的场景卡片
     */
    public static void sceneMineComponentClick(String sceneName, String sceneId) {
        // Uses two numbered pairs, with k1/v1 holding the scene id. Each value is normalised to ""
        // when it is null or empty.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.scene.mine.component")
                .eventName("点击我的场景卡片")
                .k0("sceneName")
                .v0(TextUtils.isEmpty(sceneName) ? "" : sceneName)
                .k1("sceneId")
                .v1(TextUtils.isEmpty(sceneId) ? "" : sceneId)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击获取预定义场景
     */
    public static void presetSceneAdd(String sceneName) {
        // The click, failed and succeed events for preset scenes all use k0 "sceneName", so one
        // attempt can be followed through its outcome.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.scene.preset.add")
                .eventName("点击获取预定义场景")
                .k0("sceneName")
                .v0(TextUtils.isEmpty(sceneName) ? "" : sceneName)
                .build();
        // Same fire-and-forget upload as the other record-based events.
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 获取预定义场景失败
     */
    public static void presetSceneAddFailed(String sceneName) {
        // Failure outcome of the preset add, with the same single sceneName pair.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.scene.preset.add.failed")
                .eventName("获取预定义场景失败")
                .k0("sceneName")
                .v0(TextUtils.isEmpty(sceneName) ? "" : sceneName)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 获取预定义场景成功
     */
    public static void presetSceneAddSucceed(String sceneName) {
        // Success outcome, with the same key as the click and failure events.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.scene.preset.add.succeed")
                .eventName("获取预定义场景成功")
                .k0("sceneName")
                .v0(TextUtils.isEmpty(sceneName) ? "" : sceneName)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    // -------------------- scene end ---------------------

    // --------------------media start-----------------

    /**
     * 设备离线
     */
    public static void deviceOffline(String uri) {
        Logger.d("UT: deviceOffline");
        Map<String, String> params = new HashMap<>();
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "deviceOffline", params);
        }
    }

    /**
     * 注册
     */
    public static void register(String phone, String source) {
        // Unlike most record-based events, these values are passed to the builder without the
        // empty-string check, so a null goes in unchanged.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("注册")
                .eventName("mobile.alliance.register")
                .k0("phone").v0(phone)
                .k1("source").v1(source).build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 登录
     */
    public static void login(String phone, String accountId) {
        // The values are passed without normalisation.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("登录")
                .eventName("mobile.alliance.login")
                .k0("phone")
                .v0(phone)
                .k1("accountId")
                .v1(accountId).build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 用户登录时需要记录的用户的账户信息和设备信息
     */
    public static void userLogin(String accountInfo, String deviceInfo) {
        // accountInfo and deviceInfo go in as given, with no empty check, so a null reaches the
        // builder unchanged.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.account.device.info")
                .eventName("账户和设备信息")
                .k0("accountInfo")
                .v0(accountInfo)
                .k1("deviceInfo")
                .v1(deviceInfo).build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 设备列表为空：
     */
    public static void deviceListEmpty() {
        // A record with only an event id and name, and no key/value pairs.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("设备列表为空")
                .eventName("mobile.alliance.deviceListEmpty").build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 第三方操作
     */
    public static void thirdPartyOperate(String authType, String uiOperateType) {
        // The uiOperateType argument is reported under key "operateType". Both values become ""
        // when null or empty.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.thirdAuth.operate")
                .eventName("三方授权")
                .k0("authType")
                .v0(TextUtils.isEmpty(authType)?"":authType)
                .k1("operateType")
                .v1(TextUtils.isEmpty(uiOperateType)?"":uiOperateType).build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 设备蓝牙连接失败：
     */
    public static void bleConnectFail() {
        // A record with no pairs. It is separate from the delegate-based bleConnectFailed event.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("蓝牙连接失败")
                .eventName("mobile.alliance.bleConnectFail").build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 设备配网失败
     */
    public static void bleBindFail() {
        // A record with no pairs.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("设备配网失败")
                .eventName("mobile.alliance.bleBindFail").build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 设备切换
     */
    public static void switchDevice(String uri) {
        // Upload-based device switch with a single "uri" pair. It is independent of the
        // delegate-based deviceSwitch.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.vui.switchdevice")
                .eventName("点击设备切换")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击选择某个设备
     */
    public static void switchDeviceItemClicked(String uri, String deviceId, String deviceName) {
        // Three pairs: uri, deviceId and deviceName. Each is normalised to "" when null or empty.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.vui.switchdevice.itemClick")
                .eventName("点击选择某个设备")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("deviceId")
                .v1(TextUtils.isEmpty(deviceId)?"":deviceId)
                .k2("deviceName")
                .v2(TextUtils.isEmpty(deviceName)?"":deviceName)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击cloud推荐内容的Banner组件item
     */
    public static void cloudMediaBanner(String uri, String appId, String url) {
        // Three pairs: uri, appId and url.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.component.banner")
                .eventName("点击Banner组件item")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId)
                .k2("url")
                .v2(TextUtils.isEmpty(url) ? "" : url)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击cloud推荐内容的list组件item
     */
    public static void cloudMediaComponentList(String uri, String appId, String groupTitle, String title) {
        // Uses four of the five available pair slots.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.component.list")
                .eventName("点击list组件item")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId)
                .k2("groupTitle")
                .v2(TextUtils.isEmpty(groupTitle) ? "" : groupTitle)
                .k3("title")
                .v3(TextUtils.isEmpty(title) ? "" : title)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击cloud推荐内容的row组件item
     */
    public static void cloudMediaRow(String uri, String appId, String title) {
        // Three pairs, with the item title in slot 2.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.component.row")
                .eventName("点击row组件item")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId)
                .k2("title")
                .v2(TextUtils.isEmpty(title)?"":title)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击搜索按钮
     */
    public static void cloudMediaSearch(String uri, String appId, String type, String url) {
        // Each key/value pair is written on one line, four pairs in all. The type value is
        // whatever the caller passes.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.component.search")
                .eventName("点击搜索按钮")
                .k0("uri").v0(TextUtils.isEmpty(uri) ? "" : uri)
                .k1("appId").v1(TextUtils.isEmpty(appId) ? "" : appId)
                .k2("type").v2(TextUtils.isEmpty(type) ? "" : type)
                .k3("url").v3(TextUtils.isEmpty(url) ? "" : url)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击通栏组件
     */
    public static void cloudMediaBar(String uri, String appId, String url) {
        // Same three-pair shape as the banner event, under its own id.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.component.bar")
                .eventName("点击通栏组件")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId)
                .k2("url")
                .v2(TextUtils.isEmpty(url) ? "" : url)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }


    /**
     * 点击分栏中的内容
     */
    public static void cloudMediaCategory(String uri, String appId, String groupTitle, String title) {
        // Four pairs, giving the item and the group title it belongs to.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.component.category.item")
                .eventName("点击分栏中的内容")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId)
                .k2("groupTitle")
                .v2(TextUtils.isEmpty(groupTitle) ? "" : groupTitle)
                .k3("title")
                .v3(TextUtils.isEmpty(title) ? "" : title)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击分栏中更多
     */
    public static void cloudMediaCategoryMore(String uri, String appId, String groupTitle) {
        // Three pairs: the group title without an item title.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.component.category.more")
                .eventName("点击分栏中更多按钮")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId)
                .k2("groupTitle")
                .v2(TextUtils.isEmpty(groupTitle) ? "" : groupTitle)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击多媒体页面的列表item
     */
    public static void cloudMediaMoreListItem(String uri, String appId, String title) {
        // Three pairs, with the title in slot 2.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.more.list.item")
                .eventName("点击多媒体页面列表item")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId)
                .k2("title")
                .v2(TextUtils.isEmpty(title)?"":title)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击meidiaList页面列表的item
     */
    public static void cloudMediaListClick(String uri, String appId, String title) {
        // Same shape as the more-list item event, under its own id.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.list.list.item")
                .eventName("点击meidiaList页面列表item")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId)
                .k2("title")
                .v2(TextUtils.isEmpty(title)?"":title)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击播放器图标
     */
    public static void cloudMediaPlayerIcon(String uri) {
        // One uri pair only.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.player")
                .eventName("点击播放器")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击播放器收藏
     */
    public static void cloudMediaPlayerLike(String uri, String appId) {
        // The player events below share the uri and appId pairs, each normalised to "", so player
        // actions can be grouped by app in reports.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.player.like")
                .eventName("点击播放器收藏")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId).build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击播放器拉黑
     */
    public static void mediaPlayerDislike(String uri, String appId) {
        // The event id sits under mobile.media.player like the other cloud player events, although
        // the method name lacks the cloud prefix.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.player.dislike")
                .eventName("点击播放器拉黑")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId).build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击播放器播放上一首
     */
    public static void cloudMediaPlayerPrevious(String uri, String appId) {
        // uri and appId pairs.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.player.previous")
                .eventName("点击播放器播放上一首")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId).build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击播放器播放下一首
     */
    public static void cloudMediaPlayerNext(String uri, String appId) {
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.player.next")
                .eventName("点击播放器单曲循环")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId).build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击播放器播放
     */
    public static void cloudMediaPlayerPlay(String uri, String appId) {
        // The play and pause events have identical keys, so they can be compared directly.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.player.play")
                .eventName("点击播放器继续播放")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId).build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击播放器暂停
     */
    public static void cloudMediaPlayerPause(String uri, String appId) {
        // Counterpart of cloudMediaPlayerPlay.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.player.pause")
                .eventName("点击播放器暂停")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId).build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击播放器取消循环
     */
    public static void cloudMediaPlayerCancelRepeat(String uri, String appId) {
        // The repeat and cancel-repeat events share keys and differ only in id and name.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.player.cancelRepeat")
                .eventName("点击取消播放器循环")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId).build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击播放器循环
     */
    public static void cloudMediaPlayerRepeat(String uri, String appId) {
        // Counterpart of cloudMediaPlayerCancelRepeat.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.player.repeat")
                .eventName("点击播放器循环")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId).build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击播放器音量控制
     */
    public static void cloudMediaPlayerVolume(String uri, String appId) {
        // Records only that the volume control was tapped; no volume value is sent.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.player.volume")
                .eventName("点击播放器音量控制")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId).build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击播放器取消收藏
     */
    public static void cloudMediaPlayerCancelLike(String uri, String appId) {
        // Counterpart of cloudMediaPlayerLike.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.player.cancelLike")
                .eventName("点击播放器取消收藏")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId).build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 切换播放源
     */
    public static void cloudMediaSwitchSource(String uri, String appId, String tile) {
        // The argument named tile is sent under the key "title" in slot 2.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.media.switchSource")
                .eventName("点击切换播放源")
                .k0("uri")
                .v0(TextUtils.isEmpty(uri)?"":uri)
                .k1("appId")
                .v1(TextUtils.isEmpty(appId)?"":appId)
                .k2("title")
                .v2(TextUtils.isEmpty(tile) ? "" : tile).build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 后台收到push
     */
    public static void notificationArrived(String title, String url) {
        // The arrived and clicked events for a push use the same title and url pairs, so delivery
        // and opening can be matched.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.push.arrived")
                .eventName("收到push")
                .k0("title")
                .v0(TextUtils.isEmpty(title)?"":title)
                .k1("url")
                .v1(TextUtils.isEmpty(url)?"":url)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击push
     */
    public static void notificationClicked(String title, String url) {
        // Counterpart of notificationArrived.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.push.clicked")
                .eventName("点击push")
                .k0("title")
                .v0(TextUtils.isEmpty(title)?"":title)
                .k1("url")
                .v1(TextUtils.isEmpty(url)?"":url)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 网络请求失败：
     */
    public static void networkFailed(String request, String requestHeader, String response, String responseHeader, String responseBody) {
        // Reports every part of a failed request through the delegate. All fields carry the same
        // trace prefix so they can be rejoined in reports.
        Logger.d("UT: networkFailed");
        // One UUID per call, shared by all five fields below. A new id on each call separates
        // failures that have the same text.
        String traceId = UUIDUtils.generateUUID() + " - ";
        Map<String, String> params = new HashMap<>();
        // A null header is reported as the trace prefix followed by "null", because string
        // concatenation never fails on null.
        params.put("requestHeader", (traceId + requestHeader));
        params.put("request", (traceId + request));
        params.put("responseHeader", (traceId + responseHeader));
        params.put("response", (traceId + response));
        params.put("responseBody", (traceId + responseBody));
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "networkFailed", params);
        }
    }

    /**
     * 网络请求超时：
     */
    public static void networkTimeout(String request, String requestHeader) {
        // Request and request header only, with the same shared trace prefix as networkFailed.
        Logger.d("UT: networkTimeout");
        String traceId = UUIDUtils.generateUUID() + " - ";
        Map<String, String> params = new HashMap<>();
        params.put("requestHeader", (traceId + requestHeader));
        params.put("request", (traceId + request));
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "networkTimeout", params);
        }
    }

    /**
     * 通知点击
     */
    public static void notification(String title, String content) {
        // A delegate-based event, separate from the uploaded push events above. The content
        // argument is reported under "url".
        Logger.d("UT: notification");
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("url", content);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "notification", params);
        }

    }

    /**
     * 通知打开
     */
    public static void notificationOpened(String title, String content) {
        // Same two keys as notification, under the "notificationOpened" event.
        Logger.d("UT: notificationOpened");
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("url", content);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "notificationOpened", params);
        }

    }

    /**
     * 端启动广告展示
     */
    public static void launchAdShow(String title, String image, String content) {
        // Maps title to "name", image to "imageUrl" and content to "linkUrl".
        Logger.d("UT: launchAdShow");
        Map<String, String> params = new HashMap<>();
        params.put("name", title);
        params.put("imageUrl", image);
        params.put("linkUrl", content);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "launchAdShow", params);
        }
    }

    /**
     * 端启动广告点击
     */
    public static void launchAdClick(String title, String image, String content) {
        // Uses the same keys as launchAdShow, so shows and clicks of one ad can be paired.
        Logger.d("UT: launchAdClick");
        Map<String, String> params = new HashMap<>();
        params.put("name", title);
        params.put("imageUrl", image);
        params.put("linkUrl", content);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "launchAdClick", params);
        }

    }

    /**
     * 卡片列表点击
     */
    public static void cardItemListClick(String uri, String cardTitle, String cardIndex, String templateType, String itemTitle, String itemIndex, String url) {
        // Seven keys covering the card and the item inside it, all passed as given. The event name
        // is "cardItemList".
        Logger.d(String.format("UT: %1$s; Uri: %2$s; cardTitle: %3$s; cardIndex: %4$s; templateType: %5$s; itemTitle: %6$s; itemIndex: %7$s; url: %8$s;", "cardItemList", uri, cardTitle, cardIndex, templateType, itemTitle, itemIndex, url));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("cardTitle", cardTitle);
        params.put("cardIndex", cardIndex);
        params.put("templateType", templateType);
        params.put("itemTitle", itemTitle);
        params.put("itemIndex", itemIndex);
        params.put("url", url);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "cardItemList", params);
        }
    }

    /**
     * 卡片按钮点击
     */
    public static void cardButtonListClick(String uri, String cardTitle, String cardIndex, String buttonTitle, String buttonIndex, String url) {
        // Six keys, with button title and index in place of item fields. The event name is
        // "cardButtonList".
        Logger.d(String.format("UT: %1$s; Uri: %2$s; cardTitle: %3$s; cardIndex: %4$s; buttonTitle: %5$s;buttonIndex: %6$s; url: %7$s", "cardButtonList", uri, cardTitle, cardIndex, buttonTitle, buttonIndex, url));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("cardTitle", cardTitle);
        params.put("cardIndex", cardIndex);
        params.put("buttonTitle", buttonTitle);
        params.put("buttonIndex", buttonIndex);
        params.put("url", url);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "cardButtonList", params);
        }
    }

    /**
     * banner 点击
     */
    public static void cardBannerList(String uri, String index, String url) {
        // Page, index and url.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; url: %4$s", "cardBannerList", uri, index, url));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("url", url);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "cardBannerList", params);
        }
    }


    /**
     * 多媒体首页 banner列表
     */
    public static void mediaList(String uri, String index, String title, String url) {
        // This log line uses "UT - " instead of "UT: ", like the other media methods. Only the
        // debug text differs, not the report.
        Logger.d(String.format("UT - %1$s ; uri: %2$s; index: %3$s; title: %4$s; url: %5$s", "mediaList", uri, index, title, url));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("title", title);
        params.put("url", url);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaList", params);
        }
    }

    /**
     * 多媒体首页 V3 banner点击
     */
    public static void mediaV3Banner(String appId, String dataType, int index, String title, String url) {
        // The index is an int, so String.valueOf turns 3 into "3". appId and dataType pass through
        // getDefaultStr, so null becomes "".
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; url: %5$s;url: %6$s", "mediaV3Banner", appId, dataType, index, title, url));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("dataType", getDefaultStr(dataType));
        params.put("index", String.valueOf(index));
        params.put("url", title);
        params.put("page", url);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaV3Banner", params);
        }
    }

    /**
     * 多媒体首页 V3 列表Row点击
     */
    public static void mediaV3Row(String appId, String dataType, int index, String title, String url) {
        // The index is converted from int with String.valueOf. appId and dataType are normalised.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title: %5$s", "mediaV3Row", appId, dataType, index, title));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("dataType", getDefaultStr(dataType));
        params.put("index", String.valueOf(index));
        params.put("title", title);
        params.put("page", url);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaV3Row", params);
        }
    }

    /**
     * 多媒体列表点击
     */
    public static void mediaListClick(String uri, String index, String title) {
        Logger.d(String.format("UT - %1$s ; index: %2$s; title: %3$s; groupTitle: %4$s", "mediaListClick", uri, index, title));
        Map<String, String> params = new HashMap<>();
        params.put("index", String.valueOf(uri));
        params.put("title", index);
        params.put("groupTitle", title);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaListClick", params);
        }
    }

    /**
     * 多媒体列表更多
     */
    public static void mediaListMore(String uri) {
        Logger.d(String.format("UT - %1$s ; groupTitle: %2$s;", "mediaListMore", uri));
        Map<String, String> params = new HashMap<>();
        params.put("groupTitle", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaListMore", params);
        }
    }

    /**
     * 多媒体分栏 V3 更多点击
     */
    public static void mediaV3CategoryMore(String appId, String dataType, String title) {
        // appId and dataType are normalised; the group title is not.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; groupTitle: %4$s", "mediaV3CategoryMore", appId, dataType, title));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("dataType", getDefaultStr(dataType));
        params.put("groupTitle", title);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaV3CategoryMore", params);
        }
    }

    /**
     * 多媒体分栏 V3 点击
     */
    public static void mediaV3Category(String appId, String dataType, String index, String title, String groupTitle) {
        // index is already a String, so String.valueOf returns it unchanged. A null index becomes
        // the text "null", not "".
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title: %5$s; groupTitle: %6$s", "mediaV3Category", appId, dataType, index, title, groupTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("dataType", getDefaultStr(dataType));
        params.put("index", String.valueOf(index));
        params.put("title", title);
        params.put("groupTitle", groupTitle);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaV3Category", params);
        }
    }

    /**
     * 多媒体分栏 list
     */
    public static void mediaAllInCategory(String index, String title, String groupTitle) {
        // As in mediaV3Category, String.valueOf on a null String index gives "null".
        Logger.d(String.format("UT - %1$s ; index: %2$s; title: %3$s; groupTitle: %4$s", "mediaAllInCategory", index, title, groupTitle));
        Map<String, String> params = new HashMap<>();
        params.put("index", String.valueOf(index));
        params.put("title", title);
        params.put("groupTitle", groupTitle);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaAllInCategory", params);
        }
    }

    /**
     * 多媒体分栏 所有更多按钮
     */
    public static void mediaAllInCategoryMore(String uri) {
        Logger.d(String.format("UT - %1$s ; groupTitle: %2$s; ", "mediaAllInCategoryMore", uri));
        Map<String, String> params = new HashMap<>();
        params.put("groupTitle", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaAllInCategoryMore", params);
        }
    }

    /**
     * 多媒体通栏
     */
    public static void mediaAllInBar(String uri) {
        // Sends the argument under "url".
        Logger.d(String.format("UT - %1$s ; url: %2$s; ", "mediaAllInBar", uri));
        Map<String, String> params = new HashMap<>();
        params.put("url", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaAllInBar", params);
        }
    }

    /**
     * 多媒体搜索
     */
    public static void mediaAllInSearch(String uri) {
        // Page-only media event.
        Logger.d(String.format("UT - %1$s ; Uri: %2$s;", "mediaAllInSearch", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaAllInSearch", params);
        }
    }

    /**
     * 多媒体搜索 V3
     */
    public static void mediaV3Search(String appId, String dataType, String type, String url) {
        // Only appId and dataType are normalised. type and url are forwarded as given and may be
        // null.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; type: %4$s; url: %5$s", "mediaV3Search", appId, dataType, type, url));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("dataType", getDefaultStr(dataType));
        params.put("type", type);
        params.put("url", url);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaV3Search", params);
        }
    }

    /**
     * 多媒体搜索 V3 cancel
     */
    public static void mediaV3SearchCancel(String appId, String dataType) {
        // Both values pass through getDefaultStr.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s;", "mediaV3SearchCancel", appId, dataType));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("dataType", getDefaultStr(dataType));
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaV3SearchCancel", params);
        }
    }

    /**
     * 多媒体搜索 V3 history
     */
    public static void mediaV3SearchHistory(String appId, String dataType, String keyword) {
        // The keyword is not normalised.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; keyword: %4$s;", "mediaV3SearchHistory", appId, dataType, keyword));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("dataType", getDefaultStr(dataType));
        params.put("keyword", keyword);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaV3SearchHistory", params);
        }
    }

    /**
     * 多媒体搜索 V3 results
     */
    public static void mediaV3SearchResult(String appId, String dataType, String index, String title, String groupTitle) {
        // Five keys. index is a String here and is forwarded without conversion.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title:  %5$s; groupTitle: %6$s", "mediaV3SearchResult", appId, dataType, index, title, groupTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("dataType", getDefaultStr(dataType));
        params.put("index", index);
        params.put("title", title);
        params.put("groupTitle", groupTitle);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaV3SearchResult", params);
        }
    }

    /**
     * 多媒体搜索结果
     */
    public static void mediaAllSearchResult(String appId, String dataType, String keyword) {
        Logger.d(String.format("UT - %1$s ; appId: %2$s; keyword: %3$s;index: %4$s;", "mediaAllSearchResult", appId, dataType, keyword));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("keyword", dataType);
        params.put("index", keyword);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaAllSearchResult", params);
        }
    }

    /**
     * 多媒体排行榜 V3 点击
     */
    public static void mediaV3DetailClick(String appId, String dataType, String index, String title, String groupTitle) {
        // Same five keys as the search-result event.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title:  %5$s; groupTitle: %6$s", "mediaV3DetailClick", appId, dataType, index, title, groupTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("dataType", getDefaultStr(dataType));
        params.put("index", index);
        params.put("title", title);
        params.put("groupTitle", groupTitle);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaV3DetailClick", params);
        }
    }

    /**
     * 多媒体排行榜 V3 更多
     */
    public static void mediaV3DetailMore(String appId, String dataType, String index, String title, String groupTitle, String itemTitle) {
        // The groupTitle argument is reported under the key "intent", and the log uses the same
        // label.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title: %5$s; intent: %6$s; itemTitle: %7$s", "mediaV3DetailMore", appId, dataType, index, title, groupTitle, itemTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("dataType", getDefaultStr(dataType));
        params.put("index", index);
        params.put("title", title);
        params.put("intent", groupTitle);
        params.put("itemTitle", itemTitle);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaV3DetailMore", params);
        }
    }

    /**
     * 多媒体排行榜 V3 控制点击
     */
    public static void mediaV3DetailControlClick(String appId, String dataType, String index, String title, String groupTitle) {
        // Like mediaV3DetailMore, groupTitle is stored as "intent".
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title: %5$s; intent: %6$s;", "mediaV3DetailControlClick", appId, dataType, index, title, groupTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("dataType", getDefaultStr(dataType));
        params.put("index", index);
        params.put("title", title);
        params.put("intent", groupTitle);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaV3DetailControlClick", params);
        }
    }

    /**
     * 多媒体列表 V3 点击
     */
    public static void mediaV3ListClick(String appId, String dataType, String index, String title, String groupTitle) {
        // Five keys, with appId and dataType normalised.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title:  %5$s; groupTitle: %6$s;", "mediaV3ListClick", appId, dataType, index, title, groupTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("dataType", getDefaultStr(dataType));
        params.put("index", index);
        params.put("title", title);
        params.put("groupTitle", groupTitle);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaV3ListClick", params);
        }
    }

    /**
     * 多媒体收藏 V3 点击
     */
    public static void mediaV3FavoriteClick(String appId, String dataType, String index, String title, String groupTitle) {
        // Same keys as mediaV3ListClick.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title:  %5$s; groupTitle: %6$s", "mediaV3FavoriteClick", appId, dataType, index, title, groupTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("dataType", getDefaultStr(dataType));
        params.put("index", index);
        params.put("title", title);
        params.put("groupTitle", groupTitle);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaV3FavoriteClick", params);
        }
    }

    /**
     * 多媒体收藏 V3 更多
     */
    public static void mediaV3FavoriteMore(String appId, String dataType, String index, String title, String groupTitle, String itemTitle) {
        // Same six keys as mediaV3DetailMore, with groupTitle reported as "intent".
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title:  %5$s; intent: %6$s; ItemTitle: %7$s", "mediaV3FavoriteMore", appId, dataType, index, title, groupTitle, itemTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("dataType", getDefaultStr(dataType));
        params.put("index", index);
        params.put("title", title);
        params.put("intent", groupTitle);
        params.put("itemTitle", itemTitle);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaV3FavoriteMore", params);
        }
    }

    /**
     * 多媒体历史 V3 点击
     */
    public static void mediaV3HistoryClick(String appId, String dataType, String index, String title) {
        // Four keys, with no group title.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title:  %5$s", "mediaV3HistoryClick", appId, dataType, index, title));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("dataType", getDefaultStr(dataType));
        params.put("index", index);
        params.put("title", title);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaV3HistoryClick", params);
        }
    }

    /**
     * 多媒体全部搜索
     */
    public static void mediaAllSearch(String appId, String keyword) {
        // The search, history and hot-search events share appId and keyword, so the three entry
        // points can be compared.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; keyword: %3$s; ", "mediaAllSearch", appId, keyword));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("keyword", keyword);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaAllSearch", params);
        }
    }

    /**
     * 多媒体全部搜索历史
     */
    public static void mediaAllSearchHistory(String appId, String keyword) {
        // Same keys as mediaAllSearch.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; keyword: %3$s; ", "mediaAllSearchHistory", appId, keyword));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("keyword", keyword);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaAllSearchHistory", params);
        }
    }

    /**
     * 多媒体全部搜索热门
     */
    public static void mediaAllSearchHot(String appId, String keyword) {
        // Same keys as mediaAllSearch.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; keyword: %3$s; ", "mediaAllSearchHot", appId, keyword));
        Map<String, String> params = new HashMap<>();
        params.put("appId", getDefaultStr(appId));
        params.put("keyword", keyword);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaAllSearchHot", params);
        }
    }

    /**
     * 多媒体切换播放源
     */
    public static void mediaSwitchSource(String uri, String appId) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaSwitchSource", uri, appId));
        Map<String, String> params = new HashMap<>();
        params.put("name", uri);
        params.put("appId", appId);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaSwitchSource", params);
        }
    }

    /**
     * 多媒体播放器 下一首
     */
    public static void mediaPlayerNext(String uri, String appId) {
        // The delegate-based mediaPlayer* events carry page and appId, unnormalised. They are
        // separate from the uploaded cloudMediaPlayer* events.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerNext", uri, appId));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", appId);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaPlayerNext", params);
        }
    }

    /**
     * 多媒体播放器 上一首
     */
    public static void mediaPlayerPrevious(String uri, String appId) {
        // page and appId as given.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerPrevious", uri, appId));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", appId);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaPlayerPrevious", params);
        }
    }

    /**
     * 多媒体播放器 喜欢
     */
    public static void mediaPlayerLike(String uri, String appId) {
        // page and appId as given.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerLike", uri, appId));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", appId);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaPlayerLike", params);
        }
    }

    /**
     * 多媒体播放器 不喜欢
     */
    public static void mediaPlayerUnlike(String uri, String appId) {
        // page and appId.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerUnlike", uri, appId));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", appId);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaPlayerUnlike", params);
        }
    }

    /**
     * 多媒体播放器 拉黑
     */
    public static void mediaPlayerBlack(String uri, String appId) {
        // page and appId.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerBlack", uri, appId));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", appId);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaPlayerBlack", params);
        }
    }

    /**
     * 多媒体播放器 播放
     */
    public static void mediaPlayerPlay(String uri, String appId) {
        // page and appId.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerPlay", uri, appId));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", appId);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaPlayerPlay", params);
        }
    }

    /**
     * 多媒体播放器 暂停
     */
    public static void mediaPlayerPause(String uri, String appId) {
        // Counterpart of mediaPlayerPlay.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerPause", uri, appId));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", appId);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaPlayerPause", params);
        }
    }

    /**
     * 多媒体播放器 点击打开列表
     */
    public static void mediaPlayIcon(String uri) {
        // Page-only player event.
        Logger.d(String.format("UT - %1$s ; uri: %2$s;", "mediaPlayIcon", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaPlayIcon", params);
        }
    }

    /**
     * 多媒体播放器 艺术人
     */
    public static void mediaPlayerArtistInfo(String uri, String appId) {
        // page and appId.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerArtistInfo", uri, appId));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", appId);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaPlayerArtistInfo", params);
        }
    }

    /**
     * 多媒体播放器 点击多媒体图标关闭
     */
    public static void mediaBasicPlayerDismiss(String uri, String appId) {
        // page and appId.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaBasicPlayerDismiss", uri, appId));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", appId);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "mediaBasicPlayerDismiss", params);
        }
    }


    /**
     * Treats null and "" alike and returns "" for both, so the map never holds null for the keys
     * it guards. For example, null becomes "" and "radio" stays "radio".
     */
    private static String getDefaultStr(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    // --------------------media end-----------------

    // -------------------- alien start----------------

    public static void alienStartedUpClick(String page) {
        // Reported as "alienStartup".
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "alienStartup", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "alienStartup", params);
        }
    }
    // ---------------------mini start-----------------

    /**
     * 橙灯旋转点击
     */
    public static void miniOrangeLightClick(String page, boolean isReconnect) {
        // Reported as "miniOrangeLightRotate" with the reconnect flag.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s;reconnect: %3$s", "miniOrangeLightRotate", page, getReconnect(isReconnect)));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("reconnect", getReconnect(isReconnect));
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "miniOrangeLightRotate", params);
        }
    }

    /**
     * 蓝灯闪烁点击
     */
    public static void miniBlueLightClick(String page) {
        // Reported as "miniBlueLightShine".
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "miniBlueLightShine", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "miniBlueLightShine", params);
        }
    }

    /**
     * 开机按钮点击
     */
    public static void miniStartedUpClick(String page) {
        // Reported as "miniStartup".
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "miniStartup", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "miniStartup", params);
        }
    }
    // ------------------- pebble start -----------------

    public static void pebbleStartedUpClick(String page) {
        // Reported as "pebbleStartup".
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "pebbleStartup", page));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "pebbleStartup", params);
        }
    }

    public static void pebbleLightClick(String page, boolean isReconnect) {
        Logger.d(String.format("UT: %1$s ;Uri: %2$s;reconnect: %3$s", "pebbleStartup", page, getReconnect(isReconnect)));
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("reconnect", getReconnect(isReconnect));
        if (null != mDelegate) {
            mDelegate.onEvent(BaseLibrary.getInstance().getContext(), "pebbleStartup", params);
        }
    }

    // ------------------ cloud start -----------------

    public static void cloudEvent(String eventId, String eventName, Map<String, String> eventProperties) {
        // Generic upload path: the caller chooses the id and name and supplies the numbered fields
        // through a map.
        Logger.d("UT,eventId: " + eventId + ";eventName:" + eventName);
        // The record is built with no pairs first; the loop below then sets fields on the built
        // object through its setters.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId(eventId)
                .eventName(eventName)
                .build();
        // A null or empty map skips the loop, so only the id and name are uploaded.
        if (eventProperties != null && eventProperties.size() > 0) {
            for (Map.Entry<String, String> entry : eventProperties.entrySet()) {
                // Each key is distinct, so HashMap iteration order does not change the result. For
                // example, {k0=sceneName, v0=Morning, extra=x} sets k0 and v0 and ignores extra.
                setData(data, entry);
            }
        }
        // No callback, so the result of the upload is not reported back.
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 按 k0..k4 / v0..v4 键写入对应字段，其余键忽略
     */
    private static void setData(UTRequestData data, Map.Entry<String, String> entry) {
        // A null entry or an empty key is logged as an error and skipped, leaving the record
        // unchanged.
        if (entry == null || TextUtils.isEmpty(entry.getKey())) {
            Logger.e("entry is empty do nothing");
            return;
        }
        String key = entry.getKey();
        // A null or empty value is stored as "", the same normalisation the hand-written events
        // use.
        String value = TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue();
        // Matching is exact and case-sensitive: "K0" or "k5" falls to default and is ignored
        // without a log line.
        switch (key) {
            case "k0":
                data.setK0(value);
                break;
            case "k1":
                data.setK1(value);
                break;
            case "k2":
                data.setK2(value);
                break;
            case "k3":
                data.setK3(value);
                break;
            case "k4":
                data.setK4(value);
                break;
            case "v0":
                data.setV0(value);
                break;
            case "v1":
                data.setV1(value);
                break;
            case "v2":
                data.setV2(value);
                break;
            case "v3":
                data.setV3(value);
                break;
            case "v4":
                data.setV4(value);
                break;
            // Unknown keys are dropped so a caller cannot set fields beyond the ten numbered
            // slots.
            default:
                break;
        }
    }

    // ------------------ cloud end -----------------

    // ------------------ collect guide start -----------------

    /**
     * 进入音乐收藏引导页
     */
    public static void collectGuideAppear() {
        // A record with no pairs, marking entry to the collect guide.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.collectGuide.appear")
                .eventName("进入音乐收藏引导页")
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击收藏歌曲
     */
    public static void collectGuideClick(String songId, String name) {
        // songId and name go in as given, without the empty-string check.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.collectGuide.click")
                .eventName("点击收藏歌曲")
                .k0("songId")
                .v0(songId)
                .k1("name")
                .v1(name)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 点击完成
     */
    public static void collectGuideSkip(boolean isSkip) {
        // String.valueOf turns the flag into "true" or "false".
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.collectGuide.skip")
                .eventName("点击完成")
                .k0("isSkip")
                .v0(String.valueOf(isSkip))
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    // ------------------ collect guide end -----------------

    // ------------------ wakeup start -----------------

    public static void wakeupDoneRerecord(String deviceType) {
        // The wakeup events all use k0 "deviceType", normalised to "", so they can be grouped by
        // device type.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.wakeup.done.rerecord")
                .eventName("点击录制完成重新录制按钮")
                .k0("deviceType").v0(TextUtils.isEmpty(deviceType) ? "" : deviceType)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * deviceType only.
     */
    public static void wakeupDoneSave(String deviceType) {
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.wakeup.done.save")
                .eventName("点击录制完成保存按钮")
                .k0("deviceType").v0(TextUtils.isEmpty(deviceType) ? "" : deviceType)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * deviceType only.
     */
    public static void wakeupEditRecord(String deviceType) {
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.wakeup.edit.record")
                .eventName("点击开始录音长按开始录音按钮")
                .k0("deviceType").v0(TextUtils.isEmpty(deviceType) ? "" : deviceType)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    public static void wakeupIndexAdd(String deviceType) {
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.wakeup.index.add")
                .eventName("点击唤醒应答点扩展按钮")
                .k0("deviceType").v0(TextUtils.isEmpty(deviceType) ? "" : deviceType)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * deviceType only.
     */
    public static void wakeupIndexExtend(String deviceType) {
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.wakeup.index.extend")
                .eventName("点击唤醒应答点扩展按钮")
                .k0("deviceType").v0(TextUtils.isEmpty(deviceType) ? "" : deviceType)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * deviceType only.
     */
    public static void wakeupIndexExtendDelete(String deviceType) {
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.wakeup.index.extend.delete")
                .eventName("点击唤醒应答点扩展按钮删除")
                .k0("deviceType").v0(TextUtils.isEmpty(deviceType) ? "" : deviceType)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * deviceType only.
     */
    public static void wakeupIndexExtendPlay(String deviceType) {
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.wakeup.index.extend.play")
                .eventName("点击唤醒应答点扩展按钮试听")
                .k0("deviceType").v0(TextUtils.isEmpty(deviceType) ? "" : deviceType)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * deviceType only.
     */
    public static void wakeupIndexExtendRerecord(String deviceType) {
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.wakeup.index.extend.rerecord")
                .eventName("点击唤醒应答点扩展按钮重新录制")
                .k0("deviceType").v0(TextUtils.isEmpty(deviceType) ? "" : deviceType)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * Adds an "action" pair in slot 1, normalised like deviceType.
     */
    public static void wakeupIndexPopwindow(String deviceType, String action) {
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.wakeup.index.popwindow")
                .eventName("点击唤醒应答点扩展按钮删除弹窗")
                .k0("deviceType").v0(TextUtils.isEmpty(deviceType) ? "" : deviceType)
                .k1("action").v1(TextUtils.isEmpty(action) ? "" : action)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * Adds the chosen voice as "type" in slot 1.
     */
    public static void wakeupIndexSwitchVoice(String deviceType, String type) {
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.wakeup.index.switchVoice")
                .eventName("选择唤醒应答选择声音")
                .k0("deviceType").v0(TextUtils.isEmpty(deviceType) ? "" : deviceType)
                .k1("type").v1(TextUtils.isEmpty(type) ? "" : type)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * Adds the switch action in slot 1.
     */
    public static void wakeupIndexSwithBtn(String deviceType, String action) {
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.wakeup.index.switchBtn")
                .eventName("点击唤醒应答首页开关")
                .k0("deviceType").v0(TextUtils.isEmpty(deviceType) ? "" : deviceType)
                .k1("action").v1(TextUtils.isEmpty(action) ? "" : action)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    // ------------------ wakeup end -----------------

    // ------------------ discovery start -----------------

    public static void discoveryHomeSearch() {
        // A record with no pairs.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.discovery.index.search")
                .eventName("点击发现搜索按钮")
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * mobile.tab
     * 首页tab切换
     */
    public static void homeTabClickCount(String pageName) {
        // pageName is not normalised, so null goes to the builder unchanged.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.tab")
                .eventName("tapTab")
                .k0("pageName")
                .v0(pageName)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * 联盟tab页面切换
     */
    public static void allianceTabClickCount(String pageType) {
        // pageType is passed without the empty check.
        UTRequestData data = UTRequestDataFactory.buildBaseRequestData()
                .eventId("mobile.alliance.tab.click")
                .eventName("点击tab")
                .k0("pageType")
                .v0(pageType)
                .build();
        UTRequest.newBuilder().addUTData(data).upload();
    }

    /**
     * UT 记录提交数据
     */
    public static void vuiSkillWrong(String action, String appId, String tts, String asr, String content, String msgStamp, HttpCallback callback) {
        // Uses buildRequestData(action) instead of buildBaseRequestData, so the caller's action
        // feeds the base record. It fills all five pair slots, each normalised to "".
        UTRequestData data = UTRequestDataFactory.buildRequestData(action)
                .eventId("mobile.vui.skill.wrong")
                .eventName("若琪做错了")
                .k0("appId").v0(TextUtils.isEmpty(appId) ? "" : appId)
                .k1("tts").v1(TextUtils.isEmpty(tts) ? "" : tts)
                .k2("asr").v2(TextUtils.isEmpty(asr) ? "" : asr)
                .k3("content").v3(TextUtils.isEmpty(content) ? "" : content)
                .k4("msgStamp").v4(TextUtils.isEmpty(msgStamp) ? "" : msgStamp)
                .build();
        // The only upload here that attaches a callback, so the caller hears whether the upload
        // succeeded or failed.
        UTRequest.newBuilder().addUTData(data).callback(callback).upload();
    }

}
