package com.sytenia.smarthome.zl_bg_project.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Frames of the BLE lift controller. A frame is 0xAA, a command, the data length, the data and a
 * checksum (the low byte of the sum of all bytes before it). The app first asks for the
 * calibration code (command 0x01, answer 0x81 with the code as data), then writes the floors the
 * user may reach, each one byte, after the code (command 0x02, answer 0x82 whose first data byte
 * is the state, "00" = written).
 */
public class BlePackageUtils {

    private static final int HEAD = 0xAA;
    private static final int CMD_GET_CALIBRATION = 0x01;
    private static final int CMD_WRITE_FLOORS = 0x02;
    private static final String ANSWER_CALIBRATION = "aa81";
    private static final String ANSWER_WRITE = "aa82";

    private final byte[] blePackData;

    private BlePackageUtils(byte[] blePackData) {
        this.blePackData = blePackData;
    }

    public byte[] getBlePackData() {
        return blePackData;
    }

    /** The frame asking the controller for its calibration code. */
    public static byte[] getCommandData() {
        return frame(CMD_GET_CALIBRATION, new byte[0]);
    }

    /** True when the notified frame (hex) is the calibration code answer. */
    public static boolean isCalibrantion(String hex) {
        return hex != null && hex.toLowerCase(Locale.US).startsWith(ANSWER_CALIBRATION);
    }

    /** The calibration code (hex) carried by the answer frame. */
    public static String getCalibration(String hex) {
        int len = Integer.parseInt(hex.substring(4, 6), 16);
        return hex.substring(6, 6 + len * 2);
    }

    /** True when the notified frame (hex) answers a floor write; its state is hex.substring(6, 8). */
    public static boolean isWriteSuccess(String hex) {
        return hex != null && hex.toLowerCase(Locale.US).startsWith(ANSWER_WRITE);
    }

    private static byte[] frame(int cmd, byte[] data) {
        byte[] out = new byte[data.length + 4];
        out[0] = (byte) HEAD;
        out[1] = (byte) cmd;
        out[2] = (byte) data.length;
        System.arraycopy(data, 0, out, 3, data.length);
        int sum = 0;
        for (int i = 0; i < out.length - 1; i++) {
            sum += out[i] & 0xFF;
        }
        out[out.length - 1] = (byte) sum;
        return out;
    }

    public static class Builder {
        private String calibString = "";
        private List<Integer> inputData = new ArrayList<>();

        public Builder setCalibString(String calibString) {
            this.calibString = calibString;
            return this;
        }

        public Builder setInputData(List<Integer> inputData) {
            this.inputData = inputData;
            return this;
        }

        /** The floor write frame: the calibration code, then one byte per floor. */
        public BlePackageUtils build() {
            int calibLen = calibString.length() / 2;
            byte[] data = new byte[calibLen + inputData.size()];
            for (int i = 0; i < calibLen; i++) {
                data[i] = (byte) Integer.parseInt(calibString.substring(i * 2, i * 2 + 2), 16);
            }
            for (int i = 0; i < inputData.size(); i++) {
                data[calibLen + i] = (byte) inputData.get(i).intValue();
            }
            return new BlePackageUtils(frame(CMD_WRITE_FLOORS, data));
        }
    }
}
