package app.links2;

import app.container.Container;

import app.registry.FeatureParams;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;

public final class LinksConfigurationHolderFactory extends m_2 implements p_2 {
    public static final LinksConfigurationHolderFactory instance = new LinksConfigurationHolderFactory();

    public LinksConfigurationHolderFactory() {
        super(2);
    }

    @Override
    public Object i(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams it = (FeatureParams) params;
        l_2.d(container, "$this$bindSingleton");
        l_2.d(it, "it");
        return new LinksConfigurationHolder();
    }
}
