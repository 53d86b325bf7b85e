package app.features;

import he.r_2;

import storage.config.LocalStorage;

import app.container.Container;
import app.localization.LocalizationService;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;

import te.p_2;

import collection.util.m_2;
import collection.util.y_2;

public final class WebViewProvider extends m_2 implements p_2 {
    public WebViewProvider(p_2 $function0) {
        super(2);
    }

    @Override
    public Object i(Object container, Object params) {
        Container $this$feature = (Container) container;
        FeatureParams it = (FeatureParams) params;
        WebViewFactory factory = WebViewFactory.INSTANCE;
        r_2 qualifier = r_2.a;
        Object localStorage = ServiceLocator.get($this$feature.resolve(y_2.a(LocalStorage.class), qualifier, new FeatureParams(new Object[0])));
        return factory.i(localStorage, ServiceLocator.get($this$feature.resolve(y_2.a(LocalizationService.class), qualifier, new FeatureParams(new Object[0]))));
    }
}
