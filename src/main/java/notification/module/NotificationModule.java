/*
 * Registers three notification bindings with a ComponentRegistrar. NotificationRegistration is a
 * PROVIDER under the name "notification"; NotificationManager and NotificationRepository are
 * SINGLETON entries keyed by Unit.INSTANCE. Lookups elsewhere must pass the same keys.
 */
package notification.module;

import app.di.ComponentModule;

import app.registry.ComponentRegistrar;

import app.notification.NotificationRegistration;

import app.notification.manager.NotificationManager;

import app.settings.NotificationRepository;

import binding.BindingKind;

import app.container.Container;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class NotificationModule
    implements
        ComponentModule {
    @Override
    public void setResolver(Container container) {
        // Uses the interface's default resolver handling.
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar componentRegistrar) {
        Intrinsics.checkNotNullParameter(componentRegistrar, "registrar");
        componentRegistrar.registerProvider(Reflection.getOrCreateKotlinClass(NotificationRegistration.class), BindingKind.PROVIDER, "notification", new ModuleBinding(ServiceConstructor.instance));
        // RepositoryBinding builds a NotificationSyncManager for this binding, and ServiceBinding
        // builds the repository on the next line.
        componentRegistrar.registerProvider(Reflection.getOrCreateKotlinClass(NotificationManager.class), BindingKind.SINGLETON, Unit.INSTANCE, RepositoryBinding.instance);
        componentRegistrar.registerProvider(Reflection.getOrCreateKotlinClass(NotificationRepository.class), BindingKind.SINGLETON, Unit.INSTANCE, ServiceBinding.instance);
    }
}
