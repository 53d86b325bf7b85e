package app.screens;

import he.r_2;

import app.binding.BindingKind;

import app.container.Container;

import app.di.ComponentModule;

import app.registry.ComponentRegistrar;

import analytics.AnalyticsTracker;

import collection.util.l_2;
import collection.util.y_2;

import metrics.MetricNameRegistry;
import metrics.MetricsListener;

public final class ScreenModule implements ComponentModule {

    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        l_2.d(registrar, "registrar");
        // All three bindings are SINGLETON under r_2.a. MetricsListener is served by a
        // MetricsDispatcher built from the container's Set, so resolving it needs a Set binding.
        registrar.registerProvider(y_2.a(MetricsListener.class), BindingKind.SINGLETON, r_2.a, new SetScreenProvider(SetScreenFactory.instance));
        registrar.registerProvider(y_2.a(MetricNameRegistry.class), BindingKind.SINGLETON, r_2.a, new ScreenFactoryProvider(ScreenFactory.instance));
        registrar.registerProvider(y_2.a(AnalyticsTracker.class), BindingKind.SINGLETON, r_2.a, new CollectionScreenProvider(CollectionScreenFactory.instance));
    }
}
