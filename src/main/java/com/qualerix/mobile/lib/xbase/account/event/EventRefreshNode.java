/*
 * Event that carries a refresh token together with the IRefreshTokenCallback for that refresh.
 * Both are set through the two-argument constructor or the Lombok setters, and the no-argument
 * constructor leaves them null.
 */
package com.qualerix.mobile.lib.xbase.account.event;

import com.qualerix.mobile.lib.entity.event.device.BaseEvent;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventRefreshNode extends BaseEvent {

    private String refreshToken;

    private IRefreshTokenCallback callback;

    public EventRefreshNode() {
    }

    public EventRefreshNode(String refreshToken, IRefreshTokenCallback callback) {
        this.refreshToken = refreshToken;
        this.callback = callback;
    }
}
