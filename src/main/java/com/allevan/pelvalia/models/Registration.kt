/*
 * Serializable registration flag that has no default, so callers must supply it.
 */
package com.allevan.pelvalia.models

import kotlinx.serialization.Serializable

@Serializable
class Registration(
    var isRegistered: Boolean,
)
