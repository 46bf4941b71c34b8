// Stand-in for the Tuya SDK's message-center media model marker (SDK not served).
package com.tuya.smart.ipc.messagecenter.model;

public interface IMediaPlayerModel {
}
