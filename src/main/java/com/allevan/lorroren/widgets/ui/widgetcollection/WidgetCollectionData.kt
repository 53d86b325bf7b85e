/*
 * Holds a serializable screen name and its analytics screen name, and exposes its own generated
 * serializer through JsonSerializable.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
internal data class WidgetCollectionData(
    val name: String,
    val analytics: Analytics,
) : JsonSerializable<WidgetCollectionData> {

    /**
     * Returns the plugin-generated serializer for this class.
     */
    override val serializer: KSerializer<WidgetCollectionData>
        get() = Companion.serializer()

    @Serializable
    data class Analytics(
        val screenName: String,
    )
}
