/*
 * Keeps one BLE link at a time and turns it into a request and answer channel: send writes a
 * request and appends its callback to a FIFO queue, and onReceived buffers notify packets until a
 * whole JSON object is in, then hands it to the callback at the head of the queue. BTMirror drives
 * the link by calling onConnected and onDisconnected, which arm and release the latch that
 * awaitHandShaking waits on. The public bind and getWifiList calls hand work to thread-pool tasks,
 * while bindV1, bindV2 and requestWifiList are package-level senders built on send and
 * executeRequest. A disconnect and releaseBT both fail every queued callback and clear the buffer
 * and the link state.
 */
package com.qualerix.mobile.binder.lib;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.qualerix.mobile.binder.lib.bean.BdfRequestBean;
import com.qualerix.mobile.binder.lib.bluetooth.BTMirror;
import com.qualerix.mobile.binder.lib.bluetooth.BTScanner;
import com.qualerix.mobile.binder.lib.bluetooth.BTStateManager;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTSendCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTStateChangeListener;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBinderCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IGetWifiListCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.binder.lib.callback.IBinderConfigCallback;
import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.bluetooth.DeviceBinderData;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Binds a speaker over BLE: the phone writes JSON requests to the speaker's write characteristic
 * and reads its JSON answers, one per request in order, from the notify characteristic. After
 * connecting, a handshake asks the device for its binder protocol version (1: the binding data is
 * written as is; 2: requests in a BdfRequestBean envelope) and then its id.
 */
public class RKBinderManager {

    /**
     * All three UUIDs belong to one GATT service; the same SERVICE_UUID is passed for both the
     * write and the notify subscription.
     */
    static final String SERVICE_UUID = "0000ffb0-0000-1000-8000-00805f9b34fb";
    static final String WRITE_UUID = "0000ffb1-0000-1000-8000-00805f9b34fb";
    static final String NOTIFY_UUID = "0000ffb2-0000-1000-8000-00805f9b34fb";
    /**
     * Upper bound for awaitHandShaking: after 10 seconds the waiting caller goes on whether or not
     * the handshake has finished.
     */
    private static final long HANDSHAKE_TIMEOUT_SECONDS = 10;

    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private static volatile RKBinderManager instance;

