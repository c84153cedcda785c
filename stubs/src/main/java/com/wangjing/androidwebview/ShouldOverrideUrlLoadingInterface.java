// Stand-in for CustomWebview (com.wangjing.androidwebview): decides whether a navigation is handled
// by the app (true) or loaded by the WebView (false).
package com.wangjing.androidwebview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface ShouldOverrideUrlLoadingInterface {
    boolean shouldOverrideUrlLoading(WebView webView, String url);

    boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request);
}
