/*
 * Binding that creates an OnboardingFeatureInitializer. It resolves a Container from the given
 * container and passes it to FeatureInitializerFactory, so the initializer receives a container to
 * resolve from. OnboardingModule hands it to FragmentUtils.bindFeatureProvider under the
 * initializer's feature key.
 */
package onboarding;

import com.allevan.lorroren.onboarding.initializers.OnboardingFeatureInitializer;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.container.Container;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FeatureInitializerBinder extends Lambda<OnboardingFeatureInitializer> implements Function2<Container, FeatureParams, OnboardingFeatureInitializer> {
    public FeatureInitializerBinder(Function1 function1) {
        super(2);
    }

    @Override
    public OnboardingFeatureInitializer invoke(Container container, FeatureParams it) {
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        FeatureInitializerFactory p = FeatureInitializerFactory.INSTANCE;
        // The Container is looked up through the receiver itself, with the Unit qualifier and no
        // params, rather than being passed on directly.
        return p.invoke((Container) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(Container.class), Unit.INSTANCE, new FeatureParams(new Object[0]))));
    }
}
