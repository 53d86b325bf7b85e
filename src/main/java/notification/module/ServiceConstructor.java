/*
 * Function reference to the six-argument NotificationRegistrationService constructor, held in a
 * shared instance. Its invoke casts each argument and calls the constructor. ModuleBinding
 * receives this instance when NotificationModule creates it.
 */
package notification.module;

import app.http.HTTPClient;

import app.networking.SignatureGenerator;

import app.notification.NotificationRegistrationService;

import app.secrets.SecretService;

import app.settings.NotificationRepository;

import kotlinx.serialization.json.Json;

import com.allevan.core.localstorage.LocalStorage;

import kotlin.jvm.functions.Function6;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ServiceConstructor
    extends FunctionReferenceImpl
    implements
        Function6 {
    public static final ServiceConstructor instance = new ServiceConstructor();

    public ServiceConstructor() {
        // Gives the arity 6, the owning class, the constructor name <init> and its JVM signature,
        // which identify the reference; invoke does not read them.
        super(6, NotificationRegistrationService.class, "<init>", "<init>(Lcom/allevan/toolkit/httpclient/HTTPClient;Lkotlinx/serialization/json/Json;Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/secrets/SecretService;Lcom/allevan/core/notification/repository/NotificationRepository;Lcom/allevan/core/networking/SignatureGenerator;)V", 0);
    }

    /** Builds the service from its six dependencies, in the descriptor's order. */
    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        // A wrong type in any slot fails with ClassCastException before the constructor runs.
        return new NotificationRegistrationService((HTTPClient) p0, (Json) p1, (LocalStorage) p2, (SecretService) p3, (NotificationRepository) p4, (SignatureGenerator) p5);
    }
}
