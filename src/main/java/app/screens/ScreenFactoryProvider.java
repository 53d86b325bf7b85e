package app.screens;

import app.registry.FeatureParams;

import app.container.Container;

import te.a_2;
import te.p_2;

import collection.util.l_2;
import collection.util.m_2;

public final class ScreenFactoryProvider extends m_2 implements p_2 {
    public ScreenFactoryProvider(a_2 factory) {
        super(2);
    }

    @Override
    public Object i(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams it = (FeatureParams) params;
        l_2.d(container, "$this$null");
        l_2.d(it, "it");
        // Neither the container nor params feed the result. Each call yields a fresh
        // MetricNameRegistry from ScreenFactory.
        return ScreenFactory.instance.b();
    }
}
