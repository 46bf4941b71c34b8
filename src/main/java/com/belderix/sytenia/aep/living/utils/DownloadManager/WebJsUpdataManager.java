package com.belderix.sytenia.aep.living.utils.DownloadManager;

import android.content.Context;

import com.belderix.sytenia.aep.living.utils.logtofile.FileUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

import library.net.retrofit.contract.NetContract;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The web package (webjsbridge) on the server: its version info (the server's webjsbridge/version.js,
 * the same file the unpacked package holds locally) and removal of downloaded zips.
 */
public class WebJsUpdataManager {
    private static final String TAG = "WebJsUpdataManager";
    private final Context mContext;

    private final FileFilter zipFilter = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return file.getName().toLowerCase().endsWith(".zip");
        }
    };

    public WebJsUpdataManager(Context context) {
        mContext = context;
    }

    /** Fetches the version info ({"version":..,"url":..}) and hands its text to the callback. */
    public void getwebjsbridgeinfo(final getwebjsbridgeresult result) {
        Request request = new Request.Builder().url(NetContract.getBGBaseUrl() + "webjsbridge/version.js").build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i(TAG, "getwebjsbridgeinfo fail:" + e.getMessage());
                result.getfaild(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    result.getsuccess(body);
                } else {
                    result.getfaild(response.code(), body);
                }
            }
        });
    }

    /** Deletes the downloaded zips in dir. */
    public void deletezipfile(String dir) {
        File[] files = new File(dir).listFiles(zipFilter);
        if (files != null) {
            for (File file : files) {
                FileUtils.delete(file);
            }
        }
    }
}
