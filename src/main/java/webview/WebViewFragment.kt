/*
 * Web view screen whose data is WebViewData. parseData decodes the data from JSON with the Json
 * instance registered in the app container. Each resume reports a screen view named by
 * data.analytics.screenName.
 */
package webview

import app.analytics.ScreenViewEvent
import app.maps2.AppContainer
import app.screens.Screen
import app.content4.ContentExtensionsKt
import serialization.JsonSerializable
import app.analytics.track
import com.allevan.lorroren.webview.data.WebViewData
import app.locator.ServiceLocator
import app.registry.FeatureParams
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class WebViewFragment : BaseWebViewFragment<WebViewData> {
    /**
     * The framework re-creates fragments through a no-argument constructor, so this one passes
     * null data.
     */
    constructor() : super(null)

    constructor(webViewData: WebViewData) : super(webViewData)

    override fun parseData(encodedData: String): WebViewData {
        val companion = JsonSerializable.Companion
        val params = arrayOf<Any?>()
        val json = ServiceLocator.unwrap(AppContainer.getContainer().get(Json::class, Unit, FeatureParams(*params))) as Json
        val value = try {
            json.decodeFromString<WebViewData>(encodedData)
        } catch (e: SerializationException) {
            // Decoding errors are logged and then rethrown, so a malformed payload still fails the
            // caller.
            AppContainer.logError(AppContainer.getContainer().logger, "String decoding of $companion went wrong: $e")
            throw e
        }
        return value
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from an external app counts as another screen view.
        AppContainer.getContainer().track(ScreenViewEvent(ContentExtensionsKt.createWebViewSource(Screen.Companion, data.analytics.screenName), emptyMap()))
    }
}
