// Stand-in for the Aliyun IoT SDK's activity base class (SDK not served): a plain AppCompatActivity.
package com.aliyun.iot.aep.sdk.framework;

import androidx.appcompat.app.AppCompatActivity;

public class AActivity extends AppCompatActivity {
}
