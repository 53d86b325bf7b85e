package app.decoders;

import app.container.Container;
import app.di.binding.Binding;
import app.registry.ComponentRegistrar;
import app.registry.FeatureParams;
import app.ui.fragment.FragmentUtils;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

/**
 * Name the full-screen media module uses for FragmentUtils.bindFeatureProvider: binds a feature's
 * ParametersDecoder factory under its feature key.
 */
public final class DecoderRegistry {
    private DecoderRegistry() {
    }

    public static Binding registerDecoder(ComponentRegistrar registrar, FeatureKey featureKey,
            kotlin.jvm.functions.Function2<? super Container, ? super FeatureParams, ?> factory) {
        return FragmentUtils.bindFeatureProvider(registrar, featureKey, factory);
    }
}
