/*
 * Provider lambda, shared through its static instance, that builds the NotificationSyncManager for
 * the NotificationManager binding. It resolves the registration under the name "notification", and
 * local storage and the notification repository under the default key, then hands all three to the
 * manager with a coroutine scope.
 */
package notification.module;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.notification.manager.NotificationSyncManager;

import app.notification.NotificationRegistration;

import app.registry.FeatureParams;

import com.allevan.core.localstorage.LocalStorage;

import app.container.Container;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

import app.locator.ServiceLocator;

import app.settings.NotificationRepository;

public final class RepositoryBinding extends Lambda implements Function2 {
    /**
     * NotificationModule passes this shared instance when registering NotificationManager.
     */
    public static final RepositoryBinding instance = new RepositoryBinding();

    public RepositoryBinding() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) arguments;
        // The container is the receiver and the FeatureParams the argument; both must be non-null.
        Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(featureParams, "it");
        // The "notification" key must match the name NotificationModule gives the
        // NotificationRegistration provider.
        NotificationRegistration registration = (NotificationRegistration) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(NotificationRegistration.class), "notification", new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        LocalStorage localStorage = (LocalStorage) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        // This is the SINGLETON repository that ServiceBinding builds.
        NotificationRepository repository = (NotificationRepository) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(NotificationRepository.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        // The scope is the constructor's default, CoroutineScope(Dispatchers.Default).
        return new NotificationSyncManager(registration, localStorage, repository, CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()));
    }
}
