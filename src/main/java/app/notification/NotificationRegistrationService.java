/*
 * Registers and unregisters this installation for push notifications over HTTP. register and
 * unregister combine the token store's two flows and turn the first pair of values into a request
 * through buildRequest. They send it with HTTPClient.dataTaskFlow and expose the body as text
 * through BytesToStringFlow. buildRequest reads the notificationRegistrationApi entry from
 * SecretService, the first app locale and the installation id from LocalStorage. It sets PUT for
 * register and DELETE for unregister, with the same JSON body in both. The inner lambda classes
 * are the steps of those two pipelines and differ only in the boolean they pass.
 */
package app.notification;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import app.http.HTTPClient;
import app.http.HttpRequest;
import app.maps2.AppContainer;
import app.settings.TokenStore;

import com.allevan.core.notification.service.Registration;

import app.networking.SignatureGenerator;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.secrets.SecretService;

import com.allevan.core.localstorage.LocalStorage;
import app.http.BytesToStringFlow;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.serialization.json.Json;

public final class NotificationRegistrationService implements NotificationRegistration {
    public final HTTPClient requestExecutor;
    public final Json serializer;
    /**
     * Supplies the installation id that forms the last segment of every request URL.
     */
    public final LocalStorage httpClient;
    /**
     * Its values map must hold the notificationRegistrationApi entry, or buildRequest throws.
     */
    public final SecretService settings;
    /**
     * Source of both combined flows: the first value of each pair becomes the token in the body
     * and the second becomes the URL prefix.
     */
    public final TokenStore tokenProvider;
    /**
     * Turns the stored API entry into the Authorization header value.
     */
    public final SignatureGenerator urlBuilder;

    public NotificationRegistrationService(HTTPClient hTTPClient, Json json, LocalStorage serverConfig, SecretService settings2, TokenStore tokenStore, SignatureGenerator urlBuilder2) {
        this.requestExecutor = hTTPClient;
        this.serializer = json;
        this.httpClient = serverConfig;
        this.settings = settings2;
        this.tokenProvider = tokenStore;
        this.urlBuilder = urlBuilder2;
    }

    @Override
    public Flow<String> register() {
        // combine emits nothing until both flows have produced a value, so registration stays
        // pending while either one is still empty.
        Flow<String> tokenFlow = this.tokenProvider.getTokenFlow();
        Flow<String> tokenUpdates = this.tokenProvider.getTokenUpdates();
        // Created with a null continuation as a template; combine calls its invoke, which makes a
        // new instance for each pair.
        RegisterRequestBuilder registerRequestBuilder = new RegisterRequestBuilder(null);
        // Only the first pair is sent, so the flow ends with its response; a retry collects it anew.
        return FlowKt.flatMapMerge(FlowKt.take(FlowKt.combine(tokenFlow, tokenUpdates, registerRequestBuilder), 1), FlowKt.getDEFAULT_CONCURRENCY(), new RegisterResponseHandler(this, null));
    }

    @Override
    public Flow<String> unregister() {
        Flow<String> tokenFlow = this.tokenProvider.getTokenFlow();
        Flow<String> tokenUpdates = this.tokenProvider.getTokenUpdates();
        UnregisterRequestBuilder unregisterRequestBuilder = new UnregisterRequestBuilder(null);
        // Same pipeline as register, except the builder passes false, so the request is a DELETE.
        // With a single request, flatMapMerge simply forwards one response flow.
        return FlowKt.flatMapMerge(FlowKt.take(FlowKt.combine(tokenFlow, tokenUpdates, unregisterRequestBuilder), 1), FlowKt.getDEFAULT_CONCURRENCY(), new UnregisterResponseHandler(this, null));
    }

