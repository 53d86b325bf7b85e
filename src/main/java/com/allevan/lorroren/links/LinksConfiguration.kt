/*
 * Holds a serializable map from string keys to Route values, and hands its generated serializer to
 * JsonSerializable for JSON encoding and decoding.
 */
package com.allevan.lorroren.links

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
class LinksConfiguration(
    @JvmField
    val routeLinks: Map<String, Route>,
) : JsonSerializable<LinksConfiguration> {
    override val serializer: KSerializer<LinksConfiguration>
        get() = LinksConfiguration.serializer()
}
