/*
 * Marks a method whose repeat calls, arriving closer together than the given milliseconds, should
 * be ignored.
 */
package com.selvolix.aipeiwan.core.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {
    /**
     *
     * 最快连续点击事件的间隔
     * 默认间隔 1s
     *
     */
    long value() default 1000;
}
