package app.screens;

import app.analytics.EventParameter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The screen parameters of every screen-view event: "screen_name" and "screen_class". Like the
 * item parameters in app.analytics.EventProviders, each is one shared EventParameter, built on
 * first use, that the providers (AnalyticsTracker) give their own names.
 */
public final class ParameterNames {

    public static final Lazy screenNameParameter = LazyKt.lazy(() -> new EventParameter("screen_name"));

    public static final Lazy screenClassParameter = LazyKt.lazy(() -> new EventParameter("screen_class"));

    public static final EventParameter screenName(final EventParameter.EventParameterCompanion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return (EventParameter) screenNameParameter.getValue();
    }

    public static final EventParameter screenClass(final EventParameter.EventParameterCompanion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return (EventParameter) screenClassParameter.getValue();
    }
}
