package com.valderex.sunannasai;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.util.ArrayList;

/**
 * Robolectric leaves every kotlin.* class to the system class loader, outside its sandbox, so the
 * forwarders of package kotlin.io.path could not take the sandbox's views. This runner loads them
 * in the sandbox, as the app's own classes are.
 */
public class KotlinSandboxTestRunner extends RobolectricTestRunner {

    /**
     * shouldAcquire matches by prefix, so classes whose names begin with this one are loaded in
     * the sandbox too.
     */
    private static final String FORWARDERS = "kotlin.io.path.LinkFollowingExternalSyntheticApiModelOutline0";

    public KotlinSandboxTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Naming the class also keeps this configuration's sandbox apart from the default one.
        InstrumentationConfiguration.Builder builder =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                        .addInstrumentedClass(FORWARDERS);
        // Built directly instead of through the builder so that shouldAcquire can be overridden.
        // Every builder field is passed on, so nothing from the default configuration is lost.
        return new InstrumentationConfiguration(builder.classNameTranslations, builder.interceptedMethods,
                new ArrayList<>(builder.instrumentedPackages), builder.instrumentedClasses,
                builder.classesToNotAcquire, builder.packagesToNotAcquire, builder.classesToNotInstrument,
                builder.packagesToNotInstrument, builder.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                // Acquiring a class loads it with the sandbox loader. All other names are decided
                // as before.
                return name.startsWith(FORWARDERS) || super.shouldAcquire(name);
            }
        };
    }
}
