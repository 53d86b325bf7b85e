package com.allevan.maps.recipe

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.Serializable

/** Recipe data describing a map location.
 * @param name Name of the map location
 * @param address of the map location
 * @param subtitle of the map location
 * @param images of the map location
 * @param description of the map location
 * @param bottomWidgetCollection WidgetCollection shown at the bottom
 * */
@Serializable
data class LocationDetailData(
    val name: String,
    val subtitle: String? = null,
    val address: String? = null,
    val images: List<String>? = null,
    val description: String? = null,
    val bottomWidgetCollection: WidgetCollectionConfiguration.Instance? = null
)
