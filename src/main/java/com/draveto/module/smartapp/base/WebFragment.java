/*
 * Shows a web page in a WebView that it creates in code rather than from a layout.
 */
package com.draveto.module.smartapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Shows the page handed to it under "extra_data".
 */
public class WebFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is built and loads its address each time the view is created, so
        // recreating the screen loads the address again.
        WebView webView = new WebView(requireContext());
        webView.loadUrl(requireArguments().getString("extra_data"));
        return webView;
    }
}
