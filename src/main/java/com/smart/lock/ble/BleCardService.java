/*
 * Commands go out strictly one at a time: send() sets waitingMessage and arms replyTimeout, and
 * any send made while it is set is parked in pendingSends. The wait ends through dispatchFrame on
 * a parsed reply, replyTimeout, a refused write or disconnect(), and each of these except
 * disconnect() then replays the next parked send. Connecting takes two steps: connect() starts the
 * GATT link, and helper.onConnected is called only after onServicesDiscovered finds the service,
 * takes the write characteristic and turns on notifications. The GATT callbacks post their work to
 * a main-looper Handler.
 */
package com.smart.lock.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smart.lock.ble.creator.BleCmd13Creator;
import com.smart.lock.ble.creator.BleCmd17Creator;
import com.smart.lock.ble.creator.BleCmd19Creator;
import com.smart.lock.ble.creator.BleCmd31Creator;
import com.smart.lock.ble.creator.BleCmd49Creator;
import com.smart.lock.ble.creator.BleCmd55Creator;
import com.smart.lock.ble.creator.BleCmd57Creator;
import com.smart.lock.ble.creator.BleCreator;
import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.ble.parser.BleCmd06Parse;
import com.smart.lock.ble.parser.BleCmd0EParse;
import com.smart.lock.ble.parser.BleCmd12Parse;
import com.smart.lock.ble.parser.BleCmd14Parse;
import com.smart.lock.ble.parser.BleCmd18Parse;
import com.smart.lock.ble.parser.BleCmd1AParse;
import com.smart.lock.ble.parser.BleCmd58Parse;
import com.smart.lock.ble.parser.BleCmd5EParse;
import com.smart.lock.ble.parser.BleCmd62Parse;
import com.smart.lock.ble.parser.BleCommandParse;
import com.smart.lock.entity.Device;
import com.smart.lock.entity.WifiModel;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The GATT link to one lock: builds each command frame with its creator, writes it in 20-byte
 * pieces, joins the notified pieces into frames (cmd, 2-byte length, data, 2-byte CRC), checks
 * the CRC and hands the reply parsed by its parser to BleManagerHelper.
 */
@SuppressLint("MissingPermission")
public class BleCardService {
    private static final String TAG = BleCardService.class.getSimpleName();
    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    /**
     * CCC_UUID is the standard Client Characteristic Configuration descriptor, which
     * onServicesDiscovered writes to turn on notifications from NOTIFY_UUID.
     */
    public static final UUID CCC_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Each write carries at most 20 bytes, the payload of the default 23-byte ATT MTU; no larger
     * MTU is requested.
     */
    private static final int PACKET_SIZE = 20;
    /** No reply to a command within this time, or within the seconds that sendCmd13 is given: sendFailed with Message.EXCEPTION_TIMEOUT. */
    public static final long REPLY_TIMEOUT = 5000;

    private final Context context;
    private final BleManagerHelper helper;
    /**
     * The GATT callbacks post here, so writeNext, onReceive and the disconnect cleanup they
     * trigger run on the main looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by each parser's getParseKey() and matched against a frame's first byte; two parsers
     * with the same key would leave only the last one.
     */
    private final Map<Byte, BleCommandParse> parsers = new HashMap<>();
    /**
     * The pieces of the frame being written; writeNext takes one for each onCharacteristicWrite.
     */
    private final ArrayDeque<byte[]> writeQueue = new ArrayDeque<>();
    /**
     * Commands asked for while another awaits its reply, replayed in order, one per ended wait.
     */
    private final ArrayDeque<Runnable> pendingSends = new ArrayDeque<>();
    /**
     * Bytes that were notified but do not yet make a whole frame, kept across notifications.
     */
    private final ByteArrayOutputStream receiveBuffer = new ByteArrayOutputStream();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeChar;
    /**
     * The command whose reply is awaited. While it is non-null, new sends are parked; it is
     * cleared by a reply, the timeout, a refused write or disconnect.
     */
    private Message waitingMessage;
    /**
     * The wait is cleared before reporting, so a send made from sendFailed goes straight out
     * instead of being parked.
     */
    private final Runnable replyTimeout = new Runnable() {
        @Override
        public void run() {
            Message msg = waitingMessage;
            waitingMessage = null;
            if (msg != null) {
                msg.setException(Message.EXCEPTION_TIMEOUT);
                helper.sendFailed(msg);
            }
            sendNextPending();
        }
    };

