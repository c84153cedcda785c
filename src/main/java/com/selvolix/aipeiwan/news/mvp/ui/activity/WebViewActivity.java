/*
 * Opens the URL passed as the webUrl extra in a CustomWebview, with a back button that finishes
 * the activity and a progress bar. onCreate finds the views first. initData then configures the
 * webview through one builder chain that sets the URL with setCurrentUrl and ends in
 * buildWithLoadUrl. Link clicks reported through the string overload are loaded in this same
 * webview. The inner chrome client drives the progress bar.
 */
package com.selvolix.aipeiwan.news.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.wangjing.androidwebview.CustomWebChromeClient;
import com.wangjing.androidwebview.CustomWebview;
import com.wangjing.androidwebview.ShouldOverrideUrlLoadingInterface;
import com.wangjing.androidwebview.WebviewCallBack;
import com.selvolix.aipeiwan.news.R;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {
	
	private CustomWebview webView;
	private String weburl;
	private ProgressBar progressBar;
	private ImageView ivBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		
		webView = findViewById(R.id.webview);
		progressBar = findViewById(R.id.progressbar);
		ivBack = findViewById(R.id.ivBack);
		ivBack.setOnClickListener(this);
		// Runs after the views are found, since the chrome client reads progressBar once loading
		// starts.
		initData();
	}
	
	private void initData() {
		// getStringExtra gives null when webUrl is absent, and that null is passed to
		// setCurrentUrl unchanged.
		weburl = getIntent().getStringExtra("webUrl");
		webView.setDebug(true).setCurrentUrl(weburl).setDefaultWebViewClient(true).setCustomWebChromeClient(new WebChromeClient()).setWebiewCallBack(new WebviewCallBack() {
			@Override
			public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
				super.onPageStarted(webView, s, bitmap);
			}
			
			@Override
			public void onPageFinished(WebView webView, String s) {
				super.onPageFinished(webView, s);
			}
			
			@Override
			public void onLoadResource(WebView webView, String s) {
				super.onLoadResource(webView, s);
			}
			
			@Override
			public void onProgressChanged(WebView webView, int i) {
				super.onProgressChanged(webView, i);
			}
			
			@Override
			public void onReceivedTitle(WebView webView, String s) {
				super.onReceivedTitle(webView, s);
			}
			
			@Override
			public void shouldInterceptRequest(WebView webView, String s) {
				super.shouldInterceptRequest(webView, s);
			}
			
			@Override
			public void shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
				super.shouldInterceptRequest(webView, webResourceRequest);
			}
		}).setShouldOverrideUrlLoadingInterface(new ShouldOverrideUrlLoadingInterface() {
			// Loads the clicked URL into this activity's own webview and returns true so the
			// default navigation does not also run.
			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String s) {
				WebViewActivity.this.webView.loadUrl(s);
				return true;
			}
			
			// Returning false leaves request-based navigations to the webview's default handling.
			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
				
				return false;
			}
		}).buildWithLoadUrl();
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == ivBack.getId()) {
			finish();
		}
	}
	
	/**
	 * Non-static inner class, so it can reach the activity's progressBar.
	 */
	public class WebChromeClient extends CustomWebChromeClient {
		
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 the bar is hidden; a lower value shows it again if hidden and sets its
			// progress, so a new load after a finished one brings the bar back.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar.getVisibility() == View.GONE) progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}
	
}
