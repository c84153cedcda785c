// Stand-in for CustomWebview (com.wangjing.androidwebview): page events forwarded by CustomWebview;
// override what is needed.
package com.wangjing.androidwebview;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebviewCallBack {
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView webView, String url) {
    }

    public void onLoadResource(WebView webView, String url) {
    }

    public void onProgressChanged(WebView webView, int newProgress) {
    }

    public void onReceivedTitle(WebView webView, String title) {
    }

    public void shouldInterceptRequest(WebView webView, String url) {
    }

    public void shouldInterceptRequest(WebView webView, WebResourceRequest request) {
    }
}
