/*
 * Serializable record grouping BadgeApi entries under an id and a name.
 */
package com.allevan.pelvalia.badges.data

import kotlinx.serialization.Serializable

@Serializable
data class BadgesData(
    val id: String,
    val name: String,
    val badges: List<BadgeApi>
)
