package app.pelvalia.feature;

import elvetix.ElvetixProviderImpl;

import app.container.Container;

import app.registry.FeatureParams;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each call returns a new ElvetixProviderImpl and caches nothing. The arguments are only passed to
 * Intrinsics.checkNotNullParameter.
 */
public final class ProviderBinder extends Lambda implements Function2 {
    public static final ProviderBinder INSTANCE = new ProviderBinder();

    public ProviderBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams it = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ElvetixProviderImpl();
    }
}
