/*
 * Holds the decoded widget texts. Both fields default to null, so an empty JSON object decodes,
 * and the instance exposes its own generated serializer.
 */
package com.allevan.lorroren.widgets.ui.titlesubtitlewidget

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
internal data class TitleSubtitleWidgetParameters(
    val title: String? = null,
    val subtitle: String? = null,
) : JsonSerializable<TitleSubtitleWidgetParameters> {

    override val serializer: KSerializer<TitleSubtitleWidgetParameters> get() = Companion.serializer()
}
