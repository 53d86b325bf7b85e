package app.di.bindings;

import app.container.Container;
import app.registry.FeatureParams;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the container and params only for Intrinsics.checkNotNullParameter; each call returns a new ScheduleItemDetailDecoder
 * from ScheduleDaoFactory.INSTANCE.
 */
public final class ScheduleItemDetailDecoderFactory extends Lambda implements Function2 {
    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(p, "it");
        return ScheduleDaoFactory.INSTANCE.invoke();
    }

    public ScheduleItemDetailDecoderFactory(Function0 factory) {
        super(2);
    }
}
