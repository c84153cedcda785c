/*
 * Lets a fragment take a back press and answer with a boolean.
 */
package com.selvolix.aipeiwan.circles.interfaces;

/**
 * 描述: 处理fragment的返回事件
 */
public interface IOnBackPressed {
    boolean onBackPressed();
}
