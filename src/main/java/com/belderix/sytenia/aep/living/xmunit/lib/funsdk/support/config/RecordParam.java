package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config;

/**
 * Recording of a channel; PacketLength is the length of one recording file in minutes.
 */
public class RecordParam extends BaseConfig {

    public static final String CONFIG_NAME = "Record";

    public int PacketLength;
    public String RecordMode;

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }

    public int getPacketLength() {
        return PacketLength;
    }

    public void setPacketLength(int packetLength) {
        PacketLength = packetLength;
    }
}
