/*
 * A two-argument function the registrar calls with a container and feature params to create the
 * WebViewFeature. It resolves LocalStorage and then LocalizationService from the container, each
 * with Unit as the qualifier and fresh empty params. It unwraps both through ServiceLocator and
 * passes them, in that order, to WebViewFactory.INSTANCE.
 */
package app.features;

import kotlin.Unit;

import com.allevan.core.localstorage.LocalStorage;

import app.container.Container;
import app.localization.LocalizationService;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class WebViewProvider extends Lambda implements Function2 {
    public WebViewProvider(Function2 $function0) {
        super(2);
    }

    @Override
    public Object invoke(Object container, Object params) {
        Container $this$feature = (Container) container;
        FeatureParams it = (FeatureParams) params;
        WebViewFactory factory = WebViewFactory.INSTANCE;
        Unit qualifier = Unit.INSTANCE;
        // The two services are resolved one after the other, and storage is first because the
        // factory takes it as its first argument.
        Object localStorage = ServiceLocator.unwrap($this$feature.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), qualifier, new FeatureParams(new Object[0])));
        return factory.invoke(localStorage, ServiceLocator.unwrap($this$feature.resolve(Reflection.getOrCreateKotlinClass(LocalizationService.class), qualifier, new FeatureParams(new Object[0]))));
    }
}
