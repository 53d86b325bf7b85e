/*
 * Static-only forwarder: the registrar, feature key and factory pass unchanged to
 * FragmentUtils.bindFeatureProvider, and the Binding it returns comes back as is.
 */
package app.features;

import app.container.Container;
import app.di.binding.Binding;
import app.registry.ComponentRegistrar;
import app.registry.FeatureParams;
import app.ui.fragment.FragmentUtils;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

/**
 * Second name of FragmentUtils.bindFeatureProvider, used by the registration feature's module.
 */
public final class FeatureBindings {
    /**
     * Private because the class holds only a static method and is never instantiated.
     */
    private FeatureBindings() {
    }

    public static Binding bindFeatureProvider(ComponentRegistrar registrar, FeatureKey featureKey,
            kotlin.jvm.functions.Function2<? super Container, ? super FeatureParams, ?> factory) {
        return FragmentUtils.bindFeatureProvider(registrar, featureKey, factory);
    }
}
