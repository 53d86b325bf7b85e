/*
 * Turns a feature's JSON parameters into the screen holder for the activities list. decodeLayout
 * gets the shared Json instance from the app container and decodes the parameters into
 * ActivitiesListData. It then wraps that data together with the RedirectionHash from decodeInfo.
 * decodeInfo ignores its input and builds the same key-based hash on every call.
 */
package app.activities.ui;

import com.allevan.event.contentactivity.ui.activitylist.ActivitiesListData;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import app.activitydetail.ScreenDataWrapper;
import app.maps2.AppContainer;
import app.locator.ServiceLocator;
import app.navigation.redirect.FragmentHolder;
import app.navigation.redirect.RedirectionHash;
import app.registry.FeatureParams;

import feature.initializer.FeatureInitializerException;
import feature.initializer.ParametersDecoder;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import serialization.JsonSerializable;

public final class ActivitiesListDecoder implements ParametersDecoder {
    public static final ActivitiesListCompanion Companion = new ActivitiesListCompanion(null);
    public static final FeatureKey ACTIVITIES_FEATURE_KEY = new FeatureKey("Event.ActivitiesList", 1);

    @Override
    public FragmentHolder decodeLayout(JsonElement parameters) throws FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParametersDecodingException {
        // A null input is reported as missing parameters, which is kept apart from input that is
        // present but cannot be decoded.
        if (parameters == null) {
            throw new FeatureInitializerException.MissingParametersException();
        }
        ActivitiesListData data;
        try {
            JsonSerializable.SerializableCompanion serializableCompanion = JsonSerializable.Companion;
            // The Json decoder is looked up in the container on every call, with empty
            // FeatureParams.
            Json jsonDecoder = (Json) ServiceLocator.unwrap(AppContainer.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
            Object decoded;
            try {
                decoded = jsonDecoder.decodeFromJsonElement(SerializersKt.serializer(jsonDecoder.getSerializersModule(), Reflection.typeOf(ActivitiesListData.class)), parameters);
            } catch (SerializationException e) {
                // The error is logged and then rethrown, so the outer catch below still turns it
                // into the declared decoding exception.
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "JsonElement decoding of " + String.valueOf(serializableCompanion.getClass()) + " went wrong: " + e.getMessage());
                throw e;
            }
            data = (ActivitiesListData) decoded;
        } catch (Throwable error) {
            throw new FeatureInitializerException.ParametersDecodingException(parameters);
        }
        return new ScreenDataWrapper(data, decodeInfo(parameters));
    }

    @Override
    public RedirectionHash decodeInfo(JsonElement parameters) {
        // The result does not depend on parameters, so every activities-list screen gets the same
        // hash built from ACTIVITIES_FEATURE_KEY.
        return new RedirectionHash(ACTIVITIES_FEATURE_KEY, null, 2);
    }

    public static final class ActivitiesListCompanion {
        public ActivitiesListCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
