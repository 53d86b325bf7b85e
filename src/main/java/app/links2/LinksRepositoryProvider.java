package app.links2;

import he.r_2;

import java.util.Arrays;

import app.registry.FeatureParams;

import app.locator.ServiceLocator;

import app.container.Container;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

public final class LinksRepositoryProvider extends m_2 implements p_2 {
    public LinksRepositoryProvider(te.l_2 factory) {
        super(2);
    }

    @Override
    public Object i(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams it = (FeatureParams) params;
        l_2.d(container, "$this$null");
        l_2.d(it, "it");
        // Resolves the same way as LinksServiceProvider: the holder comes from the container with
        // empty FeatureParams, and the incoming params are dropped.
        return LinksRepositoryFactory.instance.j(ServiceLocator.locate(container.resolve(y_2.a(LinksConfigurationHolder.class), r_2.a, new FeatureParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
