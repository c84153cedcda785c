/*
 * Generic callback that hands over a clicked item of type T together with its position.
 */
package com.selvolix.aipeiwan.message.mvp.ui.view;

public interface OnItemClickListener<T> {
    void onItemClick(T t,int postion);
}