    /** Fills the builder with a PUT request when registering and a DELETE request otherwise. */
    public final HttpRequest.Builder buildRequest(HttpRequest.Builder builder, boolean z, String str, String str2) {
        // str is the token placed in the JSON body and str2 is the URL prefix. The builder passed
        // in is mutated and also returned, so callers can chain build().
        SignatureGenerator urlBuilder2 = this.urlBuilder;
        SecretService settings2 = this.settings;
        Intrinsics.checkNotNullParameter(settings2, "<this>");
        // A missing notificationRegistrationApi entry makes checkNotNull throw before any request
        // is built, so neither register nor unregister can go ahead without it.
        String string = settings2.values.get("notificationRegistrationApi");
        Intrinsics.checkNotNull(string);
        String authorization = urlBuilder2.getAuthorization(string);
        // Uses only the first locale; CollectionsKt.first throws NoSuchElementException if the
        // locale list is empty.
        String languageTag = CollectionsKt.first(AppContainer.getContainer().getLocales()).toLanguageTag();
        Intrinsics.checkNotNullExpressionValue(languageTag, "App.locales.first().toLanguageTag()");
        // The body is a Registration of the token, the platform string "android" and the language
        // tag. It is built on both paths, so the DELETE carries the same JSON.
        String body = this.serializer.encodeToString(Registration.Companion.serializer(), new Registration(str, "android", languageTag));
        // Plain concatenation with no separator added: prefix "base/" and id "abc" give
        // "base/abc/", while a prefix without a trailing slash runs straight into the id.
        builder.url(str2 + ((String) this.httpClient.getStorage().getInstallationId().getValue()) + '/');
        builder.header("Authorization", authorization);
        builder.header("Content-Type", "application/json");
        if (z) {
            Intrinsics.checkNotNullParameter(body, "body");
            builder.method("PUT", body);
        } else {
            builder.method("DELETE", body);
        }
        return builder;
    }

    /**
     * Builds the DELETE request from one combined pair; token and userId hold that pair between
     * invoke and invokeSuspend.
     */
    @DebugMetadata(c = "com.allevan.core.notification.service.NotificationRegistrationService$unregister$1", f = "NotificationRegistrationService.kt", l = {}, m = "invokeSuspend")
    public final class UnregisterRequestBuilder extends SuspendLambda implements Function3<String, String, Continuation<? super HttpRequest>, Object> {
        // Set by invoke to the first combined value, the token for the body.
        public Object token;
        // Set by invoke to the second combined value, which buildRequest uses as the URL prefix.
        public Object userId;

        public UnregisterRequestBuilder(Continuation<? super UnregisterRequestBuilder> continuation) {
            super(3, (Continuation) continuation);
        }

        @Override
        public final Object invoke(String str, String str2, Continuation<? super HttpRequest> continuation) {
            // A new instance per call gives each pair its own fields. The body never suspends, so
            // invokeSuspend returns the built request directly.
            UnregisterRequestBuilder unregisterRequestBuilder = new UnregisterRequestBuilder((Continuation) continuation);
            unregisterRequestBuilder.token = str;
            unregisterRequestBuilder.userId = str2;
            return unregisterRequestBuilder.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            String str = (String) this.token;
            String str2 = (String) this.userId;
            NotificationRegistrationService notificationRegistrationService = NotificationRegistrationService.this;
            // Both values must be non-null; a null from either flow makes checkNotNull throw
            // NullPointerException here.
            Intrinsics.checkNotNull(str);
            Intrinsics.checkNotNull(str2);
            return notificationRegistrationService.buildRequest(new HttpRequest.Builder(), false, str, str2).build();
        }
    }

    /**
     * Mirror of the unregister builder that passes true, producing the PUT request.
     */
    @DebugMetadata(c = "com.allevan.core.notification.service.NotificationRegistrationService$register$1", f = "NotificationRegistrationService.kt", l = {}, m = "invokeSuspend")
    public final class RegisterRequestBuilder extends SuspendLambda implements Function3<String, String, Continuation<? super HttpRequest>, Object> {
        public Object token;
        public Object userId;

        public RegisterRequestBuilder(Continuation<? super RegisterRequestBuilder> continuation) {
            super(3, (Continuation) continuation);
        }

