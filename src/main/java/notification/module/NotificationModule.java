package notification.module;

import app.di.ComponentModule;

import app.registry.ComponentRegistrar;

import app.notification.NotificationRegistration;

import app.notification.manager.NotificationSync;

import app.settings.NotificationRepository;

import app.binding.BindingKind;

import app.container.Container;

import he.r_2;

import collection.util.l_2;
import collection.util.y_2;

public final class NotificationModule
    implements
        ComponentModule {
    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar componentRegistrar) {
        l_2.d(componentRegistrar, "registrar");
        // Registered under the name "notification", which RepositoryBinding uses to resolve it.
        // NotificationSync comes from RepositoryBinding and NotificationRepository from
        // ServiceBinding.
        componentRegistrar.registerProvider(y_2.a(NotificationRegistration.class), BindingKind.PROVIDER, "notification", new ModuleBinding(ServiceConstructor.instance));
        componentRegistrar.registerProvider(y_2.a(NotificationSync.class), BindingKind.PROVIDER, r_2.a, RepositoryBinding.instance);
        componentRegistrar.registerProvider(y_2.a(NotificationRepository.class), BindingKind.PROVIDER, r_2.a, ServiceBinding.instance);
    }
}
