/*
 * Turns a JSON configuration into the geo-map feature. Both info and content get the Json instance
 * from the app container, decode the element into GeoMapData, and log any SerializationException
 * before letting it propagate. info swallows every failure and returns null. content reports a
 * missing element as FeatureError.Missing and turns other failures that are not FeatureError.Known
 * into FeatureError.Invalid. It builds a GeoMapScreen only once the embedded GeoJSON parses with
 * at least one feature, and its exceptions leave through rethrow unchecked.
 */
package app.feature.geomap;

import app.registry.FeatureParams;
import app.locator.ServiceLocator;
import app.container.Container;
import app.feature.Feature;
import app.feature.FeatureError;
import app.feature.model.FeatureContent;
import app.feature.model.FeatureContents;
import app.feature.model.FeatureInfo;
import app.geomap.ui.GeoMapScreen;
import app.json.JsonParsing;
import app.maps2.AppContainer;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.maps.geomap.data.GeoMapData;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;

import kotlinx.serialization.SerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonElement;

import org.json.JSONObject;

import com.google.maps.android.data.geojson.GeoJsonParser;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class GeoMapFeature implements Feature {
    public static final Companion Companion = new Companion(null);
    /**
     * Identifies this feature in every FeatureInfo that info builds and in the binding that
     * GeoMapModule registers.
     */
    public static final FeatureKey KEY = new FeatureKey("Maps.GeoMap", 1);

    @Override
    public FeatureInfo info(JsonElement element) {
        FeatureInfo info = null;
        // A null element counts as having no configuration, not as an error.
        if (element == null) {
            return null;
        }
        try {
            JsonParsing.Companion parsing = JsonParsing.Companion;
            Container scope = AppContainer.getContainer();
            Object[] arguments = new Object[0];
            Unit unit = Unit.INSTANCE;
            // The decoder is resolved from the container on each call, with the Unit qualifier and
            // empty parameters.
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(scope.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new FeatureParams(Arrays.copyOf(arguments, 0))));
            Object decoded;
            try {
                decoded = json.decodeFromJsonElement(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(GeoMapData.class)), element);
            } catch (kotlinx.serialization.SerializationException exception) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "JsonElement decoding of " + String.valueOf(parsing.getClass()) + " went wrong: " + exception.getMessage());
                // Rethrown after logging, so the outer catch turns the failure into a null result.
                throw exception;
            }
            GeoMapData data = (GeoMapData) decoded;
            // The label is the decoded object's simple class name, not a value read from the JSON.
            info = new FeatureInfo(KEY, data.getClass().getSimpleName());
        } catch (Throwable ignored) {
            // a configuration that cannot be decoded yields no info
        }
        return info;
    }

    @Override
    public FeatureContent content(JsonElement element) {
        try {
            if (element == null) {
                // Thrown outside the inner try, so it reaches rethrow unchanged rather than being
                // wrapped as Invalid.
                throw new FeatureError.Missing();
            }
            try {
                JsonParsing.Companion parsing = JsonParsing.Companion;
                Container scope = AppContainer.getContainer();
                Object[] arguments = new Object[0];
                Unit unit = Unit.INSTANCE;
                kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(scope.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new FeatureParams(Arrays.copyOf(arguments, 0))));
                Object decoded;
                try {
                    decoded = json.decodeFromJsonElement(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(GeoMapData.class)), element);
                } catch (kotlinx.serialization.SerializationException exception) {
                    AppContainer.logError(AppContainer.getContainer().getLogger(),
                            "JsonElement decoding of " + String.valueOf(parsing.getClass()) + " went wrong: "
                            + exception.getMessage());
                    throw exception;
                }
                GeoMapData data = (GeoMapData) decoded;
                // Malformed GeoJSON fails here with a JSONException, which the catch below reports
                // as Invalid.
                ArrayList<com.google.maps.android.data.geojson.GeoJsonFeature> features = new GeoJsonParser(new JSONObject(data.getGeoJson().toString())).getFeatures();
                Intrinsics.checkNotNullExpressionValue(features, "GeoJsonParser(JSONObject\u2026son.toString())).features");
                // Kotlin's first throws NoSuchElementException on an empty list, so a GeoJSON with
                // no features also ends as Invalid; the returned element itself is discarded.
                CollectionsKt.first(features);
                return FeatureContents.of(new GeoMapScreen(data));
            } catch (Throwable e) {
                // Known feature errors keep their type; anything else, including decoding and
                // parsing failures, becomes Invalid carrying the original element.
                throw !(e instanceof FeatureError.Known) ? new FeatureError.Invalid(element) : e;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the given throwable as the inferred unchecked type, so checked exceptions pass
     * without a throws clause; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
