package app.pelvalia.feature;

import elvetix.ElvetixProviderImpl;

import inject.Container;

import app.registry.FeatureParams;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;

/**
 * Each call returns a new ElvetixProviderImpl and caches nothing. The arguments are only passed to
 * l_2.d.
 */
public final class ProviderBinder extends m_2 implements p_2 {
    public static final ProviderBinder INSTANCE = new ProviderBinder();

    public ProviderBinder() {
        super(2);
    }

    @Override
    public Object i(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams it = (FeatureParams) o1;
        l_2.d(container, "$this$bindProvider");
        l_2.d(it, "it");
        return new ElvetixProviderImpl();
    }
}
