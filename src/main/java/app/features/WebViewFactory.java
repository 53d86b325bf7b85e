package app.features;

import storage.config.LocalStorage;

import app.localization.LocalizationService;

import te.p_2;

import collection.util.j_2;

public final class WebViewFactory extends j_2 implements p_2 {
    public static final WebViewFactory INSTANCE = new WebViewFactory();

    public WebViewFactory() {
        // Arity 2 and this signature describe the two-argument WebViewFeature constructor. Method
        // i must take the arguments in the same order.
        super(2, WebViewFeature.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/localization/service/LocalizationService;)V", 0);
    }

    @Override
    public Object i(Object localStorage, Object localizationService) {
        LocalStorage storage = (LocalStorage) localStorage;
        LocalizationService localization = (LocalizationService) localizationService;
        return new WebViewFeature(storage, localization);
    }
}
