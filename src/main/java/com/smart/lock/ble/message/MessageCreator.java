/*
 * Turns command arguments and parsed reply fields into Message objects whose bundle keys the frame
 * creators and screens read. It also keeps the static link key the creators encrypt with. Command
 * builders fix the type to their command number, while reply builders take the reply's command
 * byte as the type. The key and its AES size are global to the app, so setSk switches them for
 * every following frame, whatever lock it goes to.
 */
package com.smart.lock.ble.message;

import android.os.Bundle;

import com.smart.lock.entity.WifiModel;

/**
 * Builds the messages of the lock commands (to send) and of the parsed replies, and holds the
 * AES key of the link: 16 bytes (AES-128) or 32 bytes (AES-256).
 */
public class MessageCreator {
    /**
     * Selects which key array the creators use; true until a 32-byte key arrives.
     */
    public static boolean mIs128Code = true;
    public static byte[] m128AK = new byte[16];
    public static byte[] m256AK = new byte[32];

    /** Takes the link key: 16 bytes select AES-128, 32 bytes AES-256. */
    public static void setSk(byte[] sk) {
        // A null key throws on the length read, before any field changes. The key is copied, so
        // the caller may reuse its array.
        if (sk.length == 32) {
            m256AK = sk.clone();
            mIs128Code = false;
        } else if (sk.length == 16) {
            m128AK = sk.clone();
            mIs128Code = true;
        } else {
            throw new IllegalArgumentException("link key must hold 16 or 32 bytes");
        }
    }

    private static Message message(int type) {
        Message msg = Message.obtain();
        // Masking keeps reply bytes above 0x7F positive: (byte) 0xA5 is -91 and becomes 165, so
        // types compare as unsigned command numbers.
        msg.setType(type & 0xFF);
        return msg;
    }

    // commands -----------------------------------------------------------------------------------

    public static Message getCmd13Message(byte cmdType) {
        Message msg = message(0x13);
        msg.getData().putByte("cmdType", cmdType);
        return msg;
    }

    /**
     * BleCmd17Creator reads these four keys by name; renaming one here gives a wrong frame without
     * an error, since Bundle returns 0 for a missing key.
     */
    public static Message getCmd17Message(byte cmdType, short userId, short keyId, byte keyType) {
        Message msg = message(0x17);
        Bundle data = msg.getData();
        data.putByte("cmdType", cmdType);
        data.putShort("userId", userId);
        data.putShort("keyId", keyId);
        data.putByte("keyType", keyType);
        return msg;
    }

    public static Message getCmd19Message(byte cmdType) {
        Message msg = message(0x19);
        msg.getData().putByte("cmdType", cmdType);
        return msg;
    }

    /**
     * BleCmd31Creator reads these values under the same key names.
     */
    public static Message getCmd31Message(byte cmdType, short userId) {
        Message msg = message(0x31);
        msg.getData().putByte("cmdType", cmdType);
        msg.getData().putShort("userId", userId);
        return msg;
    }

    public static Message getCmd49Message(byte key, int value) {
        Message msg = message(0x49);
        msg.getData().putByte("msg49Key", key);
        msg.getData().putInt("msg49Value", value);
        return msg;
    }

    /**
     * WifiModel must be Serializable to go into the bundle this way.
     */
    public static Message getCmd55Message(WifiModel wifiModel) {
        Message msg = message(0x55);
        msg.getData().putSerializable("wifiModel", wifiModel);
        return msg;
    }

    public static Message getCmd57Message(byte cmdType) {
        Message msg = message(0x57);
        msg.getData().putByte("cmdType", cmdType);
        return msg;
    }

    // replies ------------------------------------------------------------------------------------

    public static Message getCmd06Message(byte key, byte randomA, byte randomB) {
        Message msg = message(key);
        msg.getData().putByte("randomA", randomA);
        msg.getData().putByte("randomB", randomB);
        return msg;
    }

    public static Message getCmd0EMessage(byte key, byte[] daysBit) {
        Message msg = message(key);
        msg.getData().putByteArray("daysBit", daysBit);
        return msg;
    }

    /**
     * Stored under "mixedData", the same key getCmd14Message uses; only the message type tells the
     * two replies apart.
     */
    public static Message getCmd12Message(byte key, byte[] mixedData) {
        Message msg = message(key);
        msg.getData().putByteArray("mixedData", mixedData);
        return msg;
    }

    public static Message getCmd14Message(byte key, byte[] mixedData) {
        Message msg = message(key);
        msg.getData().putByteArray("mixedData", mixedData);
        return msg;
    }

    public static Message getCmd18Message(byte key, byte[] result) {
        Message msg = message(key);
        msg.getData().putByteArray("result", result);
        return msg;
    }

    public static Message getCmd1AMessage(byte key, byte command, byte[] lockCommand) {
        Message msg = message(key);
        msg.getData().putByte("cmdType", command);
        msg.getData().putByteArray("lockCmd", lockCommand);
        return msg;
    }

    public static Message getCmd58Message(byte key, WifiModel wifiModel) {
        Message msg = message(key);
        msg.getData().putSerializable("wifiModel", wifiModel);
        return msg;
    }

    /** errorCode: the command answered; errCode: 4 bytes, the result code in the last one. */
    public static Message getCmd5EMessage(byte key, byte errorCode, byte[] errCode) {
        // The answered command goes under "cmdType", the same key getCmd1AMessage uses for its
        // command byte.
        Message msg = message(key);
        msg.getData().putByte("cmdType", errorCode);
        msg.getData().putByteArray("errCode", errCode);
        return msg;
    }

    public static Message getCmd62Message(byte key, byte[] data) {
        Message msg = message(key);
        msg.getData().putByteArray("data", data);
        return msg;
    }
}
