/*
 * A function object that builds a WebViewFeature from a LocalStorage and a LocalizationService, in
 * that argument order. The superclass arguments describe it as a two-argument reference to that
 * constructor.
 */
package app.features;

import com.allevan.core.localstorage.LocalStorage;

import app.localization.LocalizationService;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WebViewFactory extends FunctionReferenceImpl implements Function2 {
    public static final WebViewFactory INSTANCE = new WebViewFactory();

    public WebViewFactory() {
        super(2, WebViewFeature.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/localization/service/LocalizationService;)V", 0);
    }

    @Override
    public Object invoke(Object localStorage, Object localizationService) {
        // Each cast throws a ClassCastException if the arguments arrive swapped or are of another
        // type.
        LocalStorage storage = (LocalStorage) localStorage;
        LocalizationService localization = (LocalizationService) localizationService;
        return new WebViewFeature(storage, localization);
    }
}
