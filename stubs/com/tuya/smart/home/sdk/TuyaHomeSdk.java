// Stand-in for the Tuya home SDK (devices and the Tuya cloud are not rebuilt): plain in-memory user, homes (holding the cameras an earlier pairing left in them, StubState.vendorCloud) and device names; pairing finds no device and times out, called back on the main thread.
package com.tuya.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.log.ILogInterception;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the Tuya home SDK, which works through the Tuya cloud, this stub answers from memory:
 * login accepts any non-empty uid, renames always succeed, firmware checks list no update, and
 * starting an update always fails as offline.
 */
public class TuyaHomeSdk {
    /** What the app asked the Tuya side to do, in order. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    /** Device names set through renameDevice, by device id. */
    public static final Map<String, String> deviceNames = new ConcurrentHashMap<>();
    private static final Map<Long, HomeBean> HOMES = new ConcurrentHashMap<>();
    private static final UserHandle USER = new UserHandle();
    private static final ActivatorHandle ACTIVATOR = new ActivatorHandle();
    private static ILogInterception logInterception;

    public static void setLogInterception(int level, ILogInterception interception) {
        logInterception = interception;
    }

    public static UserHandle getUserInstance() {
        return USER;
    }

    public static ActivatorHandle getActivatorInstance() {
        return ACTIVATOR;
    }

    public static HomeHandle newHomeInstance(long homeId) {
        return new HomeHandle(homeId);
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        // Renaming never fails and never reaches the Tuya cloud, so the callback's onError is
        // never called.
        return (name, callback) -> {
            requests.add("rename " + devId + " " + name);
            deviceNames.put(devId, name);
            callback.onSuccess();
        };
    }

    public static ITuyaOta newOTAInstance(String devId) {
        return new ITuyaOta() {
            private IOtaListener listener;

            @Override
            public void getOtaInfo(IGetOtaInfoCallback callback) {
                // No firmware update is ever offered here, unlike the Tuya SDK, which asks its
                // cloud.
                callback.onSuccess(new ArrayList<>());
            }

            @Override
            public void setOtaListener(IOtaListener l) {
                listener = l;
            }

            @Override
            public void startOta() {
                requests.add("ota " + devId);
                if (listener != null) listener.onFailure(0, "DEVICE_OFFLINE", "device " + devId + " not reachable");
            }

            @Override
            public void onDestroy() {
                listener = null;
            }
        };
    }

    public static class UserHandle {
        private volatile User user;

        public boolean isLogin() {
            return user != null;
        }

        /**
         * Any non-empty uid logs in, and the password is ignored, whereas the Tuya SDK sends both
         * to its cloud.
         */
        public void loginOrRegisterWithUid(String countryCode, String uid, String password, ILoginCallback callback) {
            if (uid == null || uid.isEmpty()) {
                callback.onError("USER_NAME_IS_EMPTY", "uid is empty");
                return;
            }
            User u = new User();
            u.uid = uid;
            u.username = uid;
            u.phoneCode = countryCode;
            user = u;
            callback.onSuccess(u);
        }

        public void logout(ILogoutCallback callback) {
            user = null;
            callback.onSuccess();
        }
    }

    public static class HomeHandle {
        private final long homeId;

        HomeHandle(long homeId) {
            this.homeId = homeId;
        }

        /**
         * Any home id is accepted: a home not seen before starts empty instead of being fetched
         * from the Tuya cloud, and only the paired cameras below are added to it.
         */
        public void getHomeDetail(ITuyaHomeResultCallback callback) {
            if (!USER.isLogin()) {
                callback.onError("USER_SESSION_INVALID", "not logged in");
                return;
            }
            HomeBean home = HOMES.computeIfAbsent(homeId, HomeBean::new);
            // the cameras paired into this home (an earlier pairing's, StubState.vendorCloud), online
            for (Map.Entry<String, String> paired : com.sytenia.stubserver.StubState.vendorCloud("tuya").entrySet()) {
                if (!paired.getValue().equals(String.valueOf(homeId)) || home.getDeviceList().stream().anyMatch(d -> d.devId.equals(paired.getKey()))) continue;
                com.tuya.smart.sdk.bean.DeviceBean device = new com.tuya.smart.sdk.bean.DeviceBean();
                device.devId = paired.getKey();
                device.name = paired.getKey();
                device.isOnline = true;
                device.cloudOnline = true;
                home.getDeviceList().add(device);
            }
            callback.onSuccess(home);
        }
    }

    /** A pairing session: waits for a device that never answers here and reports the timeout (1006). */
    private static class Activator implements ITuyaCameraDevActivator {
        private final String kind;
        private final long timeOutSeconds;
        private final ITuyaSmartActivatorListener listener;
        private final TuyaCameraActivatorBuilder camera;
        /** The SDK's callbacks come on the main thread. */
        private final Handler main = new Handler(Looper.getMainLooper());
        private Runnable timeout;

        Activator(String kind, long timeOutSeconds, ITuyaSmartActivatorListener listener, TuyaCameraActivatorBuilder camera) {
            this.kind = kind;
            this.timeOutSeconds = timeOutSeconds;
            this.listener = listener;
            this.camera = camera;
        }

        @Override
        public synchronized void start() {
            requests.add("activate " + kind);
            if (timeout != null) return;
            timeout = () -> {
                synchronized (this) {
                    timeout = null;
                }
                if (listener != null) listener.onError("1006", "timeout");
                if (camera != null && camera.listener != null) camera.listener.onError("1006", "timeout");
            };
            main.postDelayed(timeout, Math.max(1, timeOutSeconds) * 1000L);
        }

        @Override
        public synchronized void stop() {
            if (timeout != null) main.removeCallbacks(timeout);
            timeout = null;
        }

        @Override
        public void onDestroy() {
            stop();
        }

        @Override
        public void createQRCode() {
            JSONObject qr = new JSONObject();
            qr.put("s", camera.ssid);
            qr.put("p", camera.password);
            qr.put("t", camera.token);
            if (camera.listener != null) camera.listener.onQRCodeSuccess(qr.toJSONString());
        }
    }

    public static class ActivatorHandle {
        public ITuyaActivator newMultiActivator(ActivatorBuilder b) {
            return new Activator("ez " + b.ssid, b.timeOut, b.listener, null);
        }

        public ITuyaActivator newGwActivator(TuyaGwActivatorBuilder b) {
            return new Activator("gw", b.timeOut, b.listener, null);
        }

        public ITuyaCameraDevActivator newCameraDevActivator(TuyaCameraActivatorBuilder b) {
            return new Activator("camera " + b.ssid, b.timeOut, null, b);
        }
    }
}
