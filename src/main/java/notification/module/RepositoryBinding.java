package notification.module;

import he.r_2;

import app.notification.manager.NotificationSyncManager;

import app.notification.NotificationRegistration;

import app.registry.FeatureParams;

import storage.config.LocalStorage;

import app.container.Container;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

import java.util.Arrays;

import app.locator.ServiceLocator;

import app.settings.NotificationRepository;

public final class RepositoryBinding extends m_2 implements p_2 {
    public static final RepositoryBinding instance = new RepositoryBinding();

    public RepositoryBinding() {
        // 2 matches the receiver and arguments that i() takes.
        super(2);
    }

    @Override
    public Object i(Object receiver, Object arguments) {
        // Any other receiver or argument type throws ClassCastException.
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) arguments;
        l_2.d(container, "$this$bindProvider");
        l_2.d(featureParams, "it");
        // The name "notification" must match the one used in NotificationModule. Each resolve gets
        // empty FeatureParams.
        NotificationRegistration registration = (NotificationRegistration) ServiceLocator.unwrap(container.resolve(y_2.a(NotificationRegistration.class), "notification", new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        LocalStorage localStorage = (LocalStorage) ServiceLocator.unwrap(container.resolve(y_2.a(LocalStorage.class), r_2.a, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        // Resolves the repository that ServiceBinding provides under r_2.a.
        NotificationRepository repository = (NotificationRepository) ServiceLocator.unwrap(container.resolve(y_2.a(NotificationRepository.class), r_2.a, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        return new NotificationSyncManager(registration, localStorage, repository, null, 8);
    }
}
