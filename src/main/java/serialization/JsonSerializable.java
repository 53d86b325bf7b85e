/*
 * Lets a type serialize itself to JSON by supplying only its own KSerializer. toJsonElement and
 * toJsonString route through SerializationHelper, which encodes the object with the type's
 * serializer and the Json from getJsonFormat. By default that Json is looked up from the app
 * container on every request. SerializationException and ClassCastException are logged as warnings
 * naming the object's runtime class, then rethrown unchanged. Defaults and the Companion field
 * give Java callers static entry points.
 */
package serialization;

import app.maps2.AppContainer;

import app.registry.FeatureParams;

import app.container.Container;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import app.locator.ServiceLocator;

public interface JsonSerializable<T extends JsonSerializable<T>> extends SerializerHolder<T> {
    final class SerializationHelper {
        public static <T extends JsonSerializable<T>> JsonElement encodeToJsonElement(JsonSerializable<T> serializable) {
            try {
                // The cast to T is unchecked and erased, so nothing is verified here. A serializer
                // that expects another class fails inside the encoder, and the ClassCastException
                // branch catches that.
                return serializable.getJsonFormat().encodeToJsonElement(serializable.getSerializer(), (T) serializable);
            } catch (SerializationException serializationException) {
                AppContainer.logWarn(
                        AppContainer.getContainer().getLogger(),
                        "JsonElement encoding of " + serializable.getClass() + " went wrong: " + serializationException.getMessage(),
                        null,
                        null,
                        new Object[0]
                );
                // Rethrown unchanged after the warning, so logging never hides the failure from
                // the caller.
                throw serializationException;
            } catch (ClassCastException e) {
                AppContainer.logWarn(
                        AppContainer.getContainer().getLogger(),
                        "JsonElement encoding of " + serializable.getClass() + " went wrong: " + e.getMessage(),
                        null,
                        null,
                        new Object[0]
                );
                throw e;
            }
        }

        public static <T extends JsonSerializable<T>> String encodeToString(JsonSerializable<T> serializable) {
            // The null check names the parameter "this". encodeToJsonElement has no such check, so
            // a null there fails on the getJsonFormat call instead.
            Intrinsics.checkNotNullParameter(serializable, "this");
            try {
                return serializable.getJsonFormat().encodeToString(serializable.getSerializer(), (T) serializable);
            } catch (SerializationException serializationException) {
                AppContainer.logWarn(
                        AppContainer.getContainer().getLogger(),
                        "String encoding of " + serializable.getClass() + " went wrong: " + serializationException.getMessage(),
                        null,
                        null,
                        new Object[0]
                );
                throw serializationException;
            } catch (ClassCastException e) {
                AppContainer.logWarn(
                        AppContainer.getContainer().getLogger(),
                        "String encoding of " + serializable.getClass() + " went wrong: " + e.getMessage(),
                        null,
                        null,
                        new Object[0]
                );
                throw e;
            }
        }

        public static <T extends JsonSerializable<T>> Json defaultJson(JsonSerializable<T> serializable) {
            Container container = AppContainer.getContainer();
            Object[] args = new Object[0];
            Unit unit = Unit.INSTANCE;
            // The Json comes from the app container, found by its Kotlin class with a Unit
            // qualifier and empty parameters, the same lookup ScheduleFeatureDecoder makes;
            // nothing here caches it.
            return (Json) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(Json.class), unit, new FeatureParams(Arrays.copyOf(args, 0))));
        }
    }

    /**
     * The name some Java callers use for the string encoding (`Defaults.toJsonString(x)`): the
     * same as {@link SerializationHelper#encodeToString}.
     */
    final class Defaults {
        public static <T extends JsonSerializable<T>> String toJsonString(JsonSerializable<T> serializable) {
            return SerializationHelper.encodeToString(serializable);
        }
    }

    /**
     * The type Java callers give the Companion field (`JsonSerializable.Companion c =
     * JsonSerializable.Companion`); the field holds a SerializableCompanion.
     */
    class Companion {
    }

    /**
     * Built once in the static initializer; the Companion field below holds that instance.
     */
    final class SerializableCompanion extends Companion {
        public static final JsonSerializable.SerializableCompanion instance;

        static {
            instance = new JsonSerializable.SerializableCompanion();
        }
    }

    /**
     * As an interface field it is implicitly public, static and final.
     */
    JsonSerializable.SerializableCompanion Companion = JsonSerializable.SerializableCompanion.instance;

    /**
     * The one member an implementing type must supply; the serializer must handle that type, or
     * encoding fails.
     */
    KSerializer<T> getSerializer();

    /**
     * Both encoders use getJsonFormat, so overriding it changes the format of toJsonElement and
     * toJsonString together.
     */
    default JsonElement toJsonElement() { return SerializationHelper.encodeToJsonElement(this); }

    default String toJsonString() { return SerializationHelper.encodeToString(this); }

    /**
     * Each call repeats the container lookup rather than keeping the result.
     */
    default Json getJsonFormat() { return SerializationHelper.defaultJson(this); }
}
