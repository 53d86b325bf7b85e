/*
 * Provider lambda that builds a NotificationRegistrationService from a Container. It resolves six
 * dependencies by Kotlin class, casts each one and passes them in constructor order.
 * NotificationModule registers it under the name "notification", which is the name
 * RepositoryBinding uses to look up the registration.
 */
package notification.module;

import app.http.HTTPClient;

import app.networking.SignatureGenerator;

import app.notification.NotificationRegistrationService;

import app.registry.FeatureParams;

import app.secrets.SecretService;

import app.settings.NotificationRepository;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import com.allevan.core.localstorage.LocalStorage;

import app.container.Container;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.locator.ServiceLocator;

import kotlin.Unit;

public final class ModuleBinding extends Lambda implements Function2 {
    public ModuleBinding(Function6 constructor) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) arguments;
        // The container arrives as the receiver and the FeatureParams as the argument; both must
        // be non-null.
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(featureParams, "it");
        ServiceConstructor serviceConstructor = ServiceConstructor.instance;
        // Each lookup passes Unit.INSTANCE, the key NotificationModule uses for unnamed
        // registrations, together with a fresh empty FeatureParams. ServiceLocator.unwrap then
        // yields the resolved instance.
        Object httpClient = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(HTTPClient.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        Object json = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        Object localStorage = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        Object secretService = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(SecretService.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        Object repository = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(NotificationRepository.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        Object signatureGenerator = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(SignatureGenerator.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        // A resolved object of the wrong type fails here with ClassCastException.
        HTTPClient client = (HTTPClient) httpClient;
        Json jsonFormat = (Json) json;
        LocalStorage storage = (LocalStorage) localStorage;
        SecretService secrets = (SecretService) secretService;
        NotificationRepository notificationRepository = (NotificationRepository) repository;
        SignatureGenerator generator = (SignatureGenerator) signatureGenerator;
        // A null dependency fails here, labelled by its position: p0 for the client through p5 for
        // the signature generator.
        Intrinsics.checkNotNullParameter(client, "p0");
        Intrinsics.checkNotNullParameter(jsonFormat, "p1");
        Intrinsics.checkNotNullParameter(storage, "p2");
        Intrinsics.checkNotNullParameter(secrets, "p3");
        Intrinsics.checkNotNullParameter(notificationRepository, "p4");
        Intrinsics.checkNotNullParameter(generator, "p5");
        // Each invocation constructs a new service from the dependencies just resolved.
        return new NotificationRegistrationService(client, jsonFormat, storage, secrets, notificationRepository, generator);
    }
}