    private final BTScanner scanner = new BTScanner();
    private final BTMirror mirror = new BTMirror();
    /**
     * Answers carry no request id, so the callback at the head is matched to the next complete
     * answer; this only works while the order of writes equals the order of enqueueing.
     */
    private final ConcurrentLinkedQueue<IBTSendCallBack<String>> pending = new ConcurrentLinkedQueue<>();
    /**
     * Packets of the answer being assembled; it is read and cleared only while this object's
     * monitor is held.
     */
    private final StringBuilder received = new StringBuilder();
    /**
     * Null whenever no link is up; send copies it once, so a disconnect in the middle of a call
     * can't switch the device under it.
     */
    private volatile BleDevice currentDevice;
    /**
     * Starts at count 0 so awaitHandShaking returns at once before the first connection;
     * onConnected replaces it with a fresh count-1 latch for each link.
     */
    private volatile CountDownLatch handShake = new CountDownLatch(0);
    private IBTStateChangeListener stateChangeListener;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check keeps two racing threads from building two.
     */
    public static RKBinderManager getInstance() {
        if (instance == null) {
            synchronized (RKBinderManager.class) {
                if (instance == null) {
                    instance = new RKBinderManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static shortcuts to the singleton's one scanner and one link object, so every caller shares
     * their state, such as the scanner's list of found MACs.
     */
    public static BTScanner btScanner() {
        return getInstance().scanner;
    }

    public static BTMirror btMirror() {
        return getInstance().mirror;
    }

    /**
     * One listener only: a later call replaces it, and null turns disconnect notices off, since
     * onDisconnected checks for null.
     */
    public void registerBTStateChangeListener(IBTStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    /**
     * Called by BTMirror once the link is up: subscribe to the answers, then run the handshake.
     */
    public void onConnected(BleDevice device) {
        // The device is stored and the version and id reset before subscribing, so neither a send
        // nor the handshake answer sees the previous link's values.
        currentDevice = device;
        BTStateManager.getInstance().reset();
        // The new latch must be in place before notify is called, because the failure and
        // handshake callbacks count down whichever latch the field holds at that time.
        handShake = new CountDownLatch(1);
        BleManager.getInstance().notify(device, SERVICE_UUID, NOTIFY_UUID, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                // The handshake can start only once the subscription works, since its answer comes
                // back as a notification.
                startHandShake();
            }

            @Override
            public void onNotifyFailure(com.clj.fastble.exception.BleException exception) {
                Logger.e("BLE notify failed: " + exception);
                // Without a subscription no answer can arrive, so waiting callers are released now
                // instead of sitting out the full timeout.
                handShake.countDown();
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                onReceived(data);
            }
        });
    }

    /**
     * Called by BTMirror for every disconnect, whether the app asked for it or not.
     */
    public void onDisconnected(BleDevice device) {
        // Queued callbacks are failed before currentDevice is cleared, so generateCurrentBtDevice
        // still reports the dropped device to them.
        failPending(new BleException("ble_disconnected", "The device is disconnected."));
        currentDevice = null;
        synchronized (this) {
            // A half-received answer is dropped so its packets can't prefix the first answer of
            // the next link.
            received.setLength(0);
        }
        // Releases anyone still waiting on this link's handshake.
        handShake.countDown();
        if (stateChangeListener != null) {
            stateChangeListener.onDisconnected(BTMirror.toBean(device));
        }
    }

    private void startHandShake() {
        // The handshake request goes through send with a string type, so its answer's data is read
        // as the version text.
        String request = BdfRequestBean.newBuilder().topic("handshake").toJson();
        Type type = new StringTypeToken(this).getType();
        send(request, new BdfResponseCallback(this, new IBTSendCallBack<String>() {
            @Override
            public void onResponse(BTDeviceBean btDeviceBean, String version) {
                try {
                    // A non-numeric version is only logged and the version stays at the 0 set by
                    // the reset in onConnected; for example "2" sets version 2, while "v2" leaves
                    // it at 0.
                    BTStateManager.getInstance().setCurrentVersion(Integer.parseInt(version));
                } catch (NumberFormatException e) {
                    Logger.e("Unknown binder version: " + version);
                }
                // The latch opens before the id request is sent, so awaitHandShaking can return
                // while the device id is still unknown.
                handShake.countDown();
                String snRequest = BdfRequestBean.newBuilder().topic("getSn").toJson();
                // The getSn request takes the normal executeRequest path, and its answer goes to
                // DeviceIdCallback.
                executeRequest(snRequest, new DeviceIdCallback(RKBinderManager.this), new StringTypeToken(RKBinderManager.this).getType(), "response");
            }

            @Override
            public void onSendFailed(BTDeviceBean btDeviceBean, BleException exception) {
                // A failed handshake also releases the waiters, and in that case no id request is
                // sent.
                handShake.countDown();
            }
        }, type));
    }

    /**
     * Blocks until the handshake of the current link is done (or has failed or timed out).
     */
    void awaitHandShaking() {
        try {
            // Returns when the latch opens or after 10 seconds, whichever comes first.
            handShake.await(HANDSHAKE_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the calling thread still sees that it was
            // interrupted.
            Thread.currentThread().interrupt();
        }
    }

    BTDeviceBean generateCurrentBtDevice() {
        // With no link this gives an empty BTDeviceBean rather than null, by way of
        // BTMirror.toBean.
        return BTMirror.toBean(currentDevice);
    }

    public void bind(DeviceBinderData data, IBinderCallBack callBack) {
        // Returns at once; BindTask runs on a ThreadPoolHelper thread.
        ThreadPoolHelper.getInstance().threadExecute(new BindTask(this, data, callBack));
    }

    public void bind(String sn, DeviceBinderData data, IBinderCallBack callBack) {
        // The check applies only once an id is known: while deviceId is null, before getSn answers
        // or after a reset, any sn passes. For example, linked id A and sn B fail at once with
        // ble_device_mismatch and nothing is written.
        String deviceId = BTStateManager.getInstance().getDeviceId();
        if (deviceId != null && !deviceId.equals(sn)) {
            callBack.onSendFailed(generateCurrentBtDevice(), new BleException("ble_device_mismatch", "The linked device is not " + sn));
            return;
        }
        bind(data, callBack);
    }

    void bindV1(String json, IBinderCallBack callBack) {
        // The caller's JSON is written unchanged, and the answer goes to BindResultCallback with
        // the DeviceBinder type.
        send(json, new BdfResponseCallback(this, new BindResultCallback(this, callBack), new DeviceBinderTypeToken(this).getType()));
    }

    void bindV2(DeviceBinderData data, IBinderCallBack callBack) {
        // The data is wrapped in a request with topic bind before it is sent through
        // executeRequest.
        String request = BdfRequestBean.newBuilder().topic("bind").data(data).toJson();
        executeRequest(request, new BindSendCallback(this, callBack), new DeviceBinderDataTypeToken(this).getType(), "response");
    }

    public void getWifiList(IGetWifiListCallBack callBack) {
        ThreadPoolHelper.getInstance().threadExecute(new WifiListTask(this, callBack));
    }

    public void getWifiList(String deviceId, IGetWifiListCallBack callBack) {
        // Same rule as bind(sn, ...): a null linked id lets any deviceId through, and a different
        // known id fails without writing anything.
        String linked = BTStateManager.getInstance().getDeviceId();
        if (linked != null && !linked.equals(deviceId)) {
            callBack.onGetFailed(generateCurrentBtDevice(), new BleException("ble_device_mismatch", "The linked device is not " + deviceId));
            return;
        }
        getWifiList(callBack);
    }

    void requestWifiList(String request, IGetWifiListCallBack callBack) {
        // The request text comes ready-made from the caller; WifiListCallback gets the answer read
        // as the Wi-Fi list type.
        executeRequest(request, new WifiListCallback(this, callBack), new WifiListTypeToken(this).getType(), "response");
    }

    /**
     * Sends a request and hands the answer's data, parsed as type, to the callback. The answer
     * comes back as a "response" to this request or as a "broadcast" of the device; both are read
     * from the notify characteristic in request order.
     */
    public void executeRequest(String json, IBTSendCallBack callBack, Type type, String channel) {
        // channel appears only in this log line; the answer is matched to the request by its place
        // in the queue alone.
        Logger.d("executeRequest channel=" + channel + " json=" + json);
        send(json, new BdfResponseCallback(this, callBack, type));
    }

    private void send(String json, final IBTSendCallBack<String> answer) {
        // Local copy, so the null check and the write both use the same device even if a
        // disconnect clears the field meanwhile.
        final BleDevice device = currentDevice;
        if (device == null) {
            // No queue entry is made, so this failure is the callback's only call; with no device
            // linked the bean is empty.
            answer.onSendFailed(generateCurrentBtDevice(), new BleException("ble_not_connected", "No device is connected."));
            return;
        }
        // Enqueueing and writing share one lock, so two threads can't enqueue in one order and
        // write in the other, which would hand each of them the other's answer.
        synchronized (this) {
            pending.add(answer);
            // The request goes out as its UTF-8 bytes.
            BleManager.getInstance().write(device, SERVICE_UUID, WRITE_UUID, json.getBytes(StandardCharsets.UTF_8), new BleWriteCallback() {
                // A successful write needs no action: the answer arrives later through onReceived.
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                }

                @Override
                public void onWriteFailure(com.clj.fastble.exception.BleException exception) {
                    // remove returns false when failPending or onReceived has already taken the
                    // entry, which keeps the callback from being called twice.
                    if (pending.remove(answer)) {
                        // The library's numeric error code becomes the binder exception's code as
                        // text.
                        answer.onSendFailed(BTMirror.toBean(device), new BleException(String.valueOf(exception.getCode()), exception.getDescription()));
                    }
                }
            });
        }
    }

    /**
     * Answers may come in several packets: they are joined until they form one JSON object.
     */
    synchronized void onReceived(byte[] data) {
        received.append(new String(data, StandardCharsets.UTF_8));
        // Whitespace around the buffered text is ignored for the completeness test.
        String text = received.toString().trim();
        // Example: packets {"a": and then 1} come in; after the first the depth is 1 and the
        // method returns, after the second the depth is 0, so {"a":1} goes to the oldest waiting
        // callback.
        if (!isComplete(text)) {
            return;
        }
        // The buffer is cleared before the callback runs, so the next packet starts a new answer.
        received.setLength(0);
        IBTSendCallBack<String> answer = pending.poll();
        if (answer == null) {
            // An answer nobody asked for is logged and dropped; the buffer is already empty, so
            // the next answer is not disturbed.
            Logger.w("BLE answer without request: " + text);
            return;
        }
        // The callback runs while this object's monitor is held, so it must not block waiting for
        // a later answer, which could then never be received.
        answer.onResponse(generateCurrentBtDevice(), text);
    }

    private static boolean isComplete(String text) {
        // Counts braces outside string literals. Example: {"k":"}"} takes depth to 1, ignores the
        // } inside the quotes and ends at 0, so it is complete.
        int depth = 0;
        boolean inString = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A quote right after a backslash is escaped and doesn't change the in-string state.
            if (c == '"' && (i == 0 || text.charAt(i - 1) != '\\')) {
                inString = !inString;
            } else if (!inString && c == '{') {
                depth++;
            } else if (!inString && c == '}') {
                depth--;
            }
        }
        // Text that doesn't start with { never counts as complete and stays in the buffer until a
        // disconnect or release clears it.
        return text.startsWith("{") && depth == 0 && !inString;
    }

    private void failPending(BleException exception) {
        IBTSendCallBack<String> answer;
        // Drains the queue oldest first, giving each callback the same exception.
        while ((answer = pending.poll()) != null) {
            answer.onSendFailed(generateCurrentBtDevice(), exception);
        }
    }

    public void getBinderConfig(String deviceTypeId, IBinderConfigCallback callback) {
        // GET on the app service URL plus /v2/binder/config with deviceTypeId as a parameter;
        // BinderConfigCallback gets the parsed BinderConfigResult on the UI thread.
        HttpRequest.get()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/binder/config")
                .param("deviceTypeId", deviceTypeId)
                .callbackOnUiThread()
                .build()
                .enqueue(com.qualerix.mobile.binder.lib.bean.BinderConfigResult.class, new BinderConfigCallback(this, callback));
    }

    public void releaseBT() {
        // Stops scanning and drops every link before failing the queue, so no further answer can
        // be matched to a callback.
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().disconnectAllDevice();
        // Callbacks are failed while currentDevice is still set, so they receive that device's
        // bean.
        failPending(new BleException("ble_released", "The BLE link is released."));
        currentDevice = null;
        BTStateManager.getInstance().reset();
        synchronized (this) {
            received.setLength(0);
        }
    }
}
