/*
 * Evaluates a platform condition: parse decodes the JSON parameters into PlatformData, then
 * checkValue returns true only when its platform equals "android", ignoring case. checkValueAsync
 * wraps that same result in a state flow, and platformKey names the condition at version 1.
 */
package com.allevan.core.conditions

import app.conditions.AbstractConditionHandler
import app.maps2.AppContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import app.locator.ServiceLocator
import app.registry.FeatureParams
import serialization.JsonSerializable

class PlatformCondition : AbstractConditionHandler<PlatformCondition.PlatformData>() {

    /**
     * For example, "Android" gives true and "ios" gives false.
     */
    override fun checkValue(parameter: PlatformData): Boolean =
        parameter.platform.equals("android", ignoreCase = true)

    /**
     * The flow holds one value computed once at call time and never re-evaluates.
     */
    override fun checkValueAsync(parameter: PlatformData): Flow<Boolean> =
        MutableStateFlow(
            checkValue(parameter)
        )

    @Serializable
    data class PlatformData(val platform: String) : JsonSerializable<PlatformData> {
        override val serializer: KSerializer<PlatformData>
            get() = serializer()
    }

    // Resolves the shared Json instance and decodes the parameters, logging and rethrowing on failure.
    override fun parse(element: JsonElement): PlatformData {
        // Used only to name the type in the error message.
        val companion = JsonSerializable.Companion
        // Fetches Json from the container with no extra parameters and casts the unwrapped result.
        val json = ServiceLocator.unwrap(
            AppContainer.getContainer().get(Json::class, Unit, FeatureParams(*emptyArray<Any>()))
        ) as Json
        return try {
            json.decodeFromJsonElement<PlatformData>(element)
        } catch (e: SerializationException) {
            AppContainer.logError(AppContainer.getContainer().logger, "JsonElement decoding of $companion went wrong: $e")
            // Rethrown after logging; exceptions other than SerializationException are not caught
            // here.
            throw e
        }
    }

    companion object {
        @JvmField
        val platformKey = ConditionInfo.Key(name = "Core.Platform", version = 1)
    }
}
