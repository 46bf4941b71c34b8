// Stand-in for the KuGou music SDK's quick login: through the installed KuGou app, which this build has none of.
package com.zaltatro.common;

import android.content.Context;

import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

public class c {

    /**
     * Returns 0 when the quick login could start; -1: the KuGou app is not installed.
     */
    public int a(Context context, String appId, String appKey) {
        return -1;
    }

    public void a(String quickLoginToken, IKGMusicHttpResp cb) {
        a_2.e().call("loginByQuickToken", cb, "quickLoginToken", quickLoginToken);
    }
}
