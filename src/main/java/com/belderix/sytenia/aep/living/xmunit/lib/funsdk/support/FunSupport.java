/*
 * Wraps the XM FunSDK for the app. A single instance registers with the SDK for a user handle and
 * keeps the cameras it has heard of, along with three listener lists. Most requests pass that
 * handle and the device's id as the sequence number. The SDK answers through OnFunSDKResult, which
 * finds the device again by that sequence, updates it (status, configs, channel names) and calls
 * the matching listeners by message type. Wi-Fi quick-config answers are the exception: they are
 * matched by the serial they carry.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support;

import android.content.Context;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.EUIMSG;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.BaseConfig;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.ConfigTypes;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.OPTimeQuery;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.OPTimeSetting;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevStatus;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevType;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;
import com.belderix.sytenia.aep.living.xmunit.lib.sdk.bean.HandleConfigData;
import com.belderix.sytenia.aep.living.xmunit.lib.sdk.struct.H264_DVR_FILE_DATA;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's side of the XM FunSDK: keeps the known cameras and the listeners, sends each request
 * to the SDK under one user handle with the device id as its sequence, and turns the SDK's answers
 * into listener calls.
 */
public class FunSupport implements IFunSDKResult {

    /**
     * Command codes for DevCmdGeneral: the clock read goes out as CMD_TIME_QUERY, and
     * OPTimeSetting configs go out as CMD_TIME_SETTING.
     */
    private static final int CMD_TIME_QUERY = 1452;
    private static final int CMD_TIME_SETTING = 1450;
    /**
     * The timeout argument for the config, command and file-search calls.
     */
    private static final int TIMEOUT = 10000;

    private static final Gson GSON = new Gson();
    private static FunSupport sInstance;

    private Context mContext;
    private int mUserHandler;
    /**
     * Devices are added only in checkDevice, which reuses a device with the same serial, so each
     * serial appears at most once.
     */
    private final List<FunDevice> mDevices = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write lists let a listener register or remove itself while a dispatch loop runs,
     * because each loop walks a snapshot.
     */
    private final List<OnMyFunDeviceListener> mDeviceListeners = new CopyOnWriteArrayList<>();
    private final List<OnFunDeviceOptListener> mOptListeners = new CopyOnWriteArrayList<>();
    private final List<OnFunDeviceWiFiConfigListener> mWiFiListeners = new CopyOnWriteArrayList<>();

    /**
     * The handle from FunSDK.RegUser is carried by every request, and it is taken when the
     * singleton is first built.
     */
    private FunSupport() {
        mUserHandler = FunSDK.RegUser(this);
    }

    public static synchronized FunSupport getInstance() {
        if (sInstance == null) {
            sInstance = new FunSupport();
        }
        return sInstance;
    }

    /**
     * Keeps the application context where there is one, so the singleton doesn't hold an activity.
     * It passes the handle through FunSDK.GetId, keeps what comes back, and creates the FunPath
     * folders under the package name.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mUserHandler = FunSDK.GetId(mUserHandler, this);
        FunPath.init(mContext, mContext.getPackageName());
    }

    public int getHandler() {
        return mUserHandler;
    }

    // ---------------------------------------------------------------- listeners

    /** Replaces every device listener by this one. */
    public void registerClearOnFunDeviceListener(OnMyFunDeviceListener l) {
        mDeviceListeners.clear();
        mDeviceListeners.add(l);
    }

    public void removeOnFunDeviceListener(OnMyFunDeviceListener l) {
        mDeviceListeners.remove(l);
    }

    /**
     * Adding the same listener twice is ignored, so each answer reaches it once.
     */
    public void registerOnFunDeviceOptListener(OnFunDeviceOptListener l) {
        if (!mOptListeners.contains(l)) {
            mOptListeners.add(l);
        }
    }

    /** Replaces every option listener by this one. */
    public void registerClearOnFunDeviceOptListener(OnFunDeviceOptListener l) {
        mOptListeners.clear();
        mOptListeners.add(l);
    }

    public void removeOnFunDeviceOptListener(OnFunDeviceOptListener l) {
        mOptListeners.remove(l);
    }

    public void registerOnFunDeviceWiFiConfigListener(OnFunDeviceWiFiConfigListener l) {
        if (!mWiFiListeners.contains(l)) {
            mWiFiListeners.add(l);
        }
    }

