// Stand-in for the Aliyun React-Native panel activity (SDK not served; the app only names its class).
package com.aliyun.alink.page.rn;

import android.app.Activity;

public class RNActivity extends Activity {
}
