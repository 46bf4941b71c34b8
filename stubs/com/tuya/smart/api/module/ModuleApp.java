// Stand-in for the Tuya SDK's module entry that routes targets and takes events (SDK not served).
package com.tuya.smart.api.module;

import android.content.Context;
import android.os.Bundle;

public abstract class ModuleApp {
    public abstract void route(Context context, String target, Bundle params, int requestCode);

    public void invokeEvent(String event, Bundle data) {
    }
}
