package com.example.cloudtalk.views.fragments;

import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the intercom screens: the screen's context and its UI handler.
 */
public abstract class BaseCloudActivity extends AppCompatActivity {
    protected Context context;
    protected Handler handler;

    protected abstract void initView();

    protected abstract void initData();
}
