package app.feature.geomap;

import app.di.definition.Parameters;
import app.di.resolution.Resolution;
import app.di.scope.DependencyScope;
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

import he.r_2;

import ie.p_2;

import java.util.ArrayList;
import java.util.Arrays;

import jh.g0_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonElement;

import org.json.JSONObject;

import p6.j_2;

import collection.util.g_2;
import collection.util.y_2;

/**
 * Feature whose configuration is decoded as GeoMapData.
 */
public final class GeoMapFeature implements Feature {
    public static final Companion Companion = new Companion(null);
    public static final FeatureKey KEY = new FeatureKey("Maps.GeoMap", 1);

    @Override
    public FeatureInfo info(JsonElement element) {
        FeatureInfo info = null;
        // Null configuration gives null info, and so does any decoding failure, which is swallowed
        // below.
        if (element == null) {
            return null;
        }
        try {
            JsonParsing.Companion parsing = JsonParsing.Companion;
            DependencyScope scope = AppContainer.getInstance();
            Object[] arguments = new Object[0];
            r_2 unit = r_2.a;
            wh.a_2 json = (wh.a_2) Resolution.unwrap(scope.get(y_2.a(wh.a_2.class), unit, new Parameters(Arrays.copyOf(arguments, 0))));
            Object decoded;
            try {
                // A decoding error is logged with its message, then rethrown so the outer catch
                // turns it into null info.
                decoded = json.c(g0_2.H(json.b, y_2.f(GeoMapData.class)), element);
            } catch (sh.f_2 exception) {
                AppContainer.logError(AppContainer.getInstance().logger(),
                        "JsonElement decoding of " + String.valueOf(parsing.getClass()) + " went wrong: " + exception.getMessage(),
                        null, null, new Object[0], 6);
                throw exception;
            }
            GeoMapData data = (GeoMapData) decoded;
            // The info label is the simple class name of the decoded data.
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
                // Thrown outside the inner try, so it reaches the caller without being converted
                // to Invalid.
                throw new FeatureError.Missing();
            }
            try {
                JsonParsing.Companion parsing = JsonParsing.Companion;
                DependencyScope scope = AppContainer.getInstance();
                Object[] arguments = new Object[0];
                r_2 unit = r_2.a;
                wh.a_2 json = (wh.a_2) Resolution.unwrap(scope.get(y_2.a(wh.a_2.class), unit, new Parameters(Arrays.copyOf(arguments, 0))));
                Object decoded;
                try {
                    decoded = json.c(g0_2.H(json.b, y_2.f(GeoMapData.class)), element);
                } catch (sh.f_2 exception) {
                    AppContainer.logError(AppContainer.getInstance().logger(),
                            "JsonElement decoding of " + String.valueOf(parsing.getClass()) + " went wrong: "
                            + exception.getMessage(), null, null, new Object[0], 6);
                    throw exception;
                }
                GeoMapData data = (GeoMapData) decoded;
                // Malformed GeoJSON throws here and is reported as FeatureError.Invalid.
                ArrayList<p6.b_2> features = new j_2(new JSONObject(data.geoJson.toString())).b;
                Intrinsics.checkNotNullExpressionValue(features, "GeoJsonParser(JSONObject\u2026son.toString())).features");
                p_2.A0(features);
                return FeatureContents.of(new GeoMapScreen(data));
            } catch (Throwable e) {
                // Any error that is not a FeatureError.Known, including decoding and JSON errors,
                // becomes Invalid carrying the element, while Known errors pass through unchanged.
                throw !(e instanceof FeatureError.Known) ? new FeatureError.Invalid(element) : e;
            }
        } catch (Throwable throwable) {
            // rethrow lets the original Throwable escape without a throws clause.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(g_2 marker) {}
    }
}
