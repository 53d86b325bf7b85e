/*
 * Turns a JSON payload into badge screen data for navigation. Both decodeInfo and createFeature
 * fetch a Json instance from the app container and decode the element as BadgesData. They then
 * encode that object back to a string and pair it with KEY in a RedirectionHash. decodeInfo
 * returns null on any failure. createFeature throws typed initializer exceptions and returns a
 * ScreenDataWrapper holding the decoded data and its hash. featureKey reports the same KEY, so the
 * hash and the feature share one identity.
 */
package app.badges;

import app.activitydetail.ScreenDataWrapper;
import app.maps2.AppContainer;
import app.navigation.redirect.FragmentHolder;
import app.navigation.redirect.RedirectionHash;

import kotlin.jvm.internal.Reflection;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.pelvalia.badges.initializer.BadgesData;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import kotlin.Unit;

import kotlinx.serialization.SerializationException;

import app.container.Container;

import feature.base.RegistrationFeatureRecipe;
import feature.initializer.FeatureInitializerException;
import feature.initializer.FeatureInitializerResolver;

import app.registry.FeatureParams;

import java.util.Arrays;
import java.util.Objects;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import app.locator.ServiceLocator;

import kotlin.reflect.KClass;

import serialization.JsonSerializable;

import kotlinx.serialization.SerializersKt;

public final class BadgesFeature extends RegistrationFeatureRecipe {
        public static final Companion Companion = new Companion();
        public static final FeatureKey KEY = new FeatureKey("Pelvalia.Badges", 1);
        /**
         * Instance copy of KEY, returned by featureKey.
         */
        public final FeatureKey key = BadgesFeature.KEY;

        /**
         * Builds a redirection hash from the payload. It returns null when the element is null or
         * when anything in the lookup, decoding or re-encoding throws, because the catch-all below
         * swallows every Throwable.
         */
        @Override
        public RedirectionHash decodeInfo(JsonElement jsonElement) {
            RedirectionHash redirectionHash = null;
            if (jsonElement == null) {
                return null;
            }
            try {
                JsonSerializable.SerializableCompanion companion = JsonSerializable.Companion;
                Container container = AppContainer.getContainer();
                Object[] parameters = new Object[0];
                Unit unit = Unit.INSTANCE;
                KClass decoderClass = Reflection.getOrCreateKotlinClass(Json.class);
                Object[] parametersCopy = Arrays.copyOf(parameters, 0);
                // Resolves the Json decoder from the container by its class, with Unit and an
                // empty FeatureParams; a failed lookup is also caught below and ends in null.
                Json decoder = (Json) ServiceLocator.unwrap(container.get(decoderClass, unit, new FeatureParams(parametersCopy)));
                Object decoded;
                try {
                    // The serializer for BadgesData comes from the decoder's own serializers
                    // module, so whatever that module registers takes part in decoding.
                    decoded = decoder.decodeFromJsonElement(SerializersKt.serializer(decoder.getSerializersModule(), Reflection.typeOf(BadgesData.class)), jsonElement);
                } catch (SerializationException e) {
                    // Logs the companion's class name and the exception message, then rethrows so
                    // the outer handler sets the result.
                    AppContainer.logError(AppContainer.getContainer().getLogger(),
                            "JsonElement decoding of " + String.valueOf(companion.getClass()) + " went wrong: " + e.getMessage(),
                            null);
                    throw e;
                }
                BadgesData badgesData = (BadgesData) decoded;
                FeatureKey featureKey = BadgesFeature.KEY;
                // A null decode result throws here and, like any other error in this block, ends
                // in a null return.
                Objects.requireNonNull(badgesData);
                // The hash carries a new encoding of the decoded object rather than the incoming
                // JSON text, so it reflects the decoded values and not the input's formatting.
                String encoded = JsonSerializable.SerializationHelper.encodeToString(badgesData);
                redirectionHash = new RedirectionHash(featureKey, encoded);
            } catch (Throwable unused) {
                // Undecodable info yields no redirection
            }
            return redirectionHash;
        }

        /**
         * Creates the badges screen. A null element is a missing-parameters error, and any failure
         * while resolving the decoder or decoding becomes a ParametersDecodingException carrying
         * the element.
         */
        @Override
        public FragmentHolder createFeature(JsonElement jsonElement) throws FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParametersDecodingException {
            if (jsonElement == null) {
                throw new FeatureInitializerException.MissingParametersException();
            }
            BadgesData badgesData;
            try {
                JsonSerializable.SerializableCompanion companion = JsonSerializable.Companion;
                Container container = AppContainer.getContainer();
                Object[] parameters = new Object[0];
                Unit unit = Unit.INSTANCE;
                KClass decoderClass = Reflection.getOrCreateKotlinClass(Json.class);
                Object[] parametersCopy = Arrays.copyOf(parameters, 0);
                Json decoder = (Json) ServiceLocator.unwrap(container.get(decoderClass, unit, new FeatureParams(parametersCopy)));
                Object decoded;
                try {
                    decoded = decoder.decodeFromJsonElement(SerializersKt.serializer(decoder.getSerializersModule(), Reflection.typeOf(BadgesData.class)), jsonElement);
                } catch (SerializationException e) {
                    AppContainer.logError(AppContainer.getContainer().getLogger(),
                            "JsonElement decoding of " + String.valueOf(companion.getClass()) + " went wrong: " + e.getMessage(),
                            null);
                    throw e;
                }
                badgesData = (BadgesData) decoded;
            } catch (Throwable unused) {
                // Wraps every decode-stage Throwable, including the SerializationException that
                // was rethrown after logging.
                throw new FeatureInitializerException.ParametersDecodingException(jsonElement);
            }
            // Encoding and hashing run outside the try, so a null decode result or an encoding
            // failure propagates as it is instead of becoming a ParametersDecodingException.
            FeatureKey featureKey = BadgesFeature.KEY;
            Objects.requireNonNull(badgesData);
            String encoded = JsonSerializable.SerializationHelper.encodeToString(badgesData);
            RedirectionHash redirectionHash = new RedirectionHash(featureKey, encoded);
            // Pairs the data with the same hash that decodeInfo would build for this element.
            return new ScreenDataWrapper(badgesData, redirectionHash);
        }

        public BadgesFeature(FeatureInitializerResolver resolver, PelvaliaRegisteredCondition condition) {
            super(resolver, condition);
        }

        @Override
        public FeatureKey featureKey() {
            return key;
        }

        /**
         * Empty holder type for the Companion field; the private constructor keeps that field as
         * its single instance.
         */
        public static final class Companion {
            private Companion() {
            }
        }
    }
