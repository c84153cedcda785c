// Stand-in for CustomWebview (com.wangjing.androidwebview): a WebView with a fluent setup;
// buildWithLoadUrl() installs the clients (page events to WebviewCallBack, navigation decisions to
// ShouldOverrideUrlLoadingInterface) and loads the current URL.
package com.wangjing.androidwebview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomWebview extends WebView {
    private String currentUrl;
    private boolean defaultWebViewClient;
    private CustomWebChromeClient chromeClient;
    private WebviewCallBack callBack;
    private ShouldOverrideUrlLoadingInterface overrideUrlLoading;

    public CustomWebview(Context context) {
        super(context);
    }

    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebview setDebug(boolean debug) {
        WebView.setWebContentsDebuggingEnabled(debug);
        return this;
    }

    public CustomWebview setCurrentUrl(String url) {
        currentUrl = url;
        return this;
    }

    public CustomWebview setDefaultWebViewClient(boolean useDefault) {
        defaultWebViewClient = useDefault;
        return this;
    }

    public CustomWebview setCustomWebChromeClient(CustomWebChromeClient client) {
        chromeClient = client;
        return this;
    }

    public CustomWebview setWebiewCallBack(WebviewCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public CustomWebview setShouldOverrideUrlLoadingInterface(ShouldOverrideUrlLoadingInterface overrideUrlLoading) {
        this.overrideUrlLoading = overrideUrlLoading;
        return this;
    }

    public CustomWebview buildWithLoadUrl() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        CustomWebChromeClient chrome = chromeClient != null ? chromeClient : new CustomWebChromeClient();
        chrome.callBack = callBack;
        setWebChromeClient(chrome);
        if (defaultWebViewClient) {
            setWebViewClient(new ForwardingClient());
        }
        if (currentUrl != null) {
            loadUrl(currentUrl);
        }
        return this;
    }

    private class ForwardingClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return overrideUrlLoading != null && overrideUrlLoading.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return overrideUrlLoading != null && overrideUrlLoading.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (callBack != null) {
                callBack.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (callBack != null) {
                callBack.onPageFinished(view, url);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if (callBack != null) {
                callBack.onLoadResource(view, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (callBack != null) {
                callBack.shouldInterceptRequest(view, url);
            }
            return null;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (callBack != null) {
                callBack.shouldInterceptRequest(view, request);
            }
            return null;
        }
    }
}
