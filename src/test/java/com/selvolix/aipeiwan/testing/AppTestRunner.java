package com.selvolix.aipeiwan.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the replacement server: the server starts, and the "aipeiwan.server" setting is made,
 * before the first Application is created; every sandbox shares the one server (its classes and
 * {@link Backend} are loaded outside the sandboxes).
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
}
