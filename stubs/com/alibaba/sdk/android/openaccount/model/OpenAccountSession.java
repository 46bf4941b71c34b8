// Stand-in for the Alibaba OpenAccount session (SDK not served).
package com.alibaba.sdk.android.openaccount.model;

public class OpenAccountSession {
    private final String sessionId;
    private final String userId;

    public OpenAccountSession(String sessionId, String userId) {
        this.sessionId = sessionId;
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }
}
