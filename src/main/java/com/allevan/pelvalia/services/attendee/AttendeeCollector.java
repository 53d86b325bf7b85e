/*
 * Consumes byte-array payloads from a flow. Each payload is decoded as UTF-8 text and parsed into
 * an Attendee with the Json instance resolved from the app container. The result is merged into
 * the Pelvalia state through AttendeeStateUpdater.applyAttendee and then published. Publishing
 * invokes the store's onStateChanged, sets its stateFlow, and pushes the state's JSON form to the
 * service's event config source. Any exception on this path is logged and not rethrown, so emit
 * returns normally for every payload.
 */
package com.allevan.pelvalia.services.attendee;

import com.allevan.pelvalia.models.PelvaliaState;

import kotlin.Unit;

import java.util.Arrays;

import kotlinx.serialization.SerializersKt;

import storage.config.StateStore;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.StringFormat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Turns each byte payload into an Attendee and merges it into the stored PelvaliaState.
 */
public final class AttendeeCollector implements kotlinx.coroutines.flow.FlowCollector<byte[]> {
    public final ConcreteAttendeeService service;

    public AttendeeCollector(ConcreteAttendeeService concreteAttendeeService) {
        this.service = concreteAttendeeService;
    }

    @Override
    public Object emit(byte[] obj, kotlin.coroutines.Continuation continuation) {
        byte[] bytes = (byte[]) obj;

        try {
            serialization.JsonSerializable.Companion companion = serialization.JsonSerializable.Companion;
            Intrinsics.checkNotNullParameter(bytes, "$this$decodeToString");
            // The bytes are decoded with the charset held in Charsets.UTF_8.
            String decodeToString = new String(bytes, kotlin.text.Charsets.UTF_8);

            app.container.Container container = app.maps2.AppContainer.getContainer();
            Object[] parameters = new Object[0];
            Unit unit = Unit.INSTANCE;
            // The Json format is resolved from the container by its Kotlin class, with an empty
            // parameter list, on each emit.
            StringFormat format = (kotlinx.serialization.json.Json) app.locator.ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new app.registry.FeatureParams(Arrays.copyOf(parameters, 0))));

            Attendee attendee;

            try {
                // The serializer is looked up from the format's serializers module for the
                // Attendee type, so contextual serializers registered there apply.
                attendee = (Attendee) format.decodeFromString(SerializersKt.serializer(format.getSerializersModule(), Reflection.typeOf(Attendee.class)), decodeToString);
            } catch (SerializationException e) {
                // A parse failure is logged with the companion's class and the message, then
                // rethrown. The outer catch therefore logs it a second time under a generic
                // message.
                app.logging.Logger2 logger = app.maps2.AppContainer.getContainer().getLogger();
                StringBuilder sb = new StringBuilder("String decoding of ");
                sb.append(companion.getClass());
                sb.append(" went wrong: ");
                sb.append(e.getMessage());
                app.maps2.AppContainer.logError(logger, sb.toString());
                throw e;
            }

            PelvaliaState pelvaliaState = (PelvaliaState) app.maps2.AppContainer.getStateStores(this.service.getTokenStorage().getPreferences()).getPelvaliaStore().getState();
            // applyAttendee changes the object returned by getState in place, so the listener and
            // flow below receive that same instance.
            AttendeeStateUpdater.applyAttendee(pelvaliaState, attendee);
            StateStore<PelvaliaState> stateHolder = app.maps2.AppContainer.getStateStores(this.service.getTokenStorage().getPreferences()).getPelvaliaStore();
            // The store's listener is invoked first, then stateFlow is given the value.
            stateHolder.onStateChanged.invoke(pelvaliaState);
            stateHolder.stateFlow.setValue(pelvaliaState);
            // The updated state is also pushed to eventConfigSource under the key "pelvalia".
            app.content4.ContentExtensionsKt.putRemoteState(this.service.getEventConfigSource(), "pelvalia", pelvaliaState.toJsonElement(), true);
        } catch (Exception e) {
            // Catching Exception here also covers the rethrown SerializationException and failures
            // from the container, the stores or the remote push.
            app.maps2.AppContainer.logError(app.maps2.AppContainer.getContainer().getLogger(), "The attendee could not be fetched.", e);
        }

        // Always returns Unit.INSTANCE, whether or not the update succeeded.
        return Unit.INSTANCE;
    }
}
