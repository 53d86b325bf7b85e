/*
 * Function-reference object for the four-argument ConcreteOnboardingPageActionHandler constructor.
 * ControllerBinder calls its shared INSTANCE with the resolved dependencies. The untyped Function4
 * entry casts its arguments and forwards them to the typed invoke.
 */
package onboarding;

import app.conditions.ConditionSetChecker;
import app.layout3.LayoutController;
import app.onboarding.ConcreteOnboardingPageActionHandler;
import app.route.RouteController;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import metrics.MetricsListener;

public final class ControllerFactory extends FunctionReferenceImpl implements Function4 {
    public static final ControllerFactory INSTANCE = new ControllerFactory();

    public ControllerFactory() {
        super(4, ConcreteOnboardingPageActionHandler.class, "<init>", "<init>(Lcom/allevan/lorroren/navigation/route/RouteController;Lcom/allevan/core/conditions/conditionchecker/ConditionChecker;Lcom/allevan/core/metrics/service/MetricsService;Lcom/allevan/core/location/service/LocationService;)V", 0);
    }

    /**
     * Only the route controller is null-checked here; the checker, metrics listener and layout
     * controller reach the handler constructor as given. Each call builds a new handler.
     */
    public ConcreteOnboardingPageActionHandler invoke(RouteController routeController, ConditionSetChecker conditionHandler, MetricsListener metricsListener, LayoutController layoutListener) {
        Intrinsics.checkNotNullParameter(routeController, "p0");
        return new ConcreteOnboardingPageActionHandler(routeController, conditionHandler, metricsListener, layoutListener);
    }

    /**
     * The untyped entry the function interface is called through: the same as the typed invoke.
     */
    @Override
    public Object invoke(Object route, Object checker, Object metrics, Object layout) {
        // An argument of the wrong type throws ClassCastException here, before the typed invoke
        // runs.
        return invoke((RouteController) route, (ConditionSetChecker) checker, (MetricsListener) metrics, (LayoutController) layout);
    }
}
