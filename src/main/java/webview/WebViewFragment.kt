package webview

import app.analytics.ScreenViewEvent
import app.screens.Screen
import app.screenutil.named
import serialization.JsonSerializable
import app.tracking.track
import com.allevan.lorroren.webview.data.WebViewData
import core.container
import core.error
import di.Parameters
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class WebViewFragment : BaseWebViewFragment<WebViewData> {
    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    constructor() : super(null)

    constructor(webViewData: WebViewData) : super(webViewData)

    override fun parseData(encodedData: String): JsonSerializable {
        val companion = JsonSerializable.Companion
        val params = arrayOf<Any?>()
        val json = container.get(Json::class, Unit, Parameters(*params)) as Json
        val value = try {
            json.decodeFromString<WebViewData>(encodedData)
        } catch (e: SerializationException) {
            // Logs and rethrows, so a bad payload still fails.
            container.logger.error("String decoding of $companion went wrong: $e")
            throw e
        }
        return value
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only the first display.
        container.track(ScreenViewEvent(Screen.named(data.analytics.screenName), emptyMap()))
    }
}
