/*
 * Four popup-menu callbacks (collect, copy, translate and hide translation), each given the
 * clicked position.
 */
package com.selvolix.aipeiwan.circles.interfaces;

public interface OnItemClickPopupMenuListener {
    void onItemClickCollection(int pos);

    void onItemClickCopy(int pos);

    void onItemClickTranslation(int pos);

    void onItemClickHideTranslation(int pos);
}
