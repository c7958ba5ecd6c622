/*
 * Loads one URL into a WebView and hides a progress bar once the page has finished. The URL comes
 * in through the fragment arguments: newInstance stores it under URL_KEY, and onFragmentReady
 * reads it back once the view exists.
 */
package com.brimelio.homeinsurance.fragments.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.retail.android.R;

/**
 * Shows one web page (help pages, subscription terms) inside the app.
 */
public class WebViewFragment extends BaseFragment {

    public static final String TAG = "WebViewFragment";
    private static final String URL_KEY = "url";

    /**
     * The URL goes into the arguments bundle rather than a field, because the framework keeps a
     * fragment's arguments when it recreates the fragment.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected void onFragmentReady() {
        View root = getView();
        WebView webView = root.findViewById(R.id.web_view);
        ProgressBar progressBar = root.findViewById(R.id.web_view_progress);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so onPageFinished is already in place for the first
        // page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // findViewById returns null when the layout has no such view; the page still loads
                // in that case, with nothing to hide.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // With no arguments or no URL, nothing is loaded and the WebView stays blank.
        String url = getArguments() != null ? getArguments().getString(URL_KEY) : null;
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