    BleCardService(Context context, BleManagerHelper helper) {
        this.context = context.getApplicationContext();
        this.helper = helper;
        // Each reply cmd byte needs a parser here; a frame with an unlisted cmd is logged and
        // dropped, leaving the command to time out.
        for (BleCommandParse parse : new BleCommandParse[]{new BleCmd06Parse(), new BleCmd0EParse(),
                new BleCmd12Parse(), new BleCmd14Parse(), new BleCmd18Parse(), new BleCmd1AParse(),
                new BleCmd58Parse(), new BleCmd5EParse(), new BleCmd62Parse()}) {
            parsers.put(parse.getParseKey(), parse);
        }
    }

    /**
     * Returns false when there is no adapter or the address is malformed. True only means the
     * connection was started, and onConnected follows after service discovery.
     */
    public boolean connect(String mac) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return false;
        }
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        // With autoConnect false this is a direct connection attempt now, rather than a wait for
        // the device to appear.
        gatt = device.connectGatt(context, false, gattCallback);
        return gatt != null;
    }

    /**
     * Drops the awaited and parked commands without sendFailed, so their callers hear nothing.
     * onDisconnected fires only when a GATT existed, so a second call stays quiet.
     */
    public void disconnect() {
        handler.removeCallbacks(replyTimeout);
        waitingMessage = null;
        writeQueue.clear();
        pendingSends.clear();
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
            writeChar = null;
            helper.onDisconnected();
        }
    }

    /**
     * timeOut is in seconds and replaces REPLY_TIMEOUT: 30 gives a 30000 ms wait.
     */
    public void sendCmd13(byte cmdType, short timeOut) {
        send(new BleCmd13Creator(), MessageCreator.getCmd13Message(cmdType), timeOut * 1000L);
    }

    public void sendCmd17(byte cmdType, short userId, short keyId, byte keyType) {
        send(new BleCmd17Creator(), MessageCreator.getCmd17Message(cmdType, userId, keyId, keyType));
    }

    public void sendCmd19(byte cmdType) {
        send(new BleCmd19Creator(), MessageCreator.getCmd19Message(cmdType));
    }

    public void sendCmd31(byte cmdType, short userId) {
        send(new BleCmd31Creator(), MessageCreator.getCmd31Message(cmdType, userId));
    }

    public void sendCmd49(byte key, int value) {
        send(new BleCmd49Creator(), MessageCreator.getCmd49Message(key, value));
    }

    public void sendCmd55(WifiModel wifiModel) {
        send(new BleCmd55Creator(), MessageCreator.getCmd55Message(wifiModel));
    }

    public void sendCmd57(byte cmdType) {
        send(new BleCmd57Creator(), MessageCreator.getCmd57Message(cmdType));
    }

    private void send(BleCreator creator, Message msg) {
        send(creator, msg, REPLY_TIMEOUT);
    }

    private void send(BleCreator creator, Message msg, long timeout) {
        // A send during a wait is saved as a closure and later re-enters this method unchanged, so
        // its frame is built only when its turn comes.
        if (waitingMessage != null) {
            pendingSends.add(() -> send(creator, msg, timeout));
            return;
        }
        byte[] frame = creator.create(msg);
        LogUtil.d(TAG, creator.getTag() + " send " + StringUtil.bytesToHexString(frame, ":"));
        // Until onServicesDiscovered sets writeChar, a command fails here at once with
        // EXCEPTION_SEND_FAIL.
        if (frame == null || gatt == null || writeChar == null) {
            msg.setException(Message.EXCEPTION_SEND_FAIL);
            helper.sendFailed(msg);
            return;
        }
        // If pieces of an earlier frame are still going out, their write callbacks keep the chain
        // running; only an empty queue needs the first write started here.
        boolean idle = writeQueue.isEmpty();
        // Example: a 45-byte frame becomes pieces of 20, 20 and 5 bytes.
        for (int off = 0; off < frame.length; off += PACKET_SIZE) {
            writeQueue.add(Arrays.copyOfRange(frame, off, Math.min(frame.length, off + PACKET_SIZE)));
        }
        waitingMessage = msg;
        // The timer starts when the frame is queued, so it covers writing every piece as well as
        // the reply.
        handler.removeCallbacks(replyTimeout);
        handler.postDelayed(replyTimeout, timeout);
        if (idle) {
            writeNext();
        }
    }

    /**
     * Sends one piece; the next goes only after onCharacteristicWrite, since a GATT link takes one
     * write at a time.
     */
    private void writeNext() {
        byte[] packet = writeQueue.poll();
        // An empty queue ends the chain: the last piece's write callback lands here.
        if (packet == null || gatt == null) {
            return;
        }
        writeChar.setValue(packet);
        // A refused write drops the rest of the frame and fails the awaited command now instead of
        // at the timeout, then moves on to the next parked send.
        if (!gatt.writeCharacteristic(writeChar)) {
            writeQueue.clear();
            Message msg = waitingMessage;
            waitingMessage = null;
            handler.removeCallbacks(replyTimeout);
            if (msg != null) {
                msg.setException(Message.EXCEPTION_SEND_FAIL);
                helper.sendFailed(msg);
            }
            sendNextPending();
        }
    }

    private void sendNextPending() {
        Runnable next = pendingSends.poll();
        if (next != null) {
            next.run();
        }
    }

    /** Joins a notified piece to the frame being received and parses each frame made whole. */
    void onReceive(byte[] piece) {
        receiveBuffer.write(piece, 0, piece.length);
        byte[] buf = receiveBuffer.toByteArray();
        // Fewer than 3 bytes cannot hold the length field yet, so the method waits for more.
        while (buf.length >= 3) {
            // The frame length is the big-endian data length plus 5 for the cmd, length and CRC
            // bytes. Example: bytes 06 00 04 give 9, so a frame is cut once 9 bytes have arrived.
            int length = ((buf[1] & 0xFF) << 8 | (buf[2] & 0xFF)) + 5;
            if (buf.length < length) {
                break;
            }
            byte[] frame = Arrays.copyOfRange(buf, 0, length);
            // The rest may already start the next frame, so one notification can yield several
            // frames.
            buf = Arrays.copyOfRange(buf, length, buf.length);
            dispatchFrame(frame);
        }
        // The partial frame left over is kept for the next notification.
        receiveBuffer.reset();
        receiveBuffer.write(buf, 0, buf.length);
    }

    private void dispatchFrame(byte[] frame) {
        // The CRC covers everything before the last two bytes (cmd, length and data) and is stored
        // big-endian.
        int end = frame.length - 2;
        short crc = (short) ((frame[end] & 0xFF) << 8 | (frame[end + 1] & 0xFF));
        // A bad CRC drops the frame without telling the helper, so the awaited command runs on to
        // its timeout.
        if (crc != StringUtil.crc16(frame, end)) {
            LogUtil.e(TAG, "crc error " + StringUtil.bytesToHexString(frame, ":"));
            return;
        }
        BleCommandParse parse = parsers.get(frame[0]);
        if (parse == null) {
            LogUtil.e(TAG, "no parser for cmd " + (frame[0] & 0xFF));
            return;
        }
        Message msg = parse.parse(frame);
        // A null parse does not end the wait; the command keeps waiting for another frame or for
        // the timeout.
        if (msg == null) {
            return;
        }
        // Any parsed frame ends the wait, even one that does not answer the awaited command, and
        // the next parked command then goes out.
        waitingMessage = null;
        handler.removeCallbacks(replyTimeout);
        // The wait is cleared before the helper hears the reply, so its handler may send again at
        // once.
        helper.dispatchUiCallback(msg);
        sendNextPending();
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // writeChar exists only after discovery, so the connection is not announced here.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Posted so the cleanup runs on the handler thread with the queues; disconnect
                // also closes the GATT and tells the helper.
                handler.post(() -> disconnect());
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(SERVICE_UUID);
            if (service == null) {
                handler.post(() -> disconnect());
                return;
            }
            writeChar = service.getCharacteristic(WRITE_UUID);
            BluetoothGattCharacteristic notifyChar = service.getCharacteristic(NOTIFY_UUID);
            if (notifyChar != null) {
                // Notifications need both the local enable and the descriptor write to the lock;
                // without them onCharacteristicChanged does not fire.
                g.setCharacteristicNotification(notifyChar, true);
                BluetoothGattDescriptor ccc = notifyChar.getDescriptor(CCC_UUID);
                if (ccc != null) {
                    ccc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // The descriptor write is not awaited, so onConnected may run, and a command
                    // may be written, before the lock confirms notifications.
                    g.writeDescriptor(ccc);
                }
            }
            // If WRITE_UUID is missing, writeChar stays null and every send fails with
            // EXCEPTION_SEND_FAIL even though onConnected was called.
            handler.post(() -> helper.onConnected());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // Runs for each piece, whatever the status: each written piece pulls the next from
            // writeQueue on the handler thread.
            handler.post(() -> writeNext());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // The value is read now, because the characteristic's value can change with the next
            // notification before the posted work runs.
            final byte[] value = characteristic.getValue();
            handler.post(() -> onReceive(value));
        }
    };

    BluetoothGattCallback getGattCallback() {
        return gattCallback;
    }

    Device getDevice() {
        return Device.getInstance(context);
    }
}
