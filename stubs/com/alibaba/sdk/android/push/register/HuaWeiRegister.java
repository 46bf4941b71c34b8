// Stand-in for the Aliyun push SDK's Huawei auxiliary channel (a plain stand-in: there is no vendor channel here).
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class HuaWeiRegister {
    public static boolean registered;

    public static void register(Context context) {
        registered = true;
    }
}
