package notification.module;

import he.r_2;

import java.util.Arrays;

import jh.f0_2;

import recipe.CoreConfigurationHolder;

import storage.config.LocalStorage;

import app.container.Container;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

import app.locator.ServiceLocator;

import app.settings.ConcreteNotificationRepository;

import app.registry.FeatureParams;

public final class ServiceBinding extends m_2 implements p_2 {
    public static final ServiceBinding instance = new ServiceBinding();

    public ServiceBinding() {
        super(2);
    }

    @Override
    public Object i(Object receiver, Object arguments) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) arguments;
        l_2.d(container, "$this$bindProvider");
        l_2.d(featureParams, "it");
        LocalStorage localStorage = (LocalStorage) ServiceLocator.unwrap(container.resolve(y_2.a(LocalStorage.class), r_2.a, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        CoreConfigurationHolder configuration = (CoreConfigurationHolder) ServiceLocator.unwrap(container.resolve(y_2.a(CoreConfigurationHolder.class), r_2.a, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        // Only an f0_2 bound under the exact name "singleThreadScope" satisfies this.
        f0_2 scope = (f0_2) ServiceLocator.unwrap(container.resolve(y_2.a(f0_2.class), "singleThreadScope", new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        // Dependencies are passed in the constructor's order: storage, configuration, scope.
        return new ConcreteNotificationRepository(localStorage, configuration, scope);
    }
}
