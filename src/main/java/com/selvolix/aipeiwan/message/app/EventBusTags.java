/*
 * An interface that declares no members.
 */
package com.selvolix.aipeiwan.message.app;

public interface EventBusTags {
}
