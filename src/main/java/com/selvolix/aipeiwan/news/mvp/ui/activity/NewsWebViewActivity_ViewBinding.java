/*
 * Binds the activity's newsWebView field to the WebView with id newsWebView, searching the decor
 * view unless another source view is given, and nulls the field again on unbind;
 * findRequiredViewAsType throws if the view is missing or of another type.
 */
package com.selvolix.aipeiwan.news.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvolix.aipeiwan.news.R;

public class NewsWebViewActivity_ViewBinding implements Unbinder {
  private NewsWebViewActivity target;

  @UiThread
  public NewsWebViewActivity_ViewBinding(NewsWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsWebViewActivity_ViewBinding(NewsWebViewActivity target, View source) {
    this.target = target;

    target.newsWebView = Utils.findRequiredViewAsType(source, R.id.newsWebView, "field 'newsWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsWebViewActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsWebView = null;
  }
}
