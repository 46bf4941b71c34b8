// Stand-in for the Aliyun IoT router's URL handler interface (SDK not served).
package com.aliyun.iot.aep.component.router;

import android.content.Context;
import android.os.Bundle;

public interface IUrlHandler {
    void onUrlHandle(Context context, String url, Bundle extraBundle, boolean startActForResult, int reqCode);
}
