/*
 * Registers the geo-map pieces with the component registrar: GeoMapFeatureFactory under
 * GeoMapFeature.KEY, and a ViewModel provider keyed by GeoMapViewModel. The chain runs from
 * provider to factory to constructor reference, so each request for that view model resolves its
 * four dependencies from the container at that moment.
 */
package app.feature.geomap;

import androidx.lifecycle.ViewModel;

import binding.BindingKind;
import app.registry.ComponentRegistrar;
import app.di.ComponentModule;
import app.container.Container;
import app.geomap.ui.GeoMapViewModel;
import app.ui.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

public class GeoMapModule implements ComponentModule {
    @Override
    public void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        FragmentUtils.bindFeatureProvider(registrar, GeoMapFeature.KEY, GeoMapFeatureFactory.INSTANCE);
        GeoMapViewModelConstructor constructor = GeoMapViewModelConstructor.INSTANCE;
        GeoMapViewModelFactory factory = new GeoMapViewModelFactory(constructor);
        GeoMapViewModelProvider provider = new GeoMapViewModelProvider(factory);
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, GeoMapViewModel.class, provider);
    }

    @Override
    public void setResolver(Container scope) {
        // Defers to the interface's default resolver handling.
        ComponentModule.ComponentModuleDefaults.setResolver(this, scope);
    }
}
