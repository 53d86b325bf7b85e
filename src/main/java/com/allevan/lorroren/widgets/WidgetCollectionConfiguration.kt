/*
 * Holds a serializable map from string keys to widget collection instances, each with an optional
 * header image and an ordered list of widgets identified by name and version.
 */
package com.allevan.lorroren.widgets

import com.allevan.core.conditions.ConditionSet
import app.content4.ConditionHolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonSerializable

@Serializable
data class WidgetCollectionConfiguration(
    val instances: Map<String, Instance>
) : JsonSerializable<WidgetCollectionConfiguration> {

    /**
     * Returns the plugin-generated serializer so that JsonSerializable can encode and decode this
     * type.
     */
    override val serializer: KSerializer<WidgetCollectionConfiguration> get() = Companion.serializer()

    /**
     * The header defaults to null, so JSON may omit it, but widgets is required.
     */
    @Serializable
    data class Instance(
        val header: HeaderInfo? = null,
        val widgets: List<WidgetInfo>
    ) {
        // Has no members and is implemented by both WidgetInfo and HeaderInfo.
        interface InstanceElement

        @Serializable
        data class WidgetKey(val name: String, val version: Int)

        // The getter is renamed on the JVM so the Kotlin property's generated getConditionSet does
        // not clash with the overriding function below.
        @Serializable
        data class WidgetInfo(
            val key: WidgetKey,
            val params: JsonElement,
            @get:JvmName("conditionSetOrNull") val conditionSet: ConditionSet? = null
        ) : ConditionHolder, InstanceElement {
            // ConditionHolder is a Java interface, so its getter is implemented as a function.
            override fun getConditionSet(): ConditionSet? = conditionSet
        }

        @Serializable
        data class HeaderInfo(
            val imageName: String,
            val ratio: Float
        ) : InstanceElement
    }
}