        @Override
        public final Object invoke(String str, String str2, Continuation<? super HttpRequest> continuation) {
            RegisterRequestBuilder registerRequestBuilder = new RegisterRequestBuilder((Continuation) continuation);
            registerRequestBuilder.token = str;
            registerRequestBuilder.userId = str2;
            return registerRequestBuilder.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            String str = (String) this.token;
            String str2 = (String) this.userId;
            NotificationRegistrationService notificationRegistrationService = NotificationRegistrationService.this;
            Intrinsics.checkNotNull(str);
            Intrinsics.checkNotNull(str2);
            return notificationRegistrationService.buildRequest(new HttpRequest.Builder(), true, str, str2).build();
        }
    }

    /**
     * Maps each built request to its response flow: dataTaskFlow performs the call and
     * BytesToStringFlow turns its bytes into strings.
     */
    @DebugMetadata(c = "com.allevan.core.notification.service.NotificationRegistrationService$register$2", f = "NotificationRegistrationService.kt", l = {}, m = "invokeSuspend")
    public final class RegisterResponseHandler extends SuspendLambda implements Function2<HttpRequest, Continuation<? super Flow<String>>, Object> {
        // Holds the request bound by invoke or create until the body runs.
        public Object response;
        public final NotificationRegistrationService service;

        public RegisterResponseHandler(NotificationRegistrationService notificationRegistrationService, Continuation<? super RegisterResponseHandler> continuation) {
            super(2, (Continuation) continuation);
            this.service = notificationRegistrationService;
        }

        @Override
        public final Object invoke(HttpRequest httpRequest, Continuation<? super Flow<String>> continuation) {
            // Runs the body inline on a new instance instead of calling invokeSuspend; the result
            // is the same flow, and throwOnFailure on Unit does not throw.
            RegisterResponseHandler registerResponseHandler = new RegisterResponseHandler(this.service, (Continuation) continuation);
            registerResponseHandler.response = httpRequest;
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            HttpRequest httpRequest2 = (HttpRequest) registerResponseHandler.response;
            return new BytesToStringFlow(this.service.requestExecutor.dataTaskFlow(httpRequest2));
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            RegisterResponseHandler registerResponseHandler = new RegisterResponseHandler(this.service, (Continuation) continuation);
            registerResponseHandler.response = obj;
            return (Continuation<Unit>) (Continuation) registerResponseHandler;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            HttpRequest httpRequest = (HttpRequest) this.response;
            // The returned flow is merged into the caller's stream by flatMapMerge in register.
            return new BytesToStringFlow(this.service.requestExecutor.dataTaskFlow(httpRequest));
        }
    }

    /**
     * Same as RegisterResponseHandler, but for the DELETE request built by unregister.
     */
    @DebugMetadata(c = "com.allevan.core.notification.service.NotificationRegistrationService$unregister$2", f = "NotificationRegistrationService.kt", l = {}, m = "invokeSuspend")
    public final class UnregisterResponseHandler extends SuspendLambda implements Function2<HttpRequest, Continuation<? super Flow<String>>, Object> {
        public Object response;
        public final NotificationRegistrationService service;

        public UnregisterResponseHandler(NotificationRegistrationService notificationRegistrationService, Continuation<? super UnregisterResponseHandler> continuation) {
            super(2, (Continuation) continuation);
            this.service = notificationRegistrationService;
        }

        @Override
        public final Object invoke(HttpRequest httpRequest, Continuation<? super Flow<String>> continuation) {
            UnregisterResponseHandler unregisterResponseHandler = new UnregisterResponseHandler(this.service, (Continuation) continuation);
            unregisterResponseHandler.response = httpRequest;
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            HttpRequest httpRequest2 = (HttpRequest) unregisterResponseHandler.response;
            return new BytesToStringFlow(this.service.requestExecutor.dataTaskFlow(httpRequest2));
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            UnregisterResponseHandler unregisterResponseHandler = new UnregisterResponseHandler(this.service, (Continuation) continuation);
            unregisterResponseHandler.response = obj;
            return (Continuation<Unit>) (Continuation) unregisterResponseHandler;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            HttpRequest httpRequest = (HttpRequest) this.response;
            return new BytesToStringFlow(this.service.requestExecutor.dataTaskFlow(httpRequest));
        }
    }
}
