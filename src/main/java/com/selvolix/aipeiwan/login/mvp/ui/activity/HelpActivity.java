/*
 * Shows either the user agreement or the privacy agreement as plain text read from a bundled
 * asset. onCreate binds the views, configures the WebView and reads the integer extra type, which
 * defaults to 1, then picks the title from it. getTxt uses the same type to choose the asset file,
 * so type must be set before getTxt runs. The back image closes the screen through onClick.
 */
package com.selvolix.aipeiwan.login.mvp.ui.activity;

import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvolix.aipeiwan.login.R;

import java.io.IOException;
import java.io.InputStream;

public class HelpActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * A value of 1 selects the user agreement title and help.txt; any other value selects the
     * privacy title and ys.txt.
     */
    int type;
    WebView newsWebView;
    TextView tv_content;
    private String content;
    TextView tvtitle;
    ImageView ivback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ivback = (ImageView) findViewById(R.id.ivBack);
        ivback.setOnClickListener(this);
        newsWebView = (WebView) findViewById(R.id.newsWebView);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tvtitle = (TextView) findViewById(R.id.tvTitle);
        setDefaultWebSettings(newsWebView);
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            tvtitle.setText("用户协议");
        } else {
            tvtitle.setText("隐私协议");
        }


        String x = getTxt();
        tv_content.setText(x);

    }

    /**
     * Opens the asset in buffered access mode, sizes the buffer from available(), fills it with
     * one read and decodes the bytes as GBK. On IOException the trace is printed and the initial
     * result is returned, so the text view is still set and no error is shown.
     */
    private String getTxt() {
        String result = "";
        try {

            AssetManager manager = getResources().getAssets();
            InputStream input = manager.open(type == 1?"help.txt":"ys.txt", AssetManager.ACCESS_BUFFER);
            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            result = new String(buffer, "GBK");
            input.close();
        } catch (IOException e) {
            e.printStackTrace();

        }

        return result;
    }

    /**
     * Allows mixed content on API 21 and above, then picks the default zoom from screen density:
     * 240 dpi gives FAR, 160 gives MEDIUM, and any other value, such as 320 or 480, gives CLOSE.
     */
    public void setDefaultWebSettings(WebView mWebView) {
        //设置webview
        WebSettings webSetting = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        int mDensity = getResources().getDisplayMetrics().densityDpi;
        if (mDensity == 240) {
            mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
    }


    private static final void removeJavascriptInterfaces(WebView view) {
        try {
            if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 17) {
                view.removeJavascriptInterface("searchBoxJavaBridge_");
                view.removeJavascriptInterface("accessibility");
                view.removeJavascriptInterface("accessibilityTraversal");
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }
}
