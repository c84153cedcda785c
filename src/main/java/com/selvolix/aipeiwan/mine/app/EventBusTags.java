/*
 * Empty interface that declares no constants or methods.
 */
package com.selvolix.aipeiwan.mine.app;

public interface EventBusTags {
}
