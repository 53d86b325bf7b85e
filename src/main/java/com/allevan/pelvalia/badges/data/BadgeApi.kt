package com.allevan.pelvalia.badges.data

import kotlinx.serialization.Serializable

/**
 * One badge as the Pelvalia badges API returns it (an entry of BadgesData.badges). Every field but
 * isEarned may be missing; BadgesApiService drops badges without an id or either image URL and
 * turns the rest into a Badge.
 */
@Serializable
data class BadgeApi(
    val badgeId: String? = null,
    val name: String? = null,
    val earnedDescription: String? = null,
    val unearnedDescription: String? = null,
    val earnedImageUrl: String? = null,
    val unearnedImageUrl: String? = null,
    val isEarned: Boolean,
    /** ISO-8601 instant; BadgesApiService parses it with Instant.parse. */
    val earnedOn: String? = null,
)
