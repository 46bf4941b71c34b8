package com.belderix.sytenia.aep.living.page.ilopmain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sytenia.smarthome.R;

import library.net.retrofit.contract.NetContract;

/**
 * Web page of the service tab, shown by SecondFragment's pager instead of its native layout for
 * projects of type "0". Links open inside the page.
 */
public class SecondWebTabFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.second_web_fragment, container, false);
        WebView webView = view.findViewById(R.id.second_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(NetContract.getBaseUrl());
        return view;
    }
}
