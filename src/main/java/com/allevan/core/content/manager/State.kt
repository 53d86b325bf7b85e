/*
 * Records a content item's lifecycle step as one of eleven sealed subclasses, each stamped with a
 * timestamp. Processed and Applied also carry recipe keys, and the whole hierarchy serializes to
 * and from JSON.
 */
package com.allevan.core.content.manager

import app.maps2.AppContainer
import com.allevan.core.content.recipe.ContentRecipeKey
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable
import serializers.InstantSerializer

/**
 * The default date comes from the app container's clock when the object is built; when decoding, a
 * stored date overrides it.
 */
@Serializable
sealed class State(
    @Serializable(with = InstantSerializer::class)
    val date: Instant = AppContainer.getContainer().clock.now().toInstant(),
) : JsonSerializable<State> {

    // Shows the date in the app's time zone.
    override fun toString(): String {
        // The stored instant stays zone-free, and the app zone applies only for display.
        val time = ZonedDateTime.ofInstant(date, AppContainer.getContainer().zoneId)
        return "State.${this::class.java.simpleName} { date: ${AppContainer.formatDateTime(time, FormatStyle.MEDIUM, FormatStyle.MEDIUM)} }"
    }

    /**
     * Returns the sealed-class serializer, so each subclass round-trips as its own type.
     */
    override val serializer: KSerializer<State> get() = serializer()

    @Serializable
    internal class Created : State()

    @Serializable
    internal class Opening : State()

    @Serializable
    internal class Opened : State()

    @Serializable
    internal class OpeningFailed : State()

    @Serializable
    internal class Processing : State()

    @Serializable
    internal class ProcessingFailed : State()

    /**
     * Of the subclasses, only this one and Applied carry data beyond the date.
     */
    @Serializable
    internal class Processed(val recipeKeys: Set<ContentRecipeKey>) : State()

    @Serializable
    internal class Applying : State()

    @Serializable
    internal class ApplyingFailed : State()

    @Serializable
    internal class Applied(val recipeKeys: Set<ContentRecipeKey>) : State()

    @Serializable
    internal class Cleaned : State()
}
