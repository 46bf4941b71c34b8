/*
 * Event carrying whether an auth attempt succeeded and which auth type it used. Both values are
 * set at construction and can be changed later through the setters.
 */
package com.qualerix.mobile.lib.entity.event.media;

import com.qualerix.mobile.lib.entity.event.device.BaseEvent;

public class EventQQAuthState extends BaseEvent {
    private boolean isAuthSuccess;
    private String  authType;
    
    public EventQQAuthState(boolean isAuthSuccess, String authType){
        this.isAuthSuccess = isAuthSuccess;
        this.authType = authType;
    }
    
    public String getAuthType() {
        return authType;
    }

    public boolean isAuthSuccess() {
        return isAuthSuccess;
    }

    /**
     * Pairs with isAuthSuccess() to form the boolean bean property authSuccess.
     */
    public void setAuthSuccess(boolean authSuccess) {
        isAuthSuccess = authSuccess;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }   
}
