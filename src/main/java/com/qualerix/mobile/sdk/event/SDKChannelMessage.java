/*
 * Channel message handed to SDK users: the receiving and sending devices, the message and request
 * ids, the topic, the text body and an expiry time kept as a string. Lombok adds the accessors, a
 * builder and both constructors.
 */
package com.qualerix.mobile.sdk.event;

import com.qualerix.mobile.lib.entity.bean.channel.ChannelDeviceBean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SDKChannelMessage {

    private ChannelDeviceBean receiveDevice;

    private ChannelDeviceBean sourceDevice;

    private String messageId;

    private String reqId;

    private String topic;

    private String text;

    private String expireTime;
}
