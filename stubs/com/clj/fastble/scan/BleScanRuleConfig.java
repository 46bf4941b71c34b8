// Stand-in for FastBle's scan rule (library not served).
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    public final String[] deviceNames;
    public final boolean fuzzy;
    public final boolean autoConnect;
    public final long scanTimeOut;

    private BleScanRuleConfig(Builder b) {
        deviceNames = b.deviceNames;
        fuzzy = b.fuzzy;
        autoConnect = b.autoConnect;
        scanTimeOut = b.scanTimeOut;
    }

    /**
     * Only name filters exist here, while FastBle's builder can also filter by service UUIDs and
     * by device MAC.
     */
    public static class Builder {
        private String[] deviceNames;
        private boolean fuzzy;
        private boolean autoConnect;
        private long scanTimeOut = 10000;

        public Builder setDeviceName(boolean fuzzy, String... names) {
            this.fuzzy = fuzzy;
            this.deviceNames = names;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long ms) {
            this.scanTimeOut = ms;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(this);
        }
    }
}
