/*
 * Base activity wrapping its context in the language saved under "defaultLanguage", defaulting to
 * Chinese, before attaching it.
 */
package com.smart.lock;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.lock.utils.LanguageType;
import com.smart.lock.utils.LanguageUtil;
import com.smart.lock.utils.SharedPreferenceUtil;

public class MainBaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // The language is applied at attach time, before onCreate runs.
        Context newContext = LanguageUtil.attachBaseContext(newBase, SharedPreferenceUtil.getInstance(newBase)
                .readString("defaultLanguage", LanguageType.CHINESE.getLanguage()));
        super.attachBaseContext(newContext);
    }

}
