package notification.module;

import app.http.HTTPClient;

import app.networking.SignatureGenerator;

import app.notification.NotificationRegistrationService;

import app.registry.FeatureParams;

import app.secrets.SecretService;

import app.settings.NotificationRepository;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import storage.config.LocalStorage;

import app.container.Container;

import te.p_2;
import te.t_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

import app.locator.ServiceLocator;

import he.r_2;

public final class ModuleBinding extends m_2 implements p_2 {
    /**
     * The constructor argument is not stored; i() builds the service directly.
     */
    public ModuleBinding(t_2 constructor) {
        super(2);
    }

    @Override
    public Object i(Object receiver, Object arguments) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) arguments;
        l_2.d(container, "$this$null");
        l_2.d(featureParams, "it");
        ServiceConstructor serviceConstructor = ServiceConstructor.instance;
        // Six dependencies are resolved in the constructor's parameter order, each under r_2.a
        // with empty FeatureParams.
        Object httpClient = ServiceLocator.unwrap(container.resolve(y_2.a(HTTPClient.class), r_2.a, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        Object json = ServiceLocator.unwrap(container.resolve(y_2.a(Json.class), r_2.a, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        Object localStorage = ServiceLocator.unwrap(container.resolve(y_2.a(LocalStorage.class), r_2.a, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        Object secretService = ServiceLocator.unwrap(container.resolve(y_2.a(SecretService.class), r_2.a, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        Object repository = ServiceLocator.unwrap(container.resolve(y_2.a(NotificationRepository.class), r_2.a, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        Object signatureGenerator = ServiceLocator.unwrap(container.resolve(y_2.a(SignatureGenerator.class), r_2.a, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
        // Casts happen only after all six resolves. A binding of the wrong type throws
        // ClassCastException here.
        HTTPClient client = (HTTPClient) httpClient;
        Json jsonFormat = (Json) json;
        LocalStorage storage = (LocalStorage) localStorage;
        SecretService secrets = (SecretService) secretService;
        NotificationRepository notificationRepository = (NotificationRepository) repository;
        SignatureGenerator generator = (SignatureGenerator) signatureGenerator;
        // The labels p0 to p5 correspond to the constructor positions of
        // NotificationRegistrationService.
        l_2.d(client, "p0");
        l_2.d(jsonFormat, "p1");
        l_2.d(storage, "p2");
        l_2.d(secrets, "p3");
        l_2.d(notificationRepository, "p4");
        l_2.d(generator, "p5");
        return new NotificationRegistrationService(client, jsonFormat, storage, secrets, notificationRepository, generator);
    }
}
