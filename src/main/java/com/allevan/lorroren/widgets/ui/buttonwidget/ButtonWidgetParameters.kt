/*
 * Serializable button widget settings: optional icon name, label, analytics item name and the
 * Route taken on tap.
 */
package com.allevan.lorroren.widgets.ui.buttonwidget

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class ButtonWidgetParameters(
    val iconName: String?,
    val text: String,
    val analytics: Analytics,
    @JvmField
    val onTap: Route,
) : JsonSerializable<ButtonWidgetParameters> {

    @Serializable
    data class Analytics(
        val itemName: String,
    )

    /**
     * Supplies the plugin-generated serializer that the JsonSerializable contract requires.
     */
    override val serializer: KSerializer<ButtonWidgetParameters>
        get() = serializer()
}
