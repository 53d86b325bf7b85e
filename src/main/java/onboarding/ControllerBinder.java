/*
 * Provider binding for OnboardingActionHandler. On each call it resolves a RouteController,
 * ConditionSetChecker, MetricsListener and LayoutController from the container. It hands them to
 * ControllerFactory, which builds a ConcreteOnboardingPageActionHandler. OnboardingModule
 * registers it with the PROVIDER binding kind under the Unit qualifier.
 */
package onboarding;

import app.conditions.ConditionSetChecker;
import app.layout3.LayoutController;
import app.onboarding.OnboardingActionHandler;
import app.route.RouteController;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.container.Container;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import metrics.MetricsListener;

public final class ControllerBinder extends Lambda<OnboardingActionHandler> implements Function2<Container, FeatureParams, OnboardingActionHandler> {
    public ControllerBinder(Function4 function) {
        super(2);
    }

    @Override
    public OnboardingActionHandler invoke(Container container, FeatureParams it) {
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        ControllerFactory p = ControllerFactory.INSTANCE;
        // The four dependencies are resolved in the order the handler constructor takes them, each
        // with the Unit qualifier and empty params. The caller's params are checked for null but
        // not passed on, so every handler gets the container's default bindings.
        return p.invoke(
                (RouteController) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(RouteController.class), Unit.INSTANCE, new FeatureParams(new Object[0]))),
                (ConditionSetChecker) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(ConditionSetChecker.class), Unit.INSTANCE, new FeatureParams(new Object[0]))),
                (MetricsListener) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(MetricsListener.class), Unit.INSTANCE, new FeatureParams(new Object[0]))),
                (LayoutController) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(LayoutController.class), Unit.INSTANCE, new FeatureParams(new Object[0]))));
    }
}
