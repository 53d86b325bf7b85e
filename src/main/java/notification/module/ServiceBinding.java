/*
 * Provider lambda, exposed as a static instance, that builds a ConcreteNotificationRepository for
 * the NotificationRepository binding. It takes local storage, the core configuration holder and a
 * coroutine scope from the container.
 */
package notification.module;

import kotlin.Unit;

import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;

import recipe.CoreConfigurationHolder;

import com.allevan.core.localstorage.LocalStorage;

import app.container.Container;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.locator.ServiceLocator;

import app.settings.ConcreteNotificationRepository;

import app.registry.FeatureParams;

public final class ServiceBinding extends Lambda implements Function2 {
    public static final ServiceBinding instance = new ServiceBinding();

    public ServiceBinding() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) arguments;
        // The container is the receiver and the FeatureParams the argument; both must be non-null.
        Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(featureParams, "it");
        // Storage and configuration are looked up under the default Unit.INSTANCE key, each with
        // an empty FeatureParams.
        LocalStorage localStorage = (LocalStorage) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        CoreConfigurationHolder configuration = (CoreConfigurationHolder) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        // The scope is looked up under the name "singleThreadScope", not the default key, so a
        // CoroutineScope must be registered under that name.
        CoroutineScope scope = (CoroutineScope) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        return new ConcreteNotificationRepository(localStorage, configuration, scope);
    }
}
