/*
 * Holds one device found by a UPnP discovery reply. The constructor takes the sender's address and
 * the raw reply text, reads each header value once, then splits USN into product key, device name,
 * MAC and version. Only mVersion is reassigned, and only inside the constructor. equals and
 * hashCode key on host plus USN, so repeated replies from one device collapse into a single set or
 * map entry.
 */
package com.lorlara.module_device.utils;

import android.text.TextUtils;

public class UPnPDevice {
    public static final String LINE_END = "\r\n";
    private final String mCacheControl;
    private final String mDate;
    private final String mHostAddress;
    private final String mHeader;
    private final String mLocation;
    private final String mServer;
    private final String mUSN;
    private final String mST;
    private final String mExt;
    private final String mProductKey;
    private final String mDeviceName;
    private final String mMac;
    /**
     * Not final because the constructor falls back to a second USN key when the first yields an
     * empty string.
     */
    private String mVersion;//版本

    /**
     * mUSN must be set before the pk:, dn:, mac: and version lookups, because they all read it.
     * Version goes through parseHeader, so it runs to the end of the USN: for USN "Gateway:1.2" it
     * is "1.2". A null header throws NullPointerException at the first indexOf.
     */
    UPnPDevice(String hostAddress, String header) {
        mHeader = header;
        mHostAddress = hostAddress;
        mLocation = parseHeader(header, "LOCATION:");
        mServer = parseHeader(header, "SERVER:");
        mUSN = parseHeader(header, "USN:");
        mST = parseHeader(header, "ST:");
        mCacheControl = parseHeader(header, "CACHE-CONTROL:");
        mDate = parseHeader(header, "DATE:");
        mExt = parseHeader(header, "EXT:");
        mProductKey = parseUSN(mUSN, "pk:");
        mDeviceName = parseUSN(mUSN, "dn:");
        mMac = parseUSN(mUSN, "mac:");
        mVersion = parseHeader(mUSN, "Gateway:");
        if (TextUtils.isEmpty(mVersion))
            mVersion = parseHeader(mUSN, "SubGatewayDevice:");
    }

    /**
     * Replies from the same host with the same USN are the same device, whatever their other
     * headers (such as DATE) say.
     */
    @Override
    public boolean equals(Object o) {
        // mUSN is never null, because parseHeader returns at least "", so only the host needs a
        // null-tolerant comparison.
        return o instanceof UPnPDevice && TextUtils.equals(mHostAddress, ((UPnPDevice) o).mHostAddress)
                && mUSN.equals(((UPnPDevice) o).mUSN);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal devices hash alike.
        return (mHostAddress + LINE_END + mUSN).hashCode();
    }

    @Override
    public String toString() {
        return "CACHE-CONTROL: " + mCacheControl + "" + LINE_END +
                "DATE: " + mDate + "" + LINE_END +
                "HostAddress: " + mHostAddress + "" + LINE_END +
                "Location: " + mLocation + "" + LINE_END +
                "Server: " + mServer + "" + LINE_END +
                "USN: " + mUSN + "" + LINE_END +
                "ST: " + mST + "" + LINE_END +
                "EXT: " + mExt + "" + LINE_END +
                "deviceName: " + mDeviceName + "" + LINE_END +
                "Mac: " + mMac + "" + LINE_END +
                "Version: " + mVersion + "" + LINE_END +
                "productKey: " + mProductKey;
    }

    /**
     * Finds the first case-sensitive match of item anywhere in the text and returns what follows,
     * up to the next CRLF or the end, trimmed. An absent key gives "". Example: "DATE: x\r\nEXT:"
     * with "DATE:" gives start 5 and end 7, so " x" is trimmed to "x".
     */
    private String parseHeader(String header, String item) {
        String tmp = "";
        int index = header.indexOf(item);
        if (index != -1) {
            int startIndex = index + item.length();
            int endIndex = header.indexOf(LINE_END, startIndex);
            if (endIndex == -1) {
                endIndex = header.length();
            }
            tmp = header.substring(startIndex, endIndex);
        }
        return tmp.trim();
    }

    /**
     * Like parseHeader, but the value stops at the next colon instead of at a line end. Null or
     * empty input and missing keys give "". Example: "pk:P1:dn:D2" with "pk:" gives "P1"; with
     * "dn:" no colon follows, so the value runs to the end and gives "D2".
     */
    private String parseUSN(String header, String item) {
        if (!TextUtils.isEmpty(header)) {
            int index = header.indexOf(item);
            if (index != -1) {
                int startIndex = index + item.length();
                int endIndex = header.indexOf(":", startIndex);
                if (endIndex == -1) {
                    endIndex = header.length();
                }
                return header.substring(startIndex, endIndex).trim();
            }
            return "";
        }
        return "";
    }

    public String getHostAddress() {
        return mHostAddress;
    }

    public String getHeader() {
        return mHeader;
    }

    public String getST() {
        return mST;
    }

    public String getUSN() {
        return mUSN;
    }

    public String getServer() {
        return mServer;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getProductKey() {
        return mProductKey;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getMac() {
        return mMac;
    }

    public String getVersion() {
        return mVersion;
    }
}