    public void removeOnFunDeviceWiFiConfigListener(OnFunDeviceWiFiConfigListener l) {
        mWiFiListeners.remove(l);
    }

    // ---------------------------------------------------------------- devices

    public FunDevice findDeviceById(int id) {
        for (FunDevice device : mDevices) {
            if (device.getId() == id) {
                return device;
            }
        }
        return null;
    }

    public FunDevice findDeviceBySn(String sn) {
        for (FunDevice device : mDevices) {
            if (device.getDevSn().equals(sn)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Returns the known device with this serial, or makes and stores a new one of the given type.
     * The type is ignored when the serial is already known.
     */
    private FunDevice checkDevice(FunDevType type, String sn) {
        FunDevice device = findDeviceBySn(sn);
        if (device == null) {
            device = new FunDevice(type, sn);
            mDevices.add(device);
        }
        return device;
    }

    // ---------------------------------------------------------------- requests

    /** Asks whether the device is online; the answer goes to onDeviceStatusChanged. */
    public void requestDeviceStatus(FunDevType type, String sn) {
        // The device must be in the list first, because the status answer is matched to it by the
        // id sent as the sequence.
        FunDevice device = checkDevice(type, sn);
        FunSDK.SysGetDevState(mUserHandler, sn, device.getId());
    }

    public void requestDeviceLogin(FunDevice device) {
        FunSDK.DevLogin(mUserHandler, device.getDevSn(), device.loginName, device.loginPsw, device.getId());
    }

    public void requestDeviceConfig(FunDevice device, String configName) {
        // Uses channel -1 where the caller gives none.
        requestDeviceConfig(device, configName, -1);
    }

    public void requestDeviceConfig(FunDevice device, String configName, int channel) {
        // The answer comes back as DEV_GET_JSON and is parsed in onGetConfig, which stores it on
        // the device before listeners hear of it.
        FunSDK.DevGetConfigByJson(mUserHandler, device.getDevSn(), configName, 4096, channel, TIMEOUT, device.getId());
    }

    /** Sends a config back to the device; a clock setting goes as a command. */
    public void requestDeviceSetConfig(FunDevice device, BaseConfig config) {
        String name = config.getConfigName();
        String json = HandleConfigData.getSendData(name, "0x1", config.getSendData());
        // The clock setting goes through DevCmdGeneral as UTF-8 bytes. Its answer arrives as
        // DEV_CMD_EN, and since it isn't named OPTimeQuery it reaches onSetConfig like any other
        // set.
        if (config instanceof OPTimeSetting) {
            FunSDK.DevCmdGeneral(mUserHandler, device.getDevSn(), CMD_TIME_SETTING, name, 0, TIMEOUT,
                    json.getBytes(StandardCharsets.UTF_8), -1, device.getId());
        } else {
            FunSDK.DevSetConfigByJson(mUserHandler, device.getDevSn(), name, json, -1, TIMEOUT, device.getId());
        }
    }

    /** Reads the device clock; the answer comes back as the OPTimeQuery config. */
    public void requestDeviceCmdGeneral(FunDevice device, OPTimeQuery query) {
        // No payload is sent. An answer named OPTimeQuery.CONFIG_NAME is routed to onGetConfig, so
        // the parsed clock lands on the device like a config.
        FunSDK.DevCmdGeneral(mUserHandler, device.getDevSn(), CMD_TIME_QUERY, query.getConfigName(), 4096, TIMEOUT,
                null, -1, device.getId());
    }

    public void requestGetDevChnName(FunDevice device) {
        FunSDK.DevGetChnName(mUserHandler, device.getDevSn(), device.loginName, device.loginPsw, device.getId());
    }

    /** Turns the head: command 0 up, 1 down, 2 left, 3 right; stop ends the move. */
    public void requestDevicePTZControl(FunDevice device, int command, boolean stop, int channel) {
        // stop is sent as 1 and a move as 0. The answer arrives as DEV_PTZ_CONTROL and reaches
        // listeners as option OPPTZControl.
        FunSDK.DevPTZControl(mUserHandler, device.getDevSn(), channel, command, stop ? 1 : 0, 4, device.getId());
    }

    /** Searches the device's storage for files of the types ("jpg", "h264;mp4"); the answer goes to onDeviceFileListChanged. */
    public void requestDeviceFileList(FunDevice device, String fileType) {
        // Searches only the device's current channel.
        FunSDK.DevFindFile(mUserHandler, device.getDevSn(), fileType, device.CurrChannel, 0, 0, 64, TIMEOUT, device.getId());
    }

    /** Subscribes the phone to the device's alarm pushes. */
    public void mpsLinkDevice(FunDevice device) {
        FunSDK.MpsLinkDevice(mUserHandler, device.getDevSn(), device.loginName, device.loginPsw, device.getDevName(), device.getId());
    }

    public void mpsUnLinkDevice(String sn) {
        // Sends sequence 0 rather than a device id.
        FunSDK.MpsUnLinkDevice(mUserHandler, sn, 0);
    }

    /** Sends the Wi-Fi's name and password out for cameras in config mode to join. */
    public void startWiFiQuickConfig(String ssid, String data, String info, String gateway, int type, int isBroad, String mac, int timeout) {
        FunSDK.DevStartWifiConfig(mUserHandler, ssid, data, info, gateway, type, isBroad, mac, timeout);
    }

    public void stopWiFiQuickConfig() {
        FunSDK.DevStopWifiConfig();
    }

    // ---------------------------------------------------------------- answers

    @Override
    public int OnFunSDKResult(Message msg, MsgContent content) {
        // Device requests carry the device id as their sequence, so this finds the device the
        // answer belongs to. It is null when the answer has no content or the id is unknown.
        FunDevice device = content == null ? null : findDeviceById(content.seq);
        switch (msg.what) {
            case EUIMSG.SYS_GET_DEV_STATE:
                if (device != null) {
                    // Any positive arg1 counts as online; zero or below counts as offline.
                    device.devStatus = msg.arg1 > 0 ? FunDevStatus.STATUS_ONLINE : FunDevStatus.STATUS_OFFLINE;
                    for (OnMyFunDeviceListener l : mDeviceListeners) {
                        l.onDeviceStatusChanged(device);
                    }
                }
                break;
            case EUIMSG.DEV_LOGIN:
                if (device != null) {
                    for (OnFunDeviceOptListener l : mOptListeners) {
                        // A negative arg1 is the SDK's error code and is passed on as it is.
                        if (msg.arg1 < 0) {
                            l.onDeviceLoginFailed(device, msg.arg1);
                        } else {
                            l.onDeviceLoginSuccess(device);
                        }
                    }
                }
                break;
            case EUIMSG.DEV_GET_JSON:
                onGetConfig(device, msg, content);
                break;
            case EUIMSG.DEV_SET_JSON:
                onSetConfig(device, msg, content);
                break;
            case EUIMSG.DEV_CMD_EN:
                // Both clock commands answer with this message. Only the clock read carries the
                // OPTimeQuery name, so it is treated as a config read and everything else as a
                // set.
                if (content != null && OPTimeQuery.CONFIG_NAME.equals(content.str)) {
                    onGetConfig(device, msg, content);
                } else {
                    onSetConfig(device, msg, content);
                }
                break;
            case EUIMSG.DEV_GET_CHN_NAME:
                if (device != null && msg.arg1 >= 0) {
                    FunDevice.ChannelInfo channel = new FunDevice.ChannelInfo();
                    JsonElement names = parseValue(content, null);
                    // The channel count is the length of the names array, but never less than one.
                    // Example: ["Door","Yard"] gives two titles, while [], a non-array or no data
                    // gives one channel titled CAM1.
                    channel.nChnCount = names != null && names.isJsonArray() ? Math.max(1, names.getAsJsonArray().size()) : 1;
                    channel.st_channelTitle = new String[channel.nChnCount];
                    for (int i = 0; i < channel.nChnCount; i++) {
                        channel.st_channelTitle[i] = names != null && names.isJsonArray() && i < names.getAsJsonArray().size()
                                ? names.getAsJsonArray().get(i).getAsString() : "CAM" + (i + 1);
                    }
                    // A failed read leaves the previous channel info in place and tells no
                    // listener.
                    device.channel = channel;
                }
                break;
            case EUIMSG.DEV_PTZ_CONTROL:
                if (device != null) {
                    for (OnFunDeviceOptListener l : mOptListeners) {
                        if (msg.arg1 < 0) {
                            l.onDeviceOptionFailed(device, "OPPTZControl", msg.arg1);
                        } else {
                            l.onDeviceOptionSuccess(device, "OPPTZControl");
                        }
                    }
                }
                break;
            case EUIMSG.DEV_FIND_FILE:
                if (device != null) {
                    JsonElement files = parseValue(content, null);
                    for (OnFunDeviceOptListener l : mOptListeners) {
                        // A negative result, or an answer that is not a JSON array, counts as a
                        // failed search.
                        if (msg.arg1 < 0 || files == null || !files.isJsonArray()) {
                            l.onDeviceFileListGetFailed(device);
                        } else {
                            // Gson builds a fresh array for each listener, so one listener
                            // changing its array doesn't affect the next.
                            l.onDeviceFileListChanged(device, GSON.fromJson(files, H264_DVR_FILE_DATA[].class));
                        }
                    }
                }
                break;
            case EUIMSG.DEV_WIFI_CONFIG:
                if (msg.arg1 >= 0 && content != null && content.str != null) {
                    // Here the device is matched by the serial in content.str, not by sequence,
                    // and added as a normal monitor if new. It is marked online before the Wi-Fi
                    // listeners hear of it.
                    FunDevice found = checkDevice(FunDevType.EE_DEV_NORMAL_MONITOR, content.str);
                    found.devStatus = FunDevStatus.STATUS_ONLINE;
                    for (OnFunDeviceWiFiConfigListener l : mWiFiListeners) {
                        l.onDeviceWiFiConfigSetted(found);
                    }
                }
                break;
            default:
                break;
        }
        // Returns 0 for every message.
        return 0;
    }

    private void onGetConfig(FunDevice device, Message msg, MsgContent content) {
        if (device == null) {
            return;
        }
        if (msg.arg1 < 0) {
            for (OnFunDeviceOptListener l : mOptListeners) {
                l.onDeviceGetConfigFailed(device, msg.arg1);
            }
            return;
        }
        String name = content.str;
        // ConfigTypes turns the named value into a config object. If it gives null, nothing is
        // stored, yet listeners are still told of success, so they must check the config they read
        // back for null. nSeq below is the device's id.
        BaseConfig config = ConfigTypes.parse(name, parseValue(content, name));
        if (config != null) {
            device.setConfig(config);
        }
        for (OnFunDeviceOptListener l : mOptListeners) {
            l.onDeviceGetConfigSuccess(device, name, content.seq);
        }
    }

    private void onSetConfig(FunDevice device, Message msg, MsgContent content) {
        if (device == null) {
            return;
        }
        String name = content.str;
        // content.str names the config that was set, and a negative arg1 is its error code.
        for (OnFunDeviceOptListener l : mOptListeners) {
            if (msg.arg1 < 0) {
                l.onDeviceSetConfigFailed(device, name, msg.arg1);
            } else {
                l.onDeviceSetConfigSuccess(device, name);
            }
        }
    }

    /** The value under the name in the device's JSON answer ({"Name": name, name: value}), or the whole answer. */
    private static JsonElement parseValue(MsgContent content, String name) {
        if (content == null || content.pData == null || content.pData.length == 0) {
            return null;
        }
        // The answer is a byte buffer. It is decoded as UTF-8 and cut at the first NUL, so bytes
        // after a terminator are never parsed.
        String text = new String(content.pData, StandardCharsets.UTF_8).trim();
        int end = text.indexOf('\0');
        if (end >= 0) {
            text = text.substring(0, end);
        }
        // Malformed JSON throws Gson's JsonSyntaxException out to the caller.
        JsonElement json = JsonParser.parseString(text);
        if (json.isJsonObject()) {
            JsonObject obj = json.getAsJsonObject();
            // With no name given, the answer's own Name field picks the key.
            String key = name != null ? name : obj.has("Name") ? obj.get("Name").getAsString() : null;
            if (key != null) {
                for (String k : new ArrayList<>(obj.keySet())) {
                    // A key may carry an index suffix, so for name Cfg both Cfg and Cfg.[0] match,
                    // and the first match in the object's key order wins. Example:
                    // {"Name":"Cfg","Cfg.[0]":{...}} returns the inner object.
                    if (k.equals(key) || k.startsWith(key + ".[")) {
                        return obj.get(k);
                    }
                }
            }
        }
        // Arrays, primitives and objects without a matching key come back whole.
        return json;
    }
}
