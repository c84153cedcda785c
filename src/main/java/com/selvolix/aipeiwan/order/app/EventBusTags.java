/*
 * Empty interface that declares no constants or methods, so implementing or importing it adds
 * nothing.
 */
package com.selvolix.aipeiwan.order.app;

public interface EventBusTags {
}
