/*
 * An AspectJ around-advice that wraps every method annotated with SingleClick and drops calls that
 * arrive too soon after the previous one. It finds the first View among the call's arguments,
 * reads the interval from the annotation, and asks XClickUtil.isFastDoubleClick whether that view
 * was clicked too recently. Only when that check returns false does the original method body run.
 */
package com.selvolix.aipeiwan.core.aop;

import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class SingleClickAspect {

    private static final long DEFAULT_TIME_INTERVAL = 5000;

    @Pointcut("execution(@com.selvolix.aipeiwan.core.aop.SingleClick * *(..))")
    public void methodAnnotated() {
    }


    /**
     * Aspect 支持 JoinPoint（方法方法会织入的代码的信息）、ProceedingJoinPoint、JoinPoint.StaticPart 作为方法的第一个参数
     *
     * JoinPoint 可以获取目标方法响应的注解信息,可以获取方法被调用时传入的参数
     */
    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        // Only the first argument that is a View is used, so a method taking two views is
        // throttled by the first one.
        Object[] args = joinPoint.getArgs();
        View view = null;
        for (Object object: args) {
            if (object instanceof View) {
                view = (View) object;
                break;
            }
        }

        // With no View argument the annotated method is skipped entirely rather than run
        // unthrottled.
        if (view == null) {
            return;
        }

        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();


        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }

        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        // The per-view interval comes from the annotation, for example @SingleClick(500) allows
        // one call every 500 ms, and a suppressed call returns without running the method.
        if (!XClickUtil.isFastDoubleClick(view, singleClick.value())) {
            joinPoint.proceed();
        }

    }
}
