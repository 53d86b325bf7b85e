package app.pelvalia.feature;

import androidx.lifecycle.ViewModel;

import binding.BindingKind;

import elvetix.ElvetixService;

import kotlin.Unit;

import app.container.Container;

import java.util.Objects;

import app.di.ComponentModule;

import app.registry.ComponentRegistrar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ui.fragment.FragmentUtils;

import viewmodel.FanscanViewModel;

public final class PelvaliaModule implements ComponentModule {
    @Override
    public void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        Objects.requireNonNull(ElvetixFeature.Companion);
        FragmentUtils.bindFeatureProvider(registrar, ElvetixFeature.FEATURE_KEY, ElvetixBinder.INSTANCE);
        ViewModelBinder vmBinder = ViewModelBinder.INSTANCE;
        // View models are bound under ViewModel, with FanscanViewModel.class as the qualifier, and
        // built through LifecycleBinder.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, FanscanViewModel.class, new LifecycleBinder(vmBinder));
        // ProviderBinder returns a new ElvetixProviderImpl each time this binding runs.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ElvetixService.class), BindingKind.PROVIDER, Unit.INSTANCE, ProviderBinder.INSTANCE);
    }

    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }
}
