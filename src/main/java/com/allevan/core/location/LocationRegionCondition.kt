/*
 * Checks whether a region id is in the current region set, or absent from it when the data's
 * inside flag is false. The set comes from a RegionsStore over the config's remote state storage
 * and is loaded once into a StateFlow. checkValue reads the flow's current value, while
 * checkValueAsync maps every emission. parse decodes the condition's JSON with the container's
 * Json, and logs and rethrows any decoding failure.
 */
package com.allevan.core.location

import app.conditions.AbstractConditionHandler
import app.maps2.AppContainer
import storage.config.RemoteStateStore
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.location.LocationRegionCondition.LocationRegionConditionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import location.store.RegionsStore
import serialization.JsonSerializable
import com.allevan.core.localstorage.LocalStorage as ConditionConfig

class LocationRegionCondition(
    config: ConditionConfig
) : AbstractConditionHandler<LocationRegionConditionData>() {

    /**
     * Built and loaded once, when the handler is constructed, so both checks read this one shared
     * flow.
     */
    private val regions: StateFlow<Set<Int>> = RegionsStore(RemoteStateStore(config.storage)).load().state

    override fun checkValue(value: LocationRegionConditionData): Boolean {
        return value.matchesRegion(regions.value)
    }

    override fun checkValueAsync(value: LocationRegionConditionData): Flow<Boolean> {
        // Emits a new result whenever the region set changes, starting with the current set
        // because a StateFlow always holds a value.
        return regions.map { value.matchesRegion(it) }
    }

    override fun parse(element: JsonElement): LocationRegionConditionData {
        val json = AppContainer.getContainer().get<Json>()

        return try {
            json.decodeFromJsonElement<LocationRegionConditionData>(element)
        } catch (e: SerializationException) {
            AppContainer.logError(AppContainer.getContainer().logger, "JsonElement decoding of ${JsonSerializable.Companion} went wrong: $e")
            // Rethrows after logging so the caller still sees the decoding failure.
            throw e
        }
    }

    private fun LocationRegionConditionData.matchesRegion(regions: Set<Int>): Boolean {
        // With regions {3, 7}, regionId 7 and isInside true give true, while isInside false gives
        // false. regionId 5 with isInside false gives true.
        return regions.contains(regionId) == isInside
    }

    /**
     * The same check for a region set observed outside this handler (location.module.RegionFlow).
     */
    @JvmName("matchesRegionOf")
    @Suppress("UNCHECKED_CAST")
    fun matchesRegion(data: LocationRegionConditionData, regions: Set<*>): Boolean =
        data.matchesRegion(regions as Set<Int>)

    @Serializable
    data class LocationRegionConditionData(
        @SerialName("region")
        val regionId: Int,
        @SerialName("inside")
        val isInside: Boolean
    ) : JsonSerializable<LocationRegionConditionData> {

        override val serializer: KSerializer<LocationRegionConditionData> get() = serializer()
    }

    companion object {
        val KEY = ConditionInfo.Key("Core.Location.Region", 1)
    }
}
