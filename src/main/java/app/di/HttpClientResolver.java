package app.di;

import app.container.Container;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;

import he.r_2;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

public final class HttpClientResolver extends m_2 implements p_2 {

    public HttpClientResolver(te.l_2 factory) {
        super(2);
    }

    @Override
    public final Object i(Object p, Object p2) {
        Container it = (Container) p;
        FeatureParams args = (FeatureParams) p2;
        l_2.d(it, "$this$null");
        l_2.d(args, "it");
        // Resolves the hi.y_2 binding with empty params and wraps it in a new OkHttpClientImpl on
        // every call.
        return app.di.HttpClientFactory.Instance.j(ServiceLocator.unwrap(it.get(y_2.a(hi.y_2.class), r_2.a, new FeatureParams(new Object[]{}))));
    }

}
