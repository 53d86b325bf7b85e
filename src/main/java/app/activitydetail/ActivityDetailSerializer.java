package app.activitydetail;

import com.allevan.event.contentactivity.ui.activitydetail.ActivityDetailData;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import app.maps2.AppContainer;
import app.navigation.redirect.FragmentHolder;
import app.navigation.redirect.RedirectionHash;

import feature.initializer.FeatureInitializerException;
import feature.initializer.ParametersDecoder;

import he.r_2;

import java.util.Arrays;

import jh.g0_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.json.JsonElement;

import serialization.JsonSerializable;

import collection.util.y_2;

/**
 * Turns feature parameters into ActivityDetailData for the "Event.ActivityDetail" feature. The
 * redirection key is the activity id.
 */
public final class ActivityDetailSerializer implements ParametersDecoder {
    public static final ActivityDetailCompanion Companion = new ActivityDetailCompanion(null);
    /**
     * Both decode paths build their RedirectionHash from this key, so the hashes agree for the
     * same activity.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.ActivityDetail", 1);

    @Override
    public RedirectionHash decodeInfo(JsonElement jsonElement) {
        RedirectionHash redirectionHash = null;
        if (jsonElement == null) {
            return null;
        }
        try {
            JsonSerializable.Companion serializableCompanion = JsonSerializable.Companion;
            td.c_2 container = AppContainer.getContainer();
            Object[] parameters = new Object[0];
            r_2 unit = r_2.a;
            // Resolves a fresh wh.a_2 from the app container on every call, with no parameters.
            wh.a_2 json = (wh.a_2) ld.a_2.j(container.a(y_2.a(wh.a_2.class), unit, new rd.a_2(Arrays.copyOf(parameters, 0))));
            Object decoded;
            try {
                decoded = json.c(g0_2.H(json.b, y_2.f(ActivityDetailData.class)), jsonElement);
            } catch (sh.f_2 exception) {
                AppContainer.logError(AppContainer.getContainer().b(),
                        "JsonElement decoding of " + String.valueOf(serializableCompanion.getClass()) + " went wrong: " + exception.getMessage(),
                        null, null, new Object[0], 6);
                throw exception;
            }
            ActivityDetailData activityDetailData = (ActivityDetailData) decoded;
            // The activity id is turned into text for the key, so id 42 gives "42".
            redirectionHash = new RedirectionHash(FEATURE_KEY, String.valueOf(activityDetailData.activityId));
        } catch (Throwable throwable) {
            // Parameters that cannot be decoded yield no redirection.
        }
        return redirectionHash;
    }

    @Override
    public FragmentHolder decodeLayout(JsonElement jsonElement) throws FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParametersDecodingException {
        if (jsonElement == null) {
            throw new FeatureInitializerException.MissingParametersException();
        }
        ActivityDetailData activityDetailData;
        try {
            JsonSerializable.Companion serializableCompanion = JsonSerializable.Companion;
            td.c_2 container = AppContainer.getContainer();
            Object[] parameters = new Object[0];
            r_2 unit = r_2.a;
            wh.a_2 json = (wh.a_2) ld.a_2.j(container.a(y_2.a(wh.a_2.class), unit, new rd.a_2(Arrays.copyOf(parameters, 0))));
            Object decoded;
            try {
                decoded = json.c(g0_2.H(json.b, y_2.f(ActivityDetailData.class)), jsonElement);
            } catch (sh.f_2 exception) {
                AppContainer.logError(AppContainer.getContainer().b(),
                        "JsonElement decoding of " + String.valueOf(serializableCompanion.getClass()) + " went wrong: " + exception.getMessage(),
                        null, null, new Object[0], 6);
                throw exception;
            }
            activityDetailData = (ActivityDetailData) decoded;
        } catch (Throwable throwable) {
            // This catches every Throwable, including the rethrown decoding error.
            throw new FeatureInitializerException.ParametersDecodingException(jsonElement);
        }
        // This uses the ActivityDetailData overload, so the wrapper opens screen type 0.
        return new ScreenDataWrapper(activityDetailData, new RedirectionHash(FEATURE_KEY, String.valueOf(activityDetailData.activityId)));
    }

    public static final class ActivityDetailCompanion {
        public ActivityDetailCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
