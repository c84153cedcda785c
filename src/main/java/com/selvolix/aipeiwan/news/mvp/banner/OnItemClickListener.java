/*
 * Callback taking the position of the item that was clicked.
 */
package com.selvolix.aipeiwan.news.mvp.banner;

public interface OnItemClickListener {
    /**
     * 监听banner被点击回调
     * @param position
     */
    void onItemClick(int position);
}
