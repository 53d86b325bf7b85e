package app.features;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.webview.data.WebViewData;

import app.container.Container;
import app.fragments.FragmentFactory;
import app.json.JsonDecoding;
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

import storage.config.LocalStorage;

import collection.util.y_2;

public final class WebViewFeature implements ParametersDecoder {
    public static final Companion Companion;
    public static final FeatureKey WEB_VIEW_KEY;
    public final LocalStorage storage;
    public final LocalizationService localization;

    static {
        Companion = new Companion(null);
        // NavigationFeature registers the feature under this key, and decodeInfo puts it into the
        // RedirectionHash.
        WEB_VIEW_KEY = new FeatureKey("LorroRen.WebView", 1);
    }

    public WebViewFeature(LocalStorage storage, LocalizationService localization) {
        this.storage = storage;
        this.localization = localization;
    }

    @Override
    public FragmentHolder decodeLayout(JsonElement config) throws FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParametersDecodingException {
        // The null check stays outside the try, so a missing config surfaces as
        // MissingParametersException instead of being wrapped as a decoding error.
        if (config == null) {
            throw new FeatureInitializerException.MissingParametersException();
        }
        try {
            JsonDecoding.Companion decoding = JsonDecoding.Companion;
            // The container and the JSON decoder are resolved again on every call, not kept in
            // fields.
            Container container = AppContainer.getContainer();
            wh.a_2 jsonDecoder = (wh.a_2) ServiceLocator.get(container.resolve(y_2.a(wh.a_2.class), he.r_2.a, new FeatureParams(new Object[0])));
            Object decoded;
            try {
                decoded = jsonDecoder.c(jh.g0_2.H(jsonDecoder.b, y_2.f(WebViewData.class)), config);
            } catch (sh.f_2 e) {
                // The decoding error is logged before rethrowing. The outer catch then turns it
                // into ParametersDecodingException.
                AppContainer.log(AppContainer.getContainer().getLogger(),
                        "JsonElement decoding of " + String.valueOf(decoding.getClass()) + " went wrong: " + e.getMessage(),
                        null, null, new Object[0], 6);
                throw e;
            }
            WebViewData webviewData = (WebViewData) decoded;
            // The URL is localized first, and the localized form is what storage.resolveUrl
            // receives.
            String resolvedUrl = UrlLocalizer.localize(this.localization, webviewData.url);
            String stringResolveUrl = this.storage.resolveUrl(resolvedUrl);
            // The resolved URL replaces the configured one only if it matches the pattern.
            if (e0.c_2.a.matcher(stringResolveUrl).matches()) {
                webviewData.url = stringResolveUrl;
            }
            return new FragmentFactory(webviewData);
        }
        catch (Throwable th) {
            throw new FeatureInitializerException.ParametersDecodingException(config);
        }
    }

    @Override
    public RedirectionHash decodeInfo(JsonElement config) {
        RedirectionHash redirectionInfo = null;
        if (config == null) {
            return null;
        }
        try {
            JsonDecoding.Companion decoding = JsonDecoding.Companion;
            Container container = AppContainer.getContainer();
            wh.a_2 jsonDecoder = (wh.a_2) ServiceLocator.get(container.resolve(y_2.a(wh.a_2.class), he.r_2.a, new FeatureParams(new Object[0])));
            Object decoded;
            try {
                decoded = jsonDecoder.c(jh.g0_2.H(jsonDecoder.b, y_2.f(WebViewData.class)), config);
            } catch (sh.f_2 e) {
                // Logged the same way as in decodeLayout. The rethrown error is then dropped by
                // the outer catch, which leaves redirectionInfo null.
                AppContainer.log(AppContainer.getContainer().getLogger(),
                        "JsonElement decoding of " + String.valueOf(decoding.getClass()) + " went wrong: " + e.getMessage(),
                        null, null, new Object[0], 6);
                throw e;
            }
            WebViewData webviewData = (WebViewData) decoded;
            redirectionInfo = new RedirectionHash(WEB_VIEW_KEY, webviewData.url);
        }
        catch (Throwable e) {
        }
        return redirectionInfo;
    }

    public static final class Companion {
        public Companion(ue.g_2 marker) {
        }
    }
}
