package com.allevan.pelvalia.badges.data

/**
 * A badge as the app shows it, built by BadgesApiService from a BadgeApi: earned (with the time it
 * was earned, in epoch milliseconds) or not yet earned.
 */
sealed class Badge {

    /** The image URLs this badge needs on disk, in order; DownloadImagesCoroutine downloads them. */
    abstract fun imageUrls(): List<String>

    data class EarnedBadge(
        val id: String,
        val name: String,
        val description: String,
        val imageUrl: String,
        val earnedOn: Long,
    ) : Badge() {
        override fun imageUrls(): List<String> = listOf(imageUrl)
    }

    /**
     * Carries the earned description and image too, so the earned image is already stored when
     * the badge is earned.
     */
    data class UnearnedBadge(
        val id: String,
        val name: String,
        val description: String,
        val imageUrl: String,
        val earnedDescription: String,
        val earnedImageUrl: String,
    ) : Badge() {
        override fun imageUrls(): List<String> = listOf(imageUrl, earnedImageUrl)
    }
}
