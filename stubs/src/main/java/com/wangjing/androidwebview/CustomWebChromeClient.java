// Stand-in for CustomWebview (com.wangjing.androidwebview): the WebChromeClient that CustomWebview
// installs; it forwards progress and title to the WebviewCallBack.
package com.wangjing.androidwebview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CustomWebChromeClient extends WebChromeClient {
    WebviewCallBack callBack;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (callBack != null) {
            callBack.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (callBack != null) {
            callBack.onReceivedTitle(view, title);
        }
    }
}
