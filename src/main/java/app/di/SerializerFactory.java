package app.di;

import app.container.Container;
import app.registry.FeatureParams;

import hi.y_2;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;

public final class SerializerFactory extends m_2 implements p_2 {

    public static final app.di.SerializerFactory Instance = new app.di.SerializerFactory();

    public SerializerFactory() {
        super(2);
    }

    /**
     * Builds a fresh hi.y_2 on each request; the factory holds no state, so the single Instance is
     * shared.
     */
    @Override
    public final Object i(Object receiver, Object params) {
        Container it = (Container) receiver;
        FeatureParams args = (FeatureParams) params;
        l_2.d(it, "$this$bindProvider");
        l_2.d(args, "it");
        return new y_2();
    }

}
