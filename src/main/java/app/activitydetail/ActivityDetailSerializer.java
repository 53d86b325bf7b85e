/*
 * Decodes a JSON parameter element into ActivityDetailData and turns it into navigation targets
 * for the activity detail screen. decodeInfo gives back only a RedirectionHash, or null on any
 * failure. decodeLayout gives back a ScreenDataWrapper that opens ActivityDetailFragment, and it
 * raises feature-initializer exceptions instead of returning null. Both methods fetch a Json
 * instance from the app container on every call and decode with the serializer for
 * ActivityDetailData. A SerializationException is logged and then rethrown to the outer catch.
 * Both build their hash from the same FEATURE_KEY plus the activity id, so the two paths produce
 * equal keys for the same input.
 */
package app.activitydetail;

import com.allevan.event.contentactivity.ui.activitydetail.ActivityDetailData;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import app.maps2.AppContainer;
import app.navigation.redirect.FragmentHolder;
import app.navigation.redirect.RedirectionHash;

import feature.initializer.FeatureInitializerException;
import feature.initializer.ParametersDecoder;

import kotlin.Unit;

import java.util.Arrays;

import kotlinx.serialization.SerializersKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.json.JsonElement;

import serialization.JsonSerializable;

import kotlin.jvm.internal.Reflection;

public final class ActivityDetailSerializer implements ParametersDecoder {
    public static final ActivityDetailCompanion Companion = new ActivityDetailCompanion(null);
    /**
     * Shared by both decode paths so a redirection from decodeInfo and the one carried by
     * decodeLayout's wrapper name the same feature.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.ActivityDetail", 1);

    @Override
    public RedirectionHash decodeInfo(JsonElement jsonElement) {
        // Starts as null and is assigned only after a full decode, so any throwable caught below
        // leaves the method returning null. That includes a failure while resolving Json from the
        // container.
        RedirectionHash redirectionHash = null;
        if (jsonElement == null) {
            return null;
        }
        try {
            JsonSerializable.Companion serializableCompanion = JsonSerializable.Companion;
            app.container.Container container = AppContainer.getContainer();
            Object[] parameters = new Object[0];
            Unit unit = Unit.INSTANCE;
            // Json is looked up from the container on every call with an empty parameter array,
            // not cached in a field.
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) app.locator.ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new app.registry.FeatureParams(Arrays.copyOf(parameters, 0))));
            Object decoded;
            try {
                decoded = json.decodeFromJsonElement(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ActivityDetailData.class)), jsonElement);
            } catch (kotlinx.serialization.SerializationException exception) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "JsonElement decoding of " + String.valueOf(serializableCompanion.getClass()) + " went wrong: " + exception.getMessage(),
                        null);
                // Rethrown after logging so the outer catch decides the result: null here, a
                // ParametersDecodingException in decodeLayout.
                throw exception;
            }
            ActivityDetailData activityDetailData = (ActivityDetailData) decoded;
            // String.valueOf turns the id into the hash value, so an id of 42 yields the value
            // "42" under FEATURE_KEY.
            redirectionHash = new RedirectionHash(FEATURE_KEY, String.valueOf(activityDetailData.activityId));
        } catch (Throwable throwable) {
            // Parameters that cannot be decoded yield no redirection.
        }
        return redirectionHash;
    }

    @Override
    public FragmentHolder decodeLayout(JsonElement jsonElement) throws FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParametersDecodingException {
        // A null element means no parameters were given, which is reported apart from malformed
        // parameters (see the catch below).
        if (jsonElement == null) {
            throw new FeatureInitializerException.MissingParametersException();
        }
        ActivityDetailData activityDetailData;
        try {
            JsonSerializable.Companion serializableCompanion = JsonSerializable.Companion;
            app.container.Container container = AppContainer.getContainer();
            Object[] parameters = new Object[0];
            Unit unit = Unit.INSTANCE;
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) app.locator.ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new app.registry.FeatureParams(Arrays.copyOf(parameters, 0))));
            Object decoded;
            try {
                decoded = json.decodeFromJsonElement(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ActivityDetailData.class)), jsonElement);
            } catch (kotlinx.serialization.SerializationException exception) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "JsonElement decoding of " + String.valueOf(serializableCompanion.getClass()) + " went wrong: " + exception.getMessage(),
                        null);
                throw exception;
            }
            activityDetailData = (ActivityDetailData) decoded;
        } catch (Throwable throwable) {
            // Any failure while resolving or decoding is wrapped with the offending element, so
            // callers get a single checked exception type for bad input.
            throw new FeatureInitializerException.ParametersDecodingException(jsonElement);
        }
        // The wrapper carries both the decoded data, which becomes the fragment's argument, and
        // the same kind of hash decodeInfo would return for this input.
        return new ScreenDataWrapper(activityDetailData, new RedirectionHash(FEATURE_KEY, String.valueOf(activityDetailData.activityId)));
    }

    /**
     * Holds no state; the constructor ignores its marker argument.
     */
    public static final class ActivityDetailCompanion {
        public ActivityDetailCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
