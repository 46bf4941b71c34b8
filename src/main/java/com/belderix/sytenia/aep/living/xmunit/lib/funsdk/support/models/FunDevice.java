package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models;

import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.BaseConfig;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.ConfigTypes;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One camera known to FunSupport: its serial, login, status and the configs read from it, by name.
 */
public class FunDevice {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int mId = NEXT_ID.getAndIncrement();
    public String devSn;
    public String devName;
    public FunDevType devType = FunDevType.EE_DEV_UNKNOWN;
    public FunDevStatus devStatus = FunDevStatus.STATUS_UNKNOWN;
    public int CurrChannel = 0;
    public String loginName = "admin";
    public String loginPsw = "";
    /** Channels of the device; null until their names have been read. */
    public ChannelInfo channel;
    private final Map<String, BaseConfig> mConfigs = new HashMap<>();

    public FunDevice(FunDevType type, String devSn) {
        this.devType = type;
        this.devSn = devSn;
        this.devName = devSn;
    }

    public int getId() {
        return mId;
    }

    public String getDevSn() {
        return devSn;
    }

    public String getDevName() {
        return devName;
    }

    public synchronized BaseConfig getConfig(String name) {
        return mConfigs.get(name);
    }

    /** The config of that name, made empty and kept when none has been read yet. */
    public synchronized BaseConfig checkConfig(String name) {
        BaseConfig config = mConfigs.get(name);
        if (config == null) {
            config = ConfigTypes.newConfig(name);
            if (config != null) {
                mConfigs.put(name, config);
            }
        }
        return config;
    }

    public synchronized void setConfig(BaseConfig config) {
        mConfigs.put(config.getConfigName(), config);
    }

    public synchronized void invalidConfig(String name) {
        mConfigs.remove(name);
    }

    public static class ChannelInfo {
        public int nChnCount;
        public String[] st_channelTitle;
    }
}
