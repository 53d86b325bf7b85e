package app.di.bindings;

import app.container.Container;
import app.registry.FeatureParams;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Uses container and params only for Intrinsics.checkNotNullParameter and returns a new ScheduleFeatureDecoder from
 * SessionStoreFactory.INSTANCE on each call.
 */
public final class SessionBindingFactory extends Lambda implements Function2 {
    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(p, "it");
        return SessionStoreFactory.INSTANCE.invoke();
    }

    public SessionBindingFactory(Function0 factory) {
        super(2);
    }
}
