/*
 * Serializable holder for one session id string, so it can be passed through standard Java
 * serialization.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import java.io.Serializable;

/**
 * 保存视频通话中获取到的sessionId
 */
public class JxCallData implements Serializable {

    /**
     * Public and mutable; toString prints it in quotes, or as 'null' when unset.
     */
    public String sessionId;

    public JxCallData(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return "JxCallData{" +
                "sessionId='" + sessionId + '\'' +
                '}';
    }
}
