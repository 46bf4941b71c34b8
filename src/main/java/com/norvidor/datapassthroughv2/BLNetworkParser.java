/*
 * Builds the JSON command strings for the network layer and reads fields back out of its JSON
 * replies. Each public builder makes a new object with a numeric "api_id", a "command" name and
 * that command's own arguments, then returns it as text, so calls share no state and can be made
 * in any order. Byte payloads go through Gson, which turns them into JSON number arrays, while
 * text and metadata go through org.json. The private helpers form one chain, used by
 * packageV2Data, that turns a length into a two-byte prefix with the low byte first.
 */
package com.norvidor.datapassthroughv2;

import com.norvidor.datapassthroughv2.data.ManageDevice;
import com.norvidor.datapassthroughv2.data.ScanDevice;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and keeps no fields, so nothing is created or cached between calls.
 */
public class BLNetworkParser {


    /**
     * Returns the start-up command, with the license strings, the main and backup UDP hosts and
     * ports, and the TCP host and port all set as fixed values in the code; changing a server
     * means editing these values.
     */
    public static String init() {

        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_id", 1);
            sendJson.put("command", "network_init");
            sendJson.put("license", "ajHkFRdVlqvPlanDULp39RSgRiwEXfk6OUDTqp+Bt3RE4nV5lLW/Or8qy35+4/ZRAPBcyfaDc0pK"
                    + "+KLY42Y3P41MzsSdvrm33YJ42ZdguKvaDX/smU8=");
            sendJson.put("type_license",
                    "r/sKGXUOy4pQULbEC87kk5ZAfn5/7D6BV7lyNUPyM0RyWUnNaRTSpLukJ/hTmByNHhZ2B0Jgr+I1WU6kDhuyTDTQjrb1c1fx8xsjjJ"
                            + "5UmikvXn1puNpGrc5s5jIH4NEviYrfaV9RHEY+LeE0SYmd1r1XiQr0FSvpFVaN45Z1YGrI6kmzkNU+6oZhJ5bDhRwougkL7CJ1bd3fQa"
                            + "QU48zp3rf5WEUWC9UYP+WfktGkOU13EJnMAb0MbDP/C4gCm53rb+oLvDjJ8TLvyurevD7IfgxhUOYVJyvHvGPuTxzsUzr9gLneRPVlWYySTj"
                            + "hwLed1E78jXkNhpjRZoo+o7K+8dBykQ+yP4VyrW2n9Qj7s4CqP1JJ1gIw0dZMeXT6dDy6VEY82tZVpd+g7h6yudO0T02Aq36J8q47jTONpnJrY"
                            + "UvHBjpkcQ9F3F+Shp8hRmc2f");
            sendJson.put("main_udp_ser", "10009main.vendor.example");
            sendJson.put("backup_udp_ser", "10009backup.vendor.example");

            sendJson.put("main_tcp_ser", "10009tcp.vendor.example");
            sendJson.put("main_udp_port", 16384);
            sendJson.put("backup_udp_port", 1812);
            sendJson.put("main_tcp_port", 80);

        } catch (JSONException e) {
            // A failed put is only logged, and the method still returns whatever keys were added
            // before the failure; the other org.json builders below handle errors the same way.
            e.printStackTrace();
        }

