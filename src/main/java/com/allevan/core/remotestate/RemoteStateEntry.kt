/*
 * Carries one keyed, nullable JSON value plus an urgency flag, serializable with
 * kotlinx.serialization.
 */
package com.allevan.core.remotestate

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
open class RemoteStateEntry(
    val key: String,
    val value: JsonElement?,
    val isUrgent: Boolean,
)
