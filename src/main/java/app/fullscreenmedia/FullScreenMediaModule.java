/*
 * Registers the full-screen media decoder under FULLSCREEN_FEATURE_KEY. register passes the
 * registry a factory lambda. The decoder and its DrawableImageLoader are only resolved from the
 * container when the registry calls that lambda. setResolver defers to ComponentModule's default
 * behavior.
 */
package app.fullscreenmedia;

import app.images2.DrawableImageLoader;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import app.container.Container;
import app.decoders.DecoderRegistry;
import app.di.ComponentModule;
import app.locator.ServiceLocator;
import app.registry.ComponentRegistrar;
import app.registry.FeatureParams;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class FullScreenMediaModule implements ComponentModule {
    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    // Creates the decoder with the image service resolved from the container.
    private static FullScreenMediaDecoder createDecoder(Container container, FeatureParams it) {
        // The FeatureParams passed in are ignored, and the image loader is resolved with empty
        // params.
        return new FullScreenMediaDecoder((DrawableImageLoader) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(DrawableImageLoader.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0)))));
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        FeatureKey featureKey = FullScreenMediaDecoder.FULLSCREEN_FEATURE_KEY;
        // The lambda gets untyped arguments and casts them to Container and FeatureParams before
        // building the decoder.
        DecoderRegistry.registerDecoder(registrar, featureKey, (Function2) (container, it) -> createDecoder((Container) container, (FeatureParams) it));
    }
}
