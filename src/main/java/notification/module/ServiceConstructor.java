package notification.module;

import app.http.HTTPClient;

import app.networking.SignatureGenerator;

import app.notification.NotificationRegistrationService;

import app.secrets.SecretService;

import app.settings.NotificationRepository;

import kotlinx.serialization.json.Json;

import storage.config.LocalStorage;

import kotlin.jvm.functions.Function6;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ServiceConstructor
    extends FunctionReferenceImpl
    implements
        Function6<HTTPClient, Json, LocalStorage, SecretService, NotificationRepository, SignatureGenerator, NotificationRegistrationService> {
    public static final ServiceConstructor instance = new ServiceConstructor();

    public ServiceConstructor() {
        // The 6 equals the parameter count in the descriptor. The descriptor's parameter order
        // matches the first six type arguments of Function6.
        super(6, NotificationRegistrationService.class, "<init>", "<init>(Lcom/allevan/toolkit/httpclient/HTTPClient;Lkotlinx/serialization/json/Json;Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/secrets/SecretService;Lcom/allevan/core/notification/repository/NotificationRepository;Lcom/allevan/core/networking/SignatureGenerator;)V", 0);
    }
}