        return sendJson.toString();
    }

    /* add device command*/
    public static String addDevice(ScanDevice scandevice) {
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_id", 12);
            sendJson.put("command", "device_add");
            sendJson.put("mac", scandevice.mac);
            // The type is cast to int and joined with an empty string, so it goes out as a decimal
            // string such as "3" rather than as a JSON number.
            sendJson.put("type", (int) scandevice.deviceType + "");
            sendJson.put("name", scandevice.deviceName);
            sendJson.put("lock", scandevice.lock);
            sendJson.put("password", scandevice.password);
            sendJson.put("id", scandevice.id);
            sendJson.put("subdevice", scandevice.subDevice);
            sendJson.put("key", scandevice.key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendJson.toString();
    }

    /* update device command*/
    public static String updateDevice(String mac, String name, int lock) {
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_id", 13);
            sendJson.put("command", "device_update");
            sendJson.put("mac", mac);
            sendJson.put("name", name);
            sendJson.put("lock", lock);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendJson.toString();
    }

    /* update the device lock */
    public static String updateDeviceLock(String mac, int lock) {
        // Uses the same api_id 13 and device_update command as updateDevice but leaves out "name",
        // so only the MAC and lock are sent.
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_id", 13);
            sendJson.put("command", "device_update");
            sendJson.put("mac", mac);
            sendJson.put("lock", lock);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendJson.toString();
    }

    /* delete device command*/
    public static String deleteDevice(String mac) {
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_id", 14);
            sendJson.put("command", "device_delete");
            sendJson.put("mac", mac);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendJson.toString();
    }

    public static String deviceLanIp(String mac) {
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_id", 15);
            sendJson.put("command", "device_lan_ip");
            sendJson.put("mac", mac);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendJson.toString();
    }

    /**
     * Sends the probe_list command with api_id 11 and no other fields.
     */
    public static String listUpdateDevice() {
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_id", 11);
            sendJson.put("command", "probe_list");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendJson.toString();
    }

    public static String getDeviceState(String mac) {
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_id", 16);
            sendJson.put("command", "device_state");
            sendJson.put("mac", mac);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendJson.toString();
    }

    /* Check firmware version number */
    public static String getFirmwareVersion(String mac) {
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_id", 4);
            sendJson.put("command", "device_firmware");
            sendJson.put("mac", mac);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendJson.toString();
    }

    /* upgrade firmware for wifi device */
    public static String WIFI_Upgrade(String mac, String url) {
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_id", 5);
            sendJson.put("mac", mac);
            sendJson.put("command", "update_firmware");
            sendJson.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendJson.toString();
    }

    /**
     * Builds the command that starts EasyConfig
     *
     * @param ssid     WiFi SSID
     * @param password WiFi password
     * @return Command string
     */
    public static String easyConfig(String ssid, String password) {
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_id", 10000);
            sendJson.put("command", "easyconfig");
            sendJson.put("ssid", ssid);
            sendJson.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendJson.toString();
    }


    /**
     * Builds the command that starts EasyConfig
     *
     * @param ssid     WiFi SSID
     * @param password WiFi password
     * @param dst      value sent as "dst"
     * @return Command string
     */
    public static String easyConfig(String ssid, String password, String dst) {
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_id", 10000);
            sendJson.put("command", "easyconfig");
            sendJson.put("ssid", ssid);
            sendJson.put("password", password);
            sendJson.put("dst", dst);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendJson.toString();
    }

    // stop EasyConfig
    public static String cancelConfig() {
        JSONObject sendJson = new JSONObject();
        try {
            // The api_id 10001 pairs with the 10000 used by both easyConfig overloads.
            sendJson.put("api_id", 10001);
            sendJson.put("command", "cancel_easyconfig");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendJson.toString();
    }


    /**
     * Construct a device control command
     *
     * @param Device
     * @param data
     * @return Command string
     */
    public static String setData(ManageDevice Device, byte[] data) {
        // Reads the MAC and type through the ManageDevice getters and passes them to the byte[]
        // overload, so the bytes go out as a JSON number array.
        return setData(Device.getDeviceMac(), Device.getDeviceType(), data);
    }

    /**
     * Goes to the String overload, which sends the text with format "string".
     */
    public static String setData(ScanDevice DeviceInfo, String deviceString) {
        return setData(DeviceInfo.mac, DeviceInfo.deviceType, deviceString);
    }

    /**
     * Goes to the byte[] overload, which sends the bytes with format "bytes".
     */
    public static String setData(ScanDevice DeviceInfo, byte[] structData) {
        return setData(DeviceInfo.mac, DeviceInfo.deviceType, structData);
    }


    /* set device data as a timer task */
    public static String setTimeData(ScanDevice DeviceInfo, byte[] structData) {
        // Built with Gson's JsonObject like the byte[] setData; the differences are the extra
        // "timertask" set to 1 and that a null DeviceInfo leaves out the "mac" key instead of
        // failing.
        Gson gson = new Gson();
        JsonObject sendJson = new JsonObject();
        sendJson.addProperty("api_id", 9000);
        sendJson.addProperty("command", "passthrough");
        if (null != DeviceInfo) {
            sendJson.addProperty("mac", DeviceInfo.mac);
        }
        sendJson.addProperty("format", "bytes");
        sendJson.addProperty("timertask", 1);

        // Gson writes each byte as a signed number, so a byte 0xFF is sent as -1 and 0x7F as 127.
        JsonElement jsonElement = gson.toJsonTree(structData);
        sendJson.add("data", jsonElement);


        sendJson.add("data", jsonElement);
        return sendJson.toString();
    }

    /**
     * Prefixes the data with its length as two bytes, low byte first
     *
     * @param structData
     * @return
     */
    private static byte[] packageV2Data(byte[] structData) {
        // A null payload gives null back, with no prefix.
        if (structData == null) {
            return null;
        }
        byte[] resultBuffer = new byte[structData.length + 2];
        // Worked example for 300 bytes: tenTo16_2 gives "2c01", sendToSize keeps it, and
        // parseStringToByte gives {0x2C, 0x01}. For 5 bytes, "05" is padded to "0500" and gives 05
        // 00.
        String lenStr = tenTo16_2(structData.length);
        lenStr = sendToSize(lenStr, 2);
        byte[] lenData = parseStringToByte(lenStr);
        // Only two bytes are copied, so the prefix holds the length only below 65536; a larger
        // length makes a longer hex string, and only its first two bytes are kept.
        System.arraycopy(lenData, 0, resultBuffer, 0, 2);

        System.arraycopy(structData, 0, resultBuffer, 2, structData.length);
        return resultBuffer;
    }


    /**
     * 把十进制转为十六进制
     * 并把输出结果按字节置反
     *
     * @param tennumber
     * @return
     */
    private static String tenTo16_2(int tennumber) {
        // An odd-length hex string gets a leading zero so that each pair is a whole byte: 256
        // becomes "0100", and Hexbackrow then turns it into "0001".
        String result = Integer.toHexString(tennumber); // 256 -->100
        if (result.length() % 2 != 0) {
            result = "0" + result;
        }
        return Hexbackrow(result);
    }


    /**
     * 将传入值按字节翻转
     *
     * @param str
     * @return
     */
    private static String Hexbackrow(String str) {
        // Walks the pairs from the end of the string back to the start and appends each one, so
        // "0a0b0c" becomes "0c0b0a". With an odd length, the lone first character becomes a byte
        // with a "0" in front and is added last; tenTo16_2 always passes an even length.
        StringBuilder stringbuilder = new StringBuilder();
        int len = str.length();
        int k = len / 2;
        String head = "";
        if (len % 2 != 0) {
            String el = str.substring(0, 0 + 1);
            head = "0" + el;
        }
        for (int i = 0; i < k; i++) {
            String el = str.substring(len - 2, len);
            stringbuilder.append(el);
            len -= 2;
        }
        stringbuilder.append(head);
        return stringbuilder.toString();
    }

    /**
     * hex string to byte[] 16 > 2
     *
     * @param inHex hex string
     * @return byte[]
     */
    private static byte[] parseStringToByte(String inHex) {
        // Reads two hex characters per byte. A trailing odd character is dropped because the array
        // size rounds down, and a non-hex pair throws NumberFormatException, which is not caught
        // here. Pairs from "80" to "ff" become negative bytes when cast.
        int hexlen = inHex.length();
        byte[] result = new byte[(hexlen / 2)];
        int j = 0;
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(inHex.substring(j, j + 2), 16);
            j += 2;
        }
        return result;
    }


    /**
     * 不足size*2 高位补0
     *
     * @param inputStr send data
     * @param size     byte
     * @return send data hex string
     */
    private static String sendToSize(String inputStr, int size) {
        if (inputStr.length() % 2 != 0)//如果字符窜为奇数个则补一个0,使得转成数组后长度刚好,否则转成数组会不准.
        {
            inputStr = "0" + inputStr;
        }
        int len1 = inputStr.length();
        // Zeros are added on the right, and this fills the high bytes because the input is already
        // low byte first: "05" with size 2 becomes "0500". If the input is already longer than
        // size*2, subDataSize is negative, so nothing is added or cut off.
        int subDataSize = (size * 2) - len1;
        for (int i = 0; i < subDataSize; i++) {
            inputStr = inputStr + "0";
        }
        StringBuilder inputBuf = new StringBuilder(inputStr);
        return inputBuf.toString();
    }


    /**
     * Construct a device control command
     *
     * @param deviceMac
     * @param deviceType
     * @param deviceString
     * @return Command string
     */
    public static String setData(String deviceMac, int deviceType, String deviceString) {
        // The text goes under "data" unchanged, next to the MAC, with format "string"; the
        // ScanDevice and String overload comes here.
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_id", 9000);
            sendJson.put("command", "passthrough");
            sendJson.put("mac", deviceMac);

            sendJson.put("format", "string");

            sendJson.put("data", deviceString);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendJson.toString();
    }

    /**
     * Construct a device control command
     *
     * @param deviceMac
     * @param deviceType
     * @param structData
     * @return Command string
     */
    public static String setData(String deviceMac, int deviceType, byte[] structData) {
        // The byte array becomes a JSON array of signed numbers under "data" with format "bytes";
        // the ManageDevice and ScanDevice byte overloads come here.
        Gson gson = new Gson();
        JsonObject sendJson = new JsonObject();
        sendJson.addProperty("api_id", 9000);
        sendJson.addProperty("command", "passthrough");
        sendJson.addProperty("mac", deviceMac);
        sendJson.addProperty("format", "bytes");
        JsonElement dataElement;

        if (deviceType < 10000) {
            dataElement = gson.toJsonTree(structData);
            sendJson.add("data", dataElement);
        } else {
            dataElement = gson.toJsonTree(structData);
            sendJson.add("data", dataElement);
        }
        return sendJson.toString();
    }


    public static int getResultCode(String jsonString) {
        // -999 comes back when the text is not a JSON object, or when "code" is missing or can't
        // be read as an int, so callers must read -999 as a parse failure and not as a reply code.
        int result = -999;
        try {
            JSONObject jsonObj;
            jsonObj = new JSONObject(jsonString);
            result = jsonObj.getInt("code");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }


    public static String getStringParam(String key, String jsonString) {
        // Returns null when parsing fails or the key is missing; the exception is only logged.
        String result = null;
        try {
            JSONObject jsonObj;
            jsonObj = new JSONObject(jsonString);
            result = jsonObj.getString(key);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

}
