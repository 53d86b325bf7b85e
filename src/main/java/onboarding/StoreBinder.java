/*
 * Provider binding for OnboardingPageResolver: each call null-checks its arguments, then returns a
 * new resolver built with the no-argument constructor.
 */
package onboarding;

import app.onboarding.OnboardingPageResolver;
import app.registry.FeatureParams;
import app.container.Container;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreBinder extends Lambda<OnboardingPageResolver> implements Function2<Container, FeatureParams, OnboardingPageResolver> {
    public StoreBinder(Function0 function0) {
        super(2);
    }

    @Override
    public OnboardingPageResolver invoke(Container container, FeatureParams it) {
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        StoreFactory p = StoreFactory.INSTANCE;
        // Nothing is resolved from the container, so each resolution yields a separate resolver
        // instance.
        return new OnboardingPageResolver();
    }
}
