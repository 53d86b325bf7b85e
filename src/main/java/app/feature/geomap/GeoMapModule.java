package app.feature.geomap;

import androidx.lifecycle.f0_2;

import app.di.binding.BindingKind;
import app.di.definition.Registrar;
import app.di.module.DependencyModule;
import app.di.scope.DependencyScope;
import app.geomap.ui.GeoMapViewModel;
import app.ui.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

import collection.util.y_2;

/**
 * Registers the GeoMap feature and a provider that builds GeoMapViewModel.
 */
public final class GeoMapModule implements DependencyModule {
    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        FragmentUtils.bindFeature(registrar, GeoMapFeature.KEY, GeoMapFeatureFactory.INSTANCE);
        GeoMapViewModelConstructor constructor = GeoMapViewModelConstructor.INSTANCE;
        GeoMapViewModelFactory factory = new GeoMapViewModelFactory(constructor);
        GeoMapViewModelProvider provider = new GeoMapViewModelProvider(factory);
        // Bound under f0_2 with GeoMapViewModel.class as the key, so a lookup needs both to reach
        // this provider.
        registrar.bind(y_2.a(f0_2.class), BindingKind.PROVIDER, GeoMapViewModel.class, provider);
    }

    @Override
    public void load(DependencyScope scope) {
        // Loading is left to the interface's default behaviour.
        DependencyModule.DefaultImpls.load(this, scope);
    }
}
