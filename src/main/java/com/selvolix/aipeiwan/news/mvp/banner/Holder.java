/*
 * Binds one piece of data of type T to a given view.
 */
package com.selvolix.aipeiwan.news.mvp.banner;

import android.view.View;

public interface Holder<T> {

    void getItemView(View view, T data);
}
