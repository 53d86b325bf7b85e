/*
 * Decodes JSON parameters for the full-screen image screen. Both decodeInfo and decodeLayout
 * decode FullScreenMediaDataModel with the container's Json. decodeInfo is lenient and returns
 * null on any failure. decodeLayout is strict. It resolves the model name to a URL, requires an
 * image MIME type, builds FullScreenMediaData, checks it with loadBitmap and returns a
 * FragmentFactory. Null input gives MissingParametersException. An unresolvable URL, a non-image
 * URL or a failed loadBitmap gives UnmetParametersException. Every other failure gives
 * ParametersDecodingException.
 */
package app.fullscreenmedia;

import android.webkit.MimeTypeMap;

import app.images2.DrawableImageLoader;
import com.allevan.lorroren.fullscreenmedia.data.FullScreenMediaData;
import com.allevan.lorroren.fullscreenmedia.data.FullScreenMediaDataModel;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import app.content4.ContentExtensionsKt;
import app.maps2.AppContainer;
import app.fragments.FragmentFactory;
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
import kotlin.text.StringsKt;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import serialization.JsonSerializable;

public final class FullScreenMediaDecoder implements ParametersDecoder {
    public static final FullScreenMediaCompanion Companion = new FullScreenMediaCompanion(null);
    public static final FeatureKey FULLSCREEN_FEATURE_KEY = new FeatureKey("LorroRen.FullScreenMedia", 1);
    /**
     * Used only to turn the decoded media name into a URL.
     */
    public final DrawableImageLoader imageService;

    public FullScreenMediaDecoder(DrawableImageLoader imageService) {
        this.imageService = imageService;
    }

    @Override
    public RedirectionHash decodeInfo(JsonElement parameters) {
        // Null input returns no hash instead of throwing.
        if (parameters == null) {
            return null;
        }
        try {
            JsonSerializable.Companion serializableCompanion = JsonSerializable.Companion;
            Json jsonDecoder = (Json) ServiceLocator.unwrap(AppContainer.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
            Object decoded;
            try {
                decoded = jsonDecoder.decodeFromJsonElement(SerializersKt.serializer(jsonDecoder.getSerializersModule(), Reflection.typeOf(FullScreenMediaDataModel.class)), parameters);
            } catch (SerializationException e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "JsonElement decoding of " + String.valueOf(serializableCompanion.getClass()) + " went wrong: " + e.getMessage());
                throw e;
            }
            FullScreenMediaDataModel fullScreenMediaDataModel = (FullScreenMediaDataModel) decoded;
            // The hash is keyed on the media name, so different media get different hashes.
            return new RedirectionHash(FULLSCREEN_FEATURE_KEY, fullScreenMediaDataModel.getName());
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public FragmentHolder decodeLayout(JsonElement parameters) {
        try {
            if (parameters == null) {
                // This is thrown outside the inner try, so the outer catch passes it on unchanged
                // instead of turning it into a decoding error.
                throw new FeatureInitializerException.MissingParametersException();
            }
            try {
                JsonSerializable.Companion serializableCompanion = JsonSerializable.Companion;
                Json jsonDecoder = (Json) ServiceLocator.unwrap(AppContainer.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
                Object decoded;
                try {
                    decoded = jsonDecoder.decodeFromJsonElement(SerializersKt.serializer(jsonDecoder.getSerializersModule(), Reflection.typeOf(FullScreenMediaDataModel.class)), parameters);
                } catch (SerializationException e) {
                    AppContainer.logError(AppContainer.getContainer().getLogger(),
                            "JsonElement decoding of " + String.valueOf(serializableCompanion.getClass()) + " went wrong: "
                            + e.getMessage());
                    throw e;
                }
                FullScreenMediaDataModel fullScreenMediaDataModel = (FullScreenMediaDataModel) decoded;
                String resolveImageUrl = this.imageService.resolveImageUrl(fullScreenMediaDataModel.getName());
                if (resolveImageUrl == null) {
                    throw new FeatureInitializerException.UnmetParametersException(parameters);
                }
                // The MIME type is guessed from the URL's file extension. A ".png" URL maps to
                // "image/png" and passes, while a ".mp4" URL maps to "video/mp4" and is rejected.
                // A URL without a known extension gives null and is rejected too.
                String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(resolveImageUrl));
                // Only URLs with an image MIME type can be shown.
                if (mimeTypeFromExtension == null || !StringsKt.startsWith(mimeTypeFromExtension, "image", false)) {
                    // Nulling the URL here lets one check below reject both an unknown type and a
                    // non-image type.
                    resolveImageUrl = null;
                }
                if (resolveImageUrl == null) {
                    throw new FeatureInitializerException.UnmetParametersException(parameters);
                }
                FullScreenMediaData fullScreenMediaData = new FullScreenMediaData(resolveImageUrl, fullScreenMediaDataModel.getAnalytics().getScreenName());
                try {
                    // Any throwable from loadBitmap becomes UnmetParametersException, so the
                    // factory is only returned when this call succeeds.
                    ContentExtensionsKt.loadBitmap(fullScreenMediaData);
                } catch (Throwable loadError) {
                    throw new FeatureInitializerException.UnmetParametersException(parameters);
                }
                return new FragmentFactory(fullScreenMediaData);
            } catch (Throwable error) {
                // UnmetParametersException passes through as it is. Everything else becomes
                // ParametersDecodingException, including serialization errors rethrown after
                // logging.
                throw !(error instanceof FeatureInitializerException.UnmetParametersException) ? new FeatureInitializerException.ParametersDecodingException(parameters) : error;
            }
        } catch (Throwable undeclared) {
            // This rethrows the original exception unchanged, so checked feature exceptions reach
            // the caller even though decodeLayout declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is. The method
        // never returns; its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    public static final class FullScreenMediaCompanion {
        public FullScreenMediaCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
