/*
 * Registers four singleton bindings for screen metrics and analytics. MetricsListener is served by
 * a MetricsDispatcher built from the container's Set binding. MetricNameRegistry and
 * AnalyticsTracker are built with no dependencies. KibaAnalytics wraps the AnalyticsTracker it
 * gets from the container.
 */
package app.screens;

import kotlin.Unit;

import binding.BindingKind;

import app.container.Container;

import app.di.ComponentModule;

import app.registry.ComponentRegistrar;

import analytics.AnalyticsTracker;
import app.analytics.KibaAnalytics;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import metrics.MetricNameRegistry;
import metrics.MetricsListener;

public final class ScreenModule implements ComponentModule {

    @Override
    public void setResolver(Container container) {
        // Resolver handling comes from the interface default; the module keeps no state.
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Requests for MetricsListener receive a MetricsDispatcher, because SetScreenFactory
        // constructs that type.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(MetricsListener.class), BindingKind.SINGLETON, Unit.INSTANCE, new SetScreenProvider(SetScreenFactory.instance));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(MetricNameRegistry.class), BindingKind.SINGLETON, Unit.INSTANCE, new ScreenFactoryProvider(ScreenFactory.instance));
        // KibaAnalytics, registered next, looks this binding up with container.get, Unit.INSTANCE
        // and an empty FeatureParams.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), BindingKind.SINGLETON, Unit.INSTANCE, new CollectionScreenProvider(CollectionScreenFactory.instance));
        // The analytics KibaApplication initializes at start, on the AnalyticsTracker above.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(KibaAnalytics.class), BindingKind.SINGLETON, Unit.INSTANCE, (container, it) ->
                new KibaAnalytics((AnalyticsTracker) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), Unit.INSTANCE, new FeatureParams()))));
    }
}
