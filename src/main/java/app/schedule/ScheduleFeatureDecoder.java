/*
 * Turns a schedule feature's JSON parameters into a screen. decodeLayout fetches the shared Json
 * instance from the app container, decodes the element as ScheduleData, and wraps it together with
 * the redirection hash from decodeInfo. Null parameters raise MissingParametersException. Any
 * failure while looking up Json or decoding becomes a ParametersDecodingException carrying the raw
 * parameters, and serialization errors are logged as a warning first. decodeInfo ignores its
 * argument and returns a hash for FEATURE_KEY.
 */
package app.schedule;

import app.activitydetail.ScreenDataWrapper;
import app.maps2.AppContainer;
import app.navigation.redirect.FragmentHolder;
import app.navigation.redirect.RedirectionHash;
import app.registry.FeatureParams;

import com.allevan.event.scheduleItem.ui.schedule.ScheduleData;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import app.container.Container;

import feature.initializer.FeatureInitializerException;
import feature.initializer.ParametersDecoder;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.modules.SerializersModule;

import app.locator.ServiceLocator;

import serialization.JsonSerializable;

public final class ScheduleFeatureDecoder implements ParametersDecoder {
    /**
     * Holds a companion with no members; the null argument fills its ignored marker parameter.
     */
    public static final ScheduleFeatureDecoder.ScheduleFeatureCompanion Companion = new ScheduleFeatureDecoder.ScheduleFeatureCompanion(null);
    /**
     * The single key every redirection hash from decodeInfo carries.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.Schedule", 1);

    @Override
    public FragmentHolder decodeLayout(JsonElement parameters) throws FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParametersDecodingException {
        ScheduleData data;
        if (parameters == null) {
            throw new FeatureInitializerException.MissingParametersException();
        } else {
            try {
                JsonSerializable.SerializableCompanion companion = JsonSerializable.Companion;
                Container container = AppContainer.getContainer();
                Object[] args = new Object[0];
                Unit unit = Unit.INSTANCE;
                // Json comes from the app container by class, the same lookup
                // JsonSerializable.defaultJson makes. A failure here is also caught below and
                // reported as a decoding error.
                Json json = (Json) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(Json.class), unit, new FeatureParams(Arrays.copyOf(args, 0))));

                try {
                    SerializersModule module = json.getSerializersModule();
                    KType type = Reflection.typeOf(ScheduleData.class);
                    // The serializer is resolved from the Json's module and the ScheduleData type,
                    // so serializers registered in that module take part.
                    KSerializer<Object> serializer = SerializersKt.serializer(module, type);
                    Object decoded = json.decodeFromJsonElement(serializer, parameters);
                    data = (ScheduleData) decoded;
                } catch (SerializationException decodeException) {
                    // Only serialization errors are logged; the rethrow then reaches the outer
                    // catch.
                    AppContainer.logWarn(
                            AppContainer.getContainer().getLogger(),
                            "JsonElement decoding of " + companion.getClass() + " went wrong: " + decodeException.getMessage(),
                            null,
                            null,
                            new Object[0]
                    );
                    throw decodeException;
                }
            } catch (Throwable th) {
                // Every failure ends here and is replaced by an exception that carries only the
                // parameters. That includes a ClassCastException from the cast and a failed
                // container lookup.
                throw new FeatureInitializerException.ParametersDecodingException(parameters);
            }

            // data is assigned only when decoding succeeded, since every failure path above
            // throws.
            return new ScreenDataWrapper(data, this.decodeInfo(parameters));
        }
    }

    @Override
    public RedirectionHash decodeInfo(JsonElement parameters) {
        // The parameters are not read; each call returns a new hash for FEATURE_KEY.
        return new RedirectionHash(FEATURE_KEY, null, 2);
    }

    public static final class ScheduleFeatureCompanion {
        public ScheduleFeatureCompanion(DefaultConstructorMarker marker) {
        }
    }
}
