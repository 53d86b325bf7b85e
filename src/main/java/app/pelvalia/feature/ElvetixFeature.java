/*
 * Feature recipe for FEATURE_KEY, keyed by Elvetix parameters. decodeInfo and createFeature each
 * decode JSON into ElvetixData and build a RedirectionHash whose identifier comes from
 * SerializationHelper.encodeToString of that data. For the same decoded data, both produce equal
 * hashes. They differ in failure handling: decodeInfo resolves its own Json from the global
 * container and returns null on any error. createFeature uses the injected json and throws typed
 * initializer exceptions, then wraps the data and hash in a ScreenDataWrapper.
 */
package app.pelvalia.feature;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.pelvalia.elvetix.model.ElvetixData;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import app.activitydetail.ScreenDataWrapper;

import feature.base.RegistrationFeatureRecipe;

import kotlin.Unit;

import feature.initializer.FeatureInitializerException;
import feature.initializer.FeatureInitializerResolver;

import app.container.Container;

import java.util.Arrays;
import java.util.Objects;

import kotlinx.serialization.SerializersKt;

import kotlinx.serialization.json.JsonElement;

import app.locator.ServiceLocator;

import app.navigation.redirect.FragmentHolder;
import app.navigation.redirect.RedirectionHash;

import app.registry.FeatureParams;

import serialization.JsonSerializable;

import app.maps2.AppContainer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * Recipe for FEATURE_KEY. Its parameters are ElvetixData JSON, and the redirection identifier is
 * that data re-encoded as a string.
 */
public final class ElvetixFeature extends RegistrationFeatureRecipe {
	public final FeatureKey featureKey;
    public final kotlinx.serialization.json.Json json;
	
    public static final Companion Companion = new Companion(null);
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Pelvalia.Elvetix", 1);

    @Override
    public RedirectionHash decodeInfo(JsonElement info) {
        // Absent info yields null here, whereas createFeature throws for absent parameters.
        if (info == null) {
            return null;
        } else {
            RedirectionHash hash;
            try {
                JsonSerializable.Companion companion = JsonSerializable.Companion;
                Container scope = AppContainer.getContainer();
                Object[] params = new Object[0];
                Object qualifier = Unit.INSTANCE;
                Object[] args = Arrays.copyOf(params, params.length);
                // This decoder comes from the global container on each call, not from the json
                // field.
                kotlinx.serialization.json.Json decoder = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(scope.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), qualifier, new FeatureParams(args)));
                Object decoded;
                try {
                    decoded = decoder.decodeFromJsonElement(SerializersKt.serializer(decoder.getSerializersModule(), Reflection.typeOf(ElvetixData.class)), info);
                } catch (kotlinx.serialization.SerializationException e) {
                    // The message names the JsonSerializable.Companion class, not ElvetixData.
                    AppContainer.log(AppContainer.getContainer().getLogger(),
                            "JsonElement decoding of " + String.valueOf(companion.getClass()) + " went wrong: " + e.getMessage(),
                            null);
                    // The rethrown error is caught by the outer catch, which turns it into null,
                    // so callers cannot tell malformed info from a failed lookup.
                    throw e;
                }

                ElvetixData data = (ElvetixData) decoded;
                FeatureKey key = FEATURE_KEY;
                Objects.requireNonNull(data);
                String encoded = JsonSerializable.SerializationHelper.encodeToString(data);

                hash = new RedirectionHash(key, encoded);
            } catch (Throwable e) {
                hash = null;
            }

            return hash;
        }
    }

    @Override
    public FragmentHolder createFeature(JsonElement parameters) throws FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParametersDecodingException {
        ElvetixData params;
        if (parameters == null) {
            throw new FeatureInitializerException.MissingParametersException();
        } else {
            try {
                params = json.decodeFromJsonElement(ElvetixData.Companion.serializer(), parameters);
            } catch (Throwable e) {
                throw new FeatureInitializerException.ParametersDecodingException(parameters);
            }

            FeatureKey key = FEATURE_KEY;
            Objects.requireNonNull(params);
            String encoded = JsonSerializable.SerializationHelper.encodeToString(params);

            RedirectionHash identifier = new RedirectionHash(key, encoded);
            // The returned holder carries both the decoded data and the same hash that decodeInfo
            // would build for equal data.
            return new ScreenDataWrapper(params, identifier);
        }
    }

    @Override
    public FeatureKey featureKey() {
        return this.featureKey;
    }

    public ElvetixFeature(FeatureInitializerResolver featureLoader, PelvaliaRegisteredCondition condition, kotlinx.serialization.json.Json json) {
        super(featureLoader, condition);
        // featureKey is fixed to FEATURE_KEY for every instance.
        this.featureKey = FEATURE_KEY;
		this.json = json;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
