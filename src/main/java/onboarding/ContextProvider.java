/*
 * Provider that assembles an OnboardingFeature for one onboarding run. Six collaborators are each
 * resolved from the container with the Unit qualifier and no parameters: route controller,
 * feature-initializer resolver, page resolver, condition checker, metrics listener and local
 * storage. The OnboardingContext comes from the caller's params instead. OnboardingModule
 * registers the shared INSTANCE as a provider.
 */
package onboarding;

import app.conditions.ConditionSetChecker;
import feature.initializer.FeatureInitializerResolver;
import app.onboarding.OnboardingPageResolver;
import app.route.RouteController;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.container.Container;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import metrics.MetricsListener;
import com.allevan.core.localstorage.LocalStorage;

public final class ContextProvider extends Lambda<OnboardingFeature> implements Function2<Container, FeatureParams, OnboardingFeature> {
    public static final ContextProvider INSTANCE = new ContextProvider();

    public ContextProvider() {
        super(2);
    }

    @Override
    public OnboardingFeature invoke(Container container, FeatureParams params) {
        Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        // Arguments are resolved left to right in constructor order, and if one resolve or cast
        // throws, no feature is built. The context must be the first value in params. An empty
        // params array throws ArrayIndexOutOfBoundsException, and a value of another type throws
        // ClassCastException.
        return new OnboardingFeature(
                (RouteController) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(
                        RouteController.class), Unit.INSTANCE, new FeatureParams(new Object[0]))),
                (FeatureInitializerResolver) ServiceLocator.unwrap(container.resolve(
                        Reflection.getOrCreateKotlinClass(FeatureInitializerResolver.class),
                        Unit.INSTANCE, new FeatureParams(new Object[0]))),
                (OnboardingPageResolver) ServiceLocator.unwrap(container.resolve(
                        Reflection.getOrCreateKotlinClass(OnboardingPageResolver.class), Unit.INSTANCE,
                        new FeatureParams(new Object[0]))),
                (ConditionSetChecker) ServiceLocator.unwrap(container.resolve(
                        Reflection.getOrCreateKotlinClass(ConditionSetChecker.class),
                        Unit.INSTANCE, new FeatureParams(new Object[0]))),
                (MetricsListener) ServiceLocator.unwrap(container.resolve(
                        Reflection.getOrCreateKotlinClass(MetricsListener.class),
                        Unit.INSTANCE, new FeatureParams(new Object[0]))),
                (LocalStorage) ServiceLocator.unwrap(container.resolve(
                        Reflection.getOrCreateKotlinClass(LocalStorage.class),
                        Unit.INSTANCE, new FeatureParams(new Object[0]))),
                (OnboardingContext) params.values[0]);
    }
}
