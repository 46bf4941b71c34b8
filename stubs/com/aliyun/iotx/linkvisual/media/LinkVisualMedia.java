// Stand-in for the Aliyun LinkVisual media SDK entry (camera devices are not rebuilt): records pre-connect requests.
package com.aliyun.iotx.linkvisual.media;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LinkVisualMedia {
    private static final LinkVisualMedia INSTANCE = new LinkVisualMedia();
    public final List<String> preConnected = new CopyOnWriteArrayList<>();

    public static LinkVisualMedia getInstance() {
        return INSTANCE;
    }

    public void preConnectByIotId(String iotId, int streamType) {
        preConnected.add(iotId + "#" + streamType);
    }
}
