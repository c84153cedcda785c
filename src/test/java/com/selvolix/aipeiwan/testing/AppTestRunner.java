package com.selvolix.aipeiwan.testing;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the replacement server: the server starts, and the "aipeiwan.server" setting is made,
 * before the first Application is created; every sandbox shares the one server (its classes and
 * {@link Backend} are loaded outside the sandboxes). Each test's Application is handed to utilcode, as
 * utilcode's own provider does when an app starts on a device, and to ARouter, which keeps the first one
 * it was set up with (on a device each start has one Application). Each test starts as a fresh install:
 * utilcode's SPUtils keeps the preferences it first opened, so they are cleared.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        Backend.server();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(Backend.class)
                .doNotAcquirePackage("com.selvolix.aipeiwan.server")
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Lifecycle.class;
    }

    public static class Lifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(java.lang.reflect.Method method) {
            Utils.init(RuntimeEnvironment.getApplication());
            SPUtils.getInstance().clear();
            try {
                Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, RuntimeEnvironment.getApplication());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
