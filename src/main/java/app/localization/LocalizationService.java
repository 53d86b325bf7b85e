package app.localization;

/**
 * The name the web-view feature (WebViewFactory, WebViewProvider, WebViewFeature) gives the app's
 * string lookups (its constructor descriptor says com/allevan/core/localization/service/
 * LocalizationService): the same lookups as StringResolver, whose binding must also hand out this
 * type for the feature to be built.
 */
public interface LocalizationService extends StringResolver {
}
