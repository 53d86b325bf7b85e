package app.di;

import app.container.Container;
import app.image.empty.EmptyImageLoader;
import app.registry.FeatureParams;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;

/**
 * Fallback ImageLoader provider used when ServicesModule has no context; one shared factory
 * instance.
 */
public final class EmptyServiceFactory extends m_2 implements p_2 {

    public static final EmptyServiceFactory Instance = new EmptyServiceFactory();

    public EmptyServiceFactory() {
        super(2);
    }

    @Override
    public final Object i(Object receiver, Object params) {
        Container it = (Container) receiver;
        FeatureParams args = (FeatureParams) params;
        l_2.d(it, "$this$bindProvider");
        l_2.d(args, "it");
        return new EmptyImageLoader();
    }

}
