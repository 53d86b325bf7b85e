/*
 * Turns a JSON parameter element into either a redirection hash or the detail screen's fragment
 * holder. Both public methods go through decode, which takes the Json instance from the app
 * container and deserializes ScheduleItemDetailData. Each hash pairs FEATURE_KEY with the decoded
 * item id as a string. decodeInfo turns every failure into null, while decodeLayout reports a null
 * element and an undecodable one as two distinct FeatureInitializerException kinds.
 */
package app.schedule.detail;

import app.activitydetail.ScreenDataWrapper;
import app.locator.ServiceLocator;
import app.maps2.AppContainer;
import app.navigation.redirect.FragmentHolder;
import app.navigation.redirect.RedirectionHash;
import app.registry.FeatureParams;

import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailData;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import feature.initializer.FeatureInitializerException;
import feature.initializer.ParametersDecoder;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * The "Event.ScheduleItemDetail" feature as a ParametersDecoder: the shape that the schedule list
 * and the event bindings use for ScheduleItemDetailFeatureFactory's job. Decodes
 * ScheduleItemDetailData; the redirection id is the schedule item's id.
 */
public final class ScheduleItemDetailDecoder implements ParametersDecoder {
    /**
     * Both decode methods build their RedirectionHash with this key, so the hash from decodeInfo
     * matches the one wrapped by decodeLayout for the same parameters.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.ScheduleItemDetail", 1);

    /** Undecodable parameters yield no redirection. */
    @Override
    public RedirectionHash decodeInfo(JsonElement parameters) {
        // A null element returns before decode, so no Json lookup or logging happens.
        if (parameters == null) {
            return null;
        }
        try {
            // String.valueOf gives the id's decimal text, e.g. item id 42 yields the hash
            // (FEATURE_KEY, "42").
            return new RedirectionHash(FEATURE_KEY, String.valueOf(decode(parameters).getScheduleItemId()));
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    public FragmentHolder decodeLayout(JsonElement parameters) throws FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParametersDecodingException {
        if (parameters == null) {
            throw new FeatureInitializerException.MissingParametersException();
        }
        ScheduleItemDetailData data;
        try {
            data = decode(parameters);
        } catch (Throwable error) {
            throw new FeatureInitializerException.ParametersDecodingException(parameters);
        }
        return new ScreenDataWrapper(data, new RedirectionHash(FEATURE_KEY, String.valueOf(data.getScheduleItemId())));
    }

    /** Decodes with the container's Json; a SerializationException is logged and rethrown. */
    private static ScheduleItemDetailData decode(JsonElement parameters) {
        // The Json is fetched from the container on every call.
        Json json = (Json) ServiceLocator.unwrap(AppContainer.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FeatureParams()));
        try {
            return (ScheduleItemDetailData) json.decodeFromJsonElement(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ScheduleItemDetailData.class)), parameters);
        } catch (SerializationException e) {
            // Only a SerializationException is logged here; callers still catch every other
            // failure.
            AppContainer.logError(AppContainer.getContainer().getLogger(), "JsonElement decoding of " + ScheduleItemDetailData.class + " went wrong: " + e.getMessage());
            throw e;
        }
    }
}
