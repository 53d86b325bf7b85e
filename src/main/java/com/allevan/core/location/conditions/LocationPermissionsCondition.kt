/*
 * Decides whether a condition on the location permission state holds. Condition data is decoded
 * from JSON by parse using the Json instance from the app container. It is then checked either
 * once through checkValue against the layout controller's current layoutData, or continuously
 * through checkValueAsync, which hands the controller's stateFlow and the data to
 * LocationPermissionFlow. Both checks cast the parameter to LocationPermissionsConditionData, so
 * they expect values produced by parse.
 */
package com.allevan.core.location.conditions

import app.conditions.AbstractConditionHandler
import app.locator.ServiceLocator
import app.layout3.LayoutController
import app.location.permissions.LocationPermissionFlow
import app.maps2.AppContainer
import app.registry.FeatureParams
import com.allevan.core.conditions.ConditionInfo
import kotlinx.serialization.SerializationException
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import permissions.AccessState
import serialization.JsonSerializable

/**
 * Holds the layout controller whose layoutData and stateFlow supply the permission state for both
 * checks.
 */
internal class LocationPermissionsCondition(
    private val layoutController: LayoutController
) : AbstractConditionHandler<JsonSerializable<*>>() {

    @Serializable
    data class LocationPermissionsConditionData(val authorizationStatus: String) : JsonSerializable<LocationPermissionsConditionData> {
        override val serializer: KSerializer<LocationPermissionsConditionData>
            get() = LocationPermissionsConditionData.serializer()

        /**
         * Returns whether the Location Permission State of a certain condition is matched.
         */
        fun matchesStatus(currentAuthorizationStatus: AccessState): Boolean {
            // Maps the configured string to one expected AccessState and compares it with the
            // current state by equality, and any unrecognised string falls to Dismissed. The
            // whenInUse branch returns directly, so it skips that final comparison.
            return when (authorizationStatus) {
                "always" -> AccessState.Denied.INSTANCE
                "denied" -> AccessState.Granted.INSTANCE
                "whenInUse" -> {
                    // Either of these two states satisfies a when-in-use condition.
                    return currentAuthorizationStatus == AccessState.Pending.INSTANCE || currentAuthorizationStatus == AccessState.Denied.INSTANCE
                }
                else -> AccessState.Dismissed.INSTANCE
            } == currentAuthorizationStatus
        }
    }

    override fun checkValue(parameter: JsonSerializable<*>): Boolean {
        // Throws ClassCastException if the parameter is any JsonSerializable other than the data
        // class that parse returns.
        return (parameter as LocationPermissionsConditionData).matchesStatus(
            layoutController.layoutData
        )
    }

    override fun checkValueAsync(parameter: JsonSerializable<*>): Flow<Boolean> {
        return LocationPermissionFlow(
            layoutController.stateFlow,
            parameter as LocationPermissionsConditionData
        )
    }

    override fun parse(jsonElement: JsonElement): LocationPermissionsConditionData {
        // The Json instance is looked up from the container on every call rather than kept in a
        // field.
        val json = ServiceLocator.unwrap(
            AppContainer.getContainer().get(Json::class, Unit, FeatureParams(*emptyArray<Any?>()))
        ) as Json
        return try {
            json.decodeFromJsonElement<LocationPermissionsConditionData>(jsonElement)
        } catch (e: SerializationException) {
            AppContainer.logError(AppContainer.getContainer().logger, "JsonElement decoding of ${JsonSerializable.Companion} went wrong: $e")
            throw e
        }
    }

    companion object {

        /**
         * Condition key of the location permissions condition.
         */
        val CONDITION_KEY = ConditionInfo.Key("Core.Location.Permissions", 1)
    }

}
