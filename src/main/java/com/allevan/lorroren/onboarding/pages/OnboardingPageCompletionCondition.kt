package com.allevan.lorroren.onboarding.pages

import app.conditions.AbstractConditionHandler
import app.registry.FeatureParams
import app.resolve.ServiceLocator
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import lookup.requireInstance
import preferences.completedPagesSetting
import preferences.observable
import serialization.JsonSerializable
import storage.config.ConfigStore

/**
 * A condition that checks whether the onboarding page with the given ID has been completed.
 *
 * Parameters:
 * - `pageId: String`: The ID of the onboarding page.
 * - `completed: Bool`: Whether the page is expected to be completed (`true`) or not (`false`).
 */
class OnboardingPageCompletionCondition(
    val configStore: ConfigStore
) : AbstractConditionHandler<OnboardingPageCompletionCondition.OnboardingPageCompletionConditionData>() {

    /**
     * The name and version 1 together identify this condition.
     */
    companion object {
        /**
         * The key of this condition.
         */
        val key = ConditionInfo.Key(
            "LorroRen.Onboarding.PageCompletion",
            1,
        )
    }

    override fun checkWithFlow(
        parameter: OnboardingPageCompletionConditionData
    ): Flow<Boolean> {
        // Emits a single value when collected and then completes; later changes to the completed
        // pages are not re-emitted.
        return flow { emit(checkValue(parameter)) }
    }

    /**
     * Parses the [data] in this blueprint as an `OnboardingPageCompletionConditionData` object.
     */
    override fun parse(
        data: JsonElement
    ): OnboardingPageCompletionConditionData {
        // The shared Json instance is resolved on every parse; a missing registration fails here.
        val json = requireInstance(
            ServiceLocator.container().resolve(Json::class, emptyList(), FeatureParams())
        ) as Json
        return try {
            json.decodeFromJsonElement<OnboardingPageCompletionConditionData>(data)
        } catch (e: SerializationException) {
            ServiceLocator.logError(
                ServiceLocator.container().logger,
                "JsonElement decoding of ${JsonSerializable.Companion} went wrong: $e",
            )
            // Rethrown after logging so the caller still sees the decoding failure.
            throw e
        }
    }

    override fun checkValue(
        parameter: OnboardingPageCompletionConditionData
    ): Boolean {
        // Reads the current snapshot of completed page IDs at call time.
        val completedPages = observable(completedPagesSetting(configStore.settings)).current().value
        // Matches when the page's presence in the completed set equals the expected flag, so
        // completed=false holds for a page never completed.
        return completedPages.contains(parameter.pageId) == parameter.completed
    }

    @Serializable
    data class OnboardingPageCompletionConditionData(
        val pageId: String,
        val completed: Boolean,
    ) : JsonSerializable<OnboardingPageCompletionConditionData> {
        override val jsonSerializer: KSerializer<OnboardingPageCompletionConditionData>
            get() = OnboardingPageCompletionConditionData.serializer()
    }
}
