// Stand-in for the Tuya SDK's message-center audio view (SDK not served).
package com.tuya.smart.ipc.messagecenter.view;

import java.util.Map;

public interface ICameraAudioView {
    void a();

    void b();

    void a(Map<String, Long> progress);

    void finishActivity();
}
