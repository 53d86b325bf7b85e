/*
 * Module that fills a ComponentRegistrar with provider bindings, all with the Unit qualifier. A
 * Context binding exists only when a context was given, and the ImageLoader binding depends on
 * that too. OkHttpClient, HTTPClient, Unzipper and Json are bound regardless; HTTPClient is built
 * from whatever the OkHttpClient binding yields. Bindings are only recorded in register, and
 * resolution happens later through the container passed to each factory.
 */
package app.di;

import android.content.Context;

import binding.BindingKind;
import app.container.Container;
import app.http.HTTPClient;
import app.storage.ImageLoader;
import app.storage.ImageLoaderImpl;
import app.registry.ComponentRegistrar;
import app.registry.FeatureParams;
import app.zip.Unzipper;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServicesModule implements ComponentModule {
    /**
     * May be null; register checks it before binding anything that needs it.
     */
    public final Context context;
    public ServicesModule(Context context) {
        this.context = context;
    }

    @Override
    public void setResolver(Container container) {
        // Uses the interface default, which only null-checks the container.
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar componentRegistrar) {
        // Every binding below is registered with this same kind.
        final BindingKind provider = BindingKind.PROVIDER;
        Intrinsics.checkNotNullParameter(componentRegistrar, "registrar");
        Function2 imageLoaderFactory;
        if (this.context != null) {
            final class ApplicationContextFactory extends Lambda implements Function2 {
                public ApplicationContextFactory() {
                    super(2);
                }

                @Override
                public Object invoke(Object receiver, Object params) {
                    Container container = (Container) receiver;
                    FeatureParams featureParams = (FeatureParams) params;
                    Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(featureParams, "it");
                    // Reads the context captured by this module on each call and returns its
                    // application context, failing if that is null.
                    Context applicationContext = ServicesModule.this.context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    return applicationContext;
                }
            }
            // This Context binding is made before ImageLoader, but the loader does not resolve it.
            componentRegistrar.registerProvider(Reflection.getOrCreateKotlinClass(Context.class), provider, Unit.INSTANCE, new ApplicationContextFactory());

            final class ImageLoaderFactory extends Lambda implements Function2 {
                public ImageLoaderFactory() {
                    super(2);
                }

                @Override
                public Object invoke(Object receiver, Object params) {
                    Container container = (Container) receiver;
                    FeatureParams featureParams = (FeatureParams) params;
                    Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(featureParams, "it");
                    // Gets the module's own context as given, not its application context.
                    return new ImageLoaderImpl(ServicesModule.this.context);
                }
            }
            imageLoaderFactory = new ImageLoaderFactory();
        } else {
            // Without a context no Context binding is made and images go through the empty loader
            imageLoaderFactory = EmptyServiceFactory.Instance;
        }
        componentRegistrar.registerProvider(Reflection.getOrCreateKotlinClass(ImageLoader.class), provider, Unit.INSTANCE, imageLoaderFactory);

        // Must stay bound for the HTTPClient provider to resolve its client.
        componentRegistrar.registerProvider(Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), provider, Unit.INSTANCE, SerializerFactory.Instance);

        componentRegistrar.registerProvider(Reflection.getOrCreateKotlinClass(HTTPClient.class), provider, Unit.INSTANCE, new HttpClientResolver(HttpClientFactory.Instance));

        // Unzipper requests receive the ZipAnalytics built by AnalyticsFactory.
        componentRegistrar.registerProvider(Reflection.getOrCreateKotlinClass(Unzipper.class), provider, Unit.INSTANCE, AnalyticsFactory.Instance);

        // Json requests receive the instance with unknown keys ignored.
        componentRegistrar.registerProvider(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), provider, Unit.INSTANCE, JsonFactory.Instance);
    }
}
