/*
 * Serializable, mutable list of content states that begins with one Created entry and exposes its
 * generated serializer through JsonSerializable.
 */
package com.allevan.core.content.manager

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
public class StateHistory : JsonSerializable<StateHistory> {

    @SerialName("_states")
    public val states: MutableList<State> = mutableListOf(State.Created())

    /**
     * Resolves to the companion's generated serializer().
     */
    override val serializer: KSerializer<StateHistory>
        get() = serializer()
}
