/*
 * Requested location accuracy, serialized as the lowercase names coarse and fine.
 */
package com.allevan.core.location.recipe

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Accuracy {

    @SerialName("coarse")
    COARSE,

    @SerialName("fine")
    FINE
}
