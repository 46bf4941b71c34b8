// Stand-in for the Lechange demo's recording list page (SDK not served): an empty page the app can open.
package com.lechange.demo;

import android.app.Activity;

public class RecordListActivity extends Activity {
}
