// Stand-in for the Tuya SDK's camera message record (SDK not served).
package com.tuya.smart.ipc.messagecenter.bean;

public class CameraMessageBean {
    public String id;
    public String msgTitle;
    public String msgContent;
    public String[] attachPics;
    public String[] attachVideos;
    public String[] attachAudios;

    public String[] getAttachPics() {
        return attachPics;
    }

    public String[] getAttachVideos() {
        return attachVideos;
    }

    public String[] getAttachAudios() {
        return attachAudios;
    }
}
