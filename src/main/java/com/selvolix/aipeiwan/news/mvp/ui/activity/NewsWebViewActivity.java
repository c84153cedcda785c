/*
 * Shows one news item in a WebView by building a detail URL from userId, token and newsId and
 * loading it. The three values first come from the autowired Intent extras. parseIntent then
 * overwrites them from a bundle under news_detail_bundle_key when one is present. initData parses,
 * then configures the WebView, which also performs the first load. onNewIntent reparses the new
 * Intent and reloads the same view.
 */
package com.selvolix.aipeiwan.news.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.news.R;
import com.selvolix.aipeiwan.news.R2;

public class NewsWebViewActivity extends BaseAipeiwanActivity {


    @BindView(R2.id.newsWebView)
    WebView newsWebView;

    String PLATFORM = "1";

    @Autowired(name = "userId")
    String userId;

    @Autowired(name = "token")
    String token;

    @Autowired(name = "newsId")
    String newsId;

    /**
     * Fields change only if the new Intent carries the bundle; otherwise the previous values are
     * loaded again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        loadNews();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_news_detail_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        parseIntent(getIntent());
        initWebView();
    }


    private void initWebView() {
        setDefaultWebSettings(newsWebView);
        loadNews();
    }

    /**
     * Each value is percent-encoded so characters such as & or = cannot break the query, and a
     * null value gives an empty parameter, e.g. a null newsId yields newsId=&device=1.
     */
    private void loadNews() {
        newsWebView.loadUrl(
                String.format("https://app-host.example/inforDetail?userid=%1$s&token=%2$s&newsId=%3$s&device=1",
                        encodeParam(userId),
                        encodeParam(token),
                        encodeParam(newsId)));
    }

    private static String encodeParam(String value) {
        return value == null ? "" : Uri.encode(value);
    }

    /**
     * When the bundle exists all three fields are replaced, so a key missing from it sets that
     * field to null even if an extra had filled it.
     */
    private void parseIntent(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("news_detail_bundle_key");
            if (bundle != null) {
                userId = bundle.getString("userId");
                token = bundle.getString("token");
                newsId = bundle.getString("newsId");
            }
        }
    }


    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Public and static, so it configures any WebView without needing an activity instance.
     */
    public static void setDefaultWebSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 设置加载进来的页面自适应手机屏幕
        settings.setLoadWithOverviewMode(true);
        // 设置webview推荐使用的窗口，使html界面自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setTextZoom(100);
        // 1024 * 1024 * 10 = 10,485,760 bytes, a 10 MiB cache limit.
        settings.setAppCacheMaxSize(1024 * 1024 * 10);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(PathUtils.getExternalAppCachePath());
        settings.setAllowFileAccess(true);
        settings.setSavePassword(false);
        String userAgent = settings.getUserAgentString();
        // The app's version name is appended to the default agent as aipeiwanApp/ plus the
        // version, so every request from this WebView carries it.
        settings.setUserAgentString(userAgent + " aipeiwanApp/" + AppUtils.getAppVersionName());
        removeJavascriptInterfaces(webView);
        settings.setLoadsImagesAutomatically(true);
    }

    private static final void removeJavascriptInterfaces(WebView webView) {
        try {
            // Removal runs only on API 11 through 16; any throwable is printed and swallowed so
            // the remaining settings still apply.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }


}
