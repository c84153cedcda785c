/*
 * Two callbacks for a like or comment tap, each carrying the item position.
 */
package com.selvolix.aipeiwan.circles.interfaces;

/**
 * 描述: 动态评论点赞回调
 */
public interface OnPraiseOrCommentClickListener {
    void onPraiseClick(final int pos);

    void onCommentClick(final int pos);
}
