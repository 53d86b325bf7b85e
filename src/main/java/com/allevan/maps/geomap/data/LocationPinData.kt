/*
 * Serializable location pin holding the route to follow on tap, a title with an optional subtitle,
 * and analytics that identify the item by name and numeric id.
 */
package com.allevan.maps.geomap.data

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.Serializable

@Serializable
data class LocationPinData(
    val onTap: Route,
    val analytics: Analytics,
    val title: String,
    val subtitle: String?,
) {
    @Serializable
    data class Analytics(
        val itemName: String,
        val itemId: Long,
    )
}
