// Stand-in for the iLifeSmart local-network SDK's result callback (SDK not served).
package com.ilifesmart.ha.webapp.scorpio;

import org.json.JSONObject;

public interface LSNCallback {
    void onFinish(JSONObject result);
}
