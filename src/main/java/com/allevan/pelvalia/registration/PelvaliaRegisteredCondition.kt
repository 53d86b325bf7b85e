package com.allevan.pelvalia.registration

import app.maps2.AppContainer
import app.locator.ServiceLocator
import com.allevan.core.conditions.ConditionInfo
import app.conditions.AbstractConditionHandler
import com.allevan.core.localstorage.LocalStorage
import feature.base.PelvaliaConditionFlow
import app.registry.FeatureParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import serialization.JsonSerializable

private typealias PelvaliaRegisteredConditionData = PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData

/**
 * Checks whether the current Pelvalia registration state matches the expected one
 *
 * **NOTE**
 * Internal Pelvalia condition use only
 *
 * @param context state scope the registration value is read from
 */
internal class PelvaliaRegisteredCondition(private val context: LocalStorage) :
    AbstractConditionHandler<PelvaliaRegisteredConditionData>() {

    /**
     * Maps each registration string to a Boolean one for one, so repeated source values are passed
     * on unchanged.
     *
     * Not used any more: the registered flag is now read from the Pelvalia state store, which
     * registration saving writes (see registrationFlow and isSatisfied).
     */
    private class RegisteredFlow(private val source: Flow<String?>) : Flow<Boolean> {

        private class RegisteredFlowCollector(private val downstream: FlowCollector<Boolean>) :
            FlowCollector<String?> {

            override suspend fun emit(value: String?) {
                // Null or blank counts as not registered, and any other text counts as registered.
                // This matches the rule in isSatisfied.
                downstream.emit(!value.isNullOrBlank())
            }
        }


        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(RegisteredFlowCollector(collector))
        }
    }

    // region Companion

    companion object {
        /**
         * Key of the Pelvalia registration condition
         */
        val conditionKey = ConditionInfo.Key("Pelvalia.Registration", 1)

        /** The same key, under the name the Java modules read (RegistrationModule, MicrositeBindings). */
        @JvmField
        val key = conditionKey
    }

    // endregion

    private val registrationFlow: Flow<Boolean> =
        AppContainer.getStateStores(context.storage).pelvaliaStore.stateFlow.map { it.registration.isRegistered }

    // region Implementation

    override fun checkValue(parameter: PelvaliaRegisteredConditionData): Boolean = isSatisfied(parameter)

    override fun parse(element: JsonElement): PelvaliaRegisteredConditionData = parseValue(element)

    override fun checkValueAsync(parameter: PelvaliaRegisteredConditionData): Flow<Boolean> {
        return PelvaliaConditionFlow(registrationFlow, parameter)
    }

    // endregion

    // region Private
    fun isSatisfied(parameter: PelvaliaRegisteredConditionData): Boolean {
        // Read on every check rather than cached, so the result follows the store's current value.
        val value =
            AppContainer.getStateStores(context.storage).pelvaliaStore.state.registration.isRegistered

        // The condition holds when the expected flag equals the actual state, so isRegistered =
        // false holds while nothing is registered.
        return parameter.isRegistered == value
    }

    private fun parseValue(element: JsonElement): PelvaliaRegisteredConditionData {
        val json = ServiceLocator.unwrap(AppContainer.getContainer().get(Json::class, Unit, FeatureParams())) as Json
        return try {
            json.decodeFromJsonElement<PelvaliaRegisteredConditionData>(element)
        } catch (e: SerializationException) {
            // Log the failure and let the caller handle it
            AppContainer.logError(AppContainer.getContainer().logger,
                "JsonElement decoding of ${JsonSerializable.Companion} went wrong: $e")
            // Rethrown after logging so the caller still sees the decode failure.
            throw e
        }
    }
    // endregion

    // region Data
    @kotlinx.serialization.Serializable
    data class PelvaliaRegisteredConditionData(
        val isRegistered: Boolean,
    ) : JsonSerializable<PelvaliaRegisteredConditionData> {
        override val serializer: KSerializer<PelvaliaRegisteredConditionData> get() = serializer()
    }
    // endregion
}
