/*
 * Registers the Pelvalia bindings. It binds the Elvetix feature provider under FEATURE_KEY, a
 * ViewModel provider qualified by FanscanViewModel.class that reaches ViewModelBinder through
 * LifecycleBinder, and an ElvetixService provider under r_2.a.
 */
package app.pelvalia.feature;

import androidx.lifecycle.ViewModel;

import binding.BindingKind;

import elvetix.ElvetixService;

import he.r_2;

import inject.Container;

import java.util.Objects;

import app.di.ComponentModule;

import app.registry.ComponentRegistrar;

import collection.util.l_2;
import collection.util.y_2;

import app.ui.fragment.FragmentUtils;

import viewmodel.FanscanViewModel;

public final class PelvaliaModule implements ComponentModule {
    @Override
    public void register(ComponentRegistrar registrar) {
        l_2.d(registrar, "registrar");
        Objects.requireNonNull(ElvetixFeature.Companion);
        FragmentUtils.bindFeatureProvider(registrar, ElvetixFeature.FEATURE_KEY, ElvetixBinder.INSTANCE);
        ViewModelBinder vmBinder = ViewModelBinder.INSTANCE;
        // A ViewModel lookup must use FanscanViewModel.class as its qualifier to reach this
        // binding.
        registrar.registerProvider(y_2.a(ViewModel.class), BindingKind.PROVIDER, FanscanViewModel.class, new LifecycleBinder(vmBinder));
        // ProviderBinder returns a new ElvetixProviderImpl each time this binding runs.
        registrar.registerProvider(y_2.a(ElvetixService.class), BindingKind.PROVIDER, r_2.a, ProviderBinder.INSTANCE);
    }

    @Override
    public void setResolver(Container container) {
        // Resolver setup is left entirely to the interface's default implementation.
        ComponentModule.DefaultImpls.setResolver(this, container);
    }
}
