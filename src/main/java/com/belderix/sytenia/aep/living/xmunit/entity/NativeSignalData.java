package com.belderix.sytenia.aep.living.xmunit.entity;

/**
 * A signal from the H5 page to the native side, such as {"request":{"signalType":"titleBar"},
 * "params":{"needShow":true}}.
 */
public class NativeSignalData {

    public RequestBean request;
    public ParamsBean params;

    public static class RequestBean {
        public String signalType;
    }

    public static class ParamsBean {
        public boolean needShow;
    }
}
