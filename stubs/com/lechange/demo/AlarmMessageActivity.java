// Stand-in for the Lechange demo's alarm-message page (SDK not served): an empty page the app can open.
package com.lechange.demo;

import android.app.Activity;

public class AlarmMessageActivity extends Activity {
}
