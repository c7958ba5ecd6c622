/*
 * Base binding type for the web view fragment layout. It exposes the WebView as a final field,
 * which the Impl subclass fills with the view it found by mapping.
 */
package uk.co.elnero.android.core_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the web view fragment layout: the WebView that shows the page.
 */
public abstract class WebViewFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.webkit.WebView webView;

    protected WebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
