/*
 * Turns a feature's JSON configuration into web view data for two uses. decodeLayout builds the
 * fragment holder with a localized and resolved URL. decodeInfo builds a redirection record keyed
 * by WEB_VIEW_KEY, using the URL exactly as decoded. Both resolve the Json decoder from the app
 * container on each call and decode WebViewData the same way, logging serialization errors before
 * rethrowing them. The storage and localization services come from the constructor and are used
 * only by decodeLayout.
 */
package app.features;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.webview.data.WebViewData;

import app.container.Container;
import app.fragments.FragmentFactory;
import app.json.JsonParsing;
import app.localization.LocalizationService;
import app.locator.ServiceLocator;
import app.maps2.AppContainer;
import app.navigation.redirect.FragmentHolder;
import app.navigation.redirect.RedirectionHash;
import app.registry.FeatureParams;
import app.urls.UrlLocalizer;

import feature.initializer.FeatureInitializerException;
import feature.initializer.ParametersDecoder;

import kotlinx.serialization.json.JsonElement;

import com.allevan.core.localstorage.LocalStorage;

import kotlin.jvm.internal.Reflection;

public final class WebViewFeature implements ParametersDecoder {
    public static final Companion Companion;
    /**
     * The key under which NavigationFeature registers this feature, and which decodeInfo puts into
     * every redirection record.
     */
    public static final FeatureKey WEB_VIEW_KEY;
    public final LocalStorage storage;
    public final LocalizationService localization;

    static {
        Companion = new Companion(null);
        WEB_VIEW_KEY = new FeatureKey("LorroRen.WebView", 1);
    }

    public WebViewFeature(LocalStorage storage, LocalizationService localization) {
        this.storage = storage;
        this.localization = localization;
    }

    @Override
    public FragmentHolder decodeLayout(JsonElement config) throws FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParametersDecodingException {
        // A missing config fails with MissingParametersException before the try block, so it is
        // not turned into a decoding exception.
        if (config == null) {
            throw new FeatureInitializerException.MissingParametersException();
        }
        try {
            JsonParsing.Companion decoding = JsonParsing.Companion;
            Container container = AppContainer.getContainer();
            kotlinx.serialization.json.Json jsonDecoder = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), kotlin.Unit.INSTANCE, new FeatureParams(new Object[0])));
            Object decoded;
            try {
                decoded = jsonDecoder.decodeFromJsonElement(kotlinx.serialization.SerializersKt.serializer(jsonDecoder.getSerializersModule(), Reflection.typeOf(WebViewData.class)), config);
            } catch (kotlinx.serialization.SerializationException e) {
                AppContainer.log(AppContainer.getContainer().getLogger(),
                        "JsonElement decoding of " + String.valueOf(decoding.getClass()) + " went wrong: " + e.getMessage(),
                        null);
                // Rethrown after logging so that the outer catch still wraps it.
                throw e;
            }
            WebViewData webviewData = (WebViewData) decoded;
            // The URL is first localized, then passed through the storage's resolveUrl. The
            // localized intermediate is never stored, so if the final string fails the pattern,
            // the URL stays exactly as decoded.
            String resolvedUrl = UrlLocalizer.localize(this.localization, webviewData.url);
            String stringResolveUrl = this.storage.resolveUrl(resolvedUrl);
            // The resolved URL replaces the configured one only if it matches the pattern.
            if (androidx.core.util.PatternsCompat.WEB_URL.matcher(stringResolveUrl).matches()) {
                webviewData.url = stringResolveUrl;
            }
            return new FragmentFactory(webviewData);
        }
        catch (Throwable th) {
            // Any Throwable from inside the try, including the rethrown serialization error,
            // becomes a ParametersDecodingException carrying the original config.
            throw new FeatureInitializerException.ParametersDecodingException(config);
        }
    }

    @Override
    public RedirectionHash decodeInfo(JsonElement config) {
        RedirectionHash redirectionInfo = null;
        if (config == null) {
            // Unlike in decodeLayout, a missing config is not an error here; it simply yields
            // null.
            return null;
        }
        try {
            JsonParsing.Companion decoding = JsonParsing.Companion;
            Container container = AppContainer.getContainer();
            kotlinx.serialization.json.Json jsonDecoder = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), kotlin.Unit.INSTANCE, new FeatureParams(new Object[0])));
            Object decoded;
            try {
                decoded = jsonDecoder.decodeFromJsonElement(kotlinx.serialization.SerializersKt.serializer(jsonDecoder.getSerializersModule(), Reflection.typeOf(WebViewData.class)), config);
            } catch (kotlinx.serialization.SerializationException e) {
                AppContainer.log(AppContainer.getContainer().getLogger(),
                        "JsonElement decoding of " + String.valueOf(decoding.getClass()) + " went wrong: " + e.getMessage(),
                        null);
                throw e;
            }
            WebViewData webviewData = (WebViewData) decoded;
            // Uses the URL exactly as decoded, without localization or storage resolution.
            redirectionInfo = new RedirectionHash(WEB_VIEW_KEY, webviewData.url);
        }
        catch (Throwable e) {
        }
        // Stays null when decoding fails, so callers get null for both an absent and a malformed
        // config.
        return redirectionInfo;
    }

    /**
     * An empty holder with no members.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
