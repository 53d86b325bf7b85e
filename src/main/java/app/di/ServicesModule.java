package app.di;

import android.content.Context;

import app.binding.BindingKind;
import app.container.Container;
import app.http.HTTPClient;
import app.image.ImageLoader;
import app.image.ImageLoaderImpl;
import app.registry.ComponentRegistrar;
import app.registry.FeatureParams;
import app.zip.Unzipper;

import he.r_2;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

public final class ServicesModule implements ComponentModule {
    public final Context context;
    public ServicesModule(Context context) {
        this.context = context;
    }

    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar componentRegistrar) {
        // Every binding in this module uses the PROVIDER kind.
        final BindingKind provider = BindingKind.PROVIDER;
        l_2.d(componentRegistrar, "registrar");
        p_2 imageLoaderFactory;
        if (this.context != null) {
            final class ApplicationContextFactory extends m_2 implements p_2 {
                public ApplicationContextFactory() {
                    super(2);
                }

                @Override
                public Object i(Object receiver, Object params) {
                    Container container = (Container) receiver;
                    FeatureParams featureParams = (FeatureParams) params;
                    l_2.d(container, "$this$bindProvider");
                    l_2.d(featureParams, "it");
                    // Hands out the application context rather than the stored one, so the bound
                    // Context lives as long as the app.
                    Context applicationContext = ServicesModule.this.context.getApplicationContext();
                    l_2.c(applicationContext, "context.applicationContext");
                    return applicationContext;
                }
            }
            // Context is bound only when a context was given; without one there is no Context
            // binding at all.
            componentRegistrar.registerProvider(y_2.a(Context.class), provider, r_2.a, new ApplicationContextFactory());

            final class ImageLoaderFactory extends m_2 implements p_2 {
                public ImageLoaderFactory() {
                    super(2);
                }

                @Override
                public Object i(Object receiver, Object params) {
                    Container container = (Container) receiver;
                    FeatureParams featureParams = (FeatureParams) params;
                    l_2.d(container, "$this$bindProvider");
                    l_2.d(featureParams, "it");
                    // This loader gets the context exactly as passed in, not its application
                    // context.
                    return new ImageLoaderImpl(ServicesModule.this.context);
                }
            }
            imageLoaderFactory = new ImageLoaderFactory();
        } else {
            // Without a context no Context binding is made and images go through the empty loader
            imageLoaderFactory = EmptyServiceFactory.Instance;
        }
        // ImageLoader is bound in both branches, so lookups for it work with or without a context.
        componentRegistrar.registerProvider(y_2.a(ImageLoader.class), provider, r_2.a, imageLoaderFactory);

        componentRegistrar.registerProvider(y_2.a(hi.y_2.class), provider, r_2.a, SerializerFactory.Instance);

        // The HTTP client depends on the hi.y_2 binding registered just above, resolved from the
        // container at request time.
        componentRegistrar.registerProvider(y_2.a(HTTPClient.class), provider, r_2.a, new HttpClientResolver(HttpClientFactory.Instance));

        // Unzipper is bound to AnalyticsFactory, which returns a ZipAnalytics.
        componentRegistrar.registerProvider(y_2.a(Unzipper.class), provider, r_2.a, AnalyticsFactory.Instance);

        componentRegistrar.registerProvider(y_2.a(wh.a_2.class), provider, r_2.a, JsonFactory.Instance);
    }
}
