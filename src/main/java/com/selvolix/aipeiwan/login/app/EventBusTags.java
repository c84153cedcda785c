package com.selvolix.aipeiwan.login.app;

/**
 * ================================================
 * 用于规范 {@link EventBus#post(Object)} 和 {@link org.simple.eventbus.Subscriber#tag()} 中的 {@code tag}
 * 通过约束 {@code tag}, 避免因 {@code tag} 的值不一致或混乱, 导致某个事件对于某特定 {@code Subscriber} 失效
 */
public interface EventBusTags {
}
