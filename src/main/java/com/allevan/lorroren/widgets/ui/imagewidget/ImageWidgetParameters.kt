/*
 * Holds the image widget's JSON parameters: the name of the image to load, the analytics item name
 * used as the widget ID, and an optional tap route that is null when absent.
 */
package com.allevan.lorroren.widgets.ui.imagewidget

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class ImageWidgetParameters(
	val imageName: String,
	val analytics: Analytics,
	@JvmField
	val onTap: Route? = null
) : JsonSerializable<ImageWidgetParameters> {

	@Serializable
	data class Analytics(
		val itemName: String
	)

	override val serializer: KSerializer<ImageWidgetParameters>
		get() = serializer()
}
