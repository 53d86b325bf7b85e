package app.di;

import app.container.Container;
import app.registry.FeatureParams;
import app.zip.ZipAnalytics;

import jh.o0_2;

import rf.h0_2;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;

public final class AnalyticsFactory extends m_2 implements p_2 {

    public static final app.di.AnalyticsFactory Instance = new app.di.AnalyticsFactory();

    public AnalyticsFactory() {
        super(2);
    }

    @Override
    public final Object i(Object p, Object p2) {
        Container it = (Container) p;
        FeatureParams args = (FeatureParams) p2;
        l_2.d(it, "$this$bindProvider");
        l_2.d(args, "it");
        return new ZipAnalytics(h0_2.b(o0_2.b));
    }

}
