package com.allevan.lorroren.webview.data

import app.content2.Keyed
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Web view content: the URL to load and its analytics data.
 */
@Serializable
data class WebViewData(
    @JvmField
    var url: String,
    val analytics: Analytics
) : Keyed<WebViewData> {
    /**
     * The key follows the mutable url, so reassigning url changes the key, and equal URLs give
     * equal keys.
     */
    override fun getKey(): String
        = url

    override val serializer: KSerializer<WebViewData>
        get() = Companion.serializer()

    @Serializable
    data class Analytics(val screenName: String)
}
