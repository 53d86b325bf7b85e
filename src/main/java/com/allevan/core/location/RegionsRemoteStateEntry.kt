/*
 * Remote state entry under the key "regions" that stores the region ids as a JSON array of numbers
 * and is marked urgent.
 */
package com.allevan.core.location

import com.allevan.core.remotestate.RemoteStateEntry
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

@Serializable
data class RegionsRemoteStateEntry(
    val regions: Set<Int>
) : RemoteStateEntry(
    key = "regions",
    value = JsonArray(regions.map { JsonPrimitive(it) }),
    isUrgent = true
)
