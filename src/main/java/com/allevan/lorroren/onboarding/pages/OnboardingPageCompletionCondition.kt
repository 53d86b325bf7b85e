package com.allevan.lorroren.onboarding.pages

import app.conditions.AbstractConditionHandler
import app.registry.FeatureParams
import app.maps2.AppContainer
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import app.locator.ServiceLocator
import preferences.completedPagesSetting
import serialization.JsonSerializable
import com.allevan.core.localstorage.LocalStorage

/**
 * A condition that checks whether the onboarding page with the given ID has been completed.
 *
 * Parameters:
 * - `pageId: String`: The ID of the onboarding page.
 * - `completed: Bool`: Whether the page is expected to be completed (`true`) or not (`false`).
 */
class OnboardingPageCompletionCondition(
    val configStore: LocalStorage
) : AbstractConditionHandler<OnboardingPageCompletionCondition.OnboardingPageCompletionConditionData>() {

    /**
     * The name and version 1 together identify this condition.
     */
    companion object {
        /**
         * The key of this condition.
         */
        @JvmField
        val key = ConditionInfo.Key(
            "LorroRen.Onboarding.PageCompletion",
            1,
        )
    }

    override fun checkValueAsync(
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
        val json = ServiceLocator.unwrap(
            AppContainer.getContainer().resolve(Json::class, Unit, FeatureParams())
        ) as Json
        return try {
            json.decodeFromJsonElement<OnboardingPageCompletionConditionData>(data)
        } catch (e: SerializationException) {
            AppContainer.logError(
                AppContainer.getContainer().logger,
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
        val completedPages = completedPagesSetting(configStore.storage).value
        // Matches when the page's presence in the completed set equals the expected flag, so
        // completed=false holds for a page never completed.
        return completedPages.contains(parameter.pageId) == parameter.completed
    }

    @Serializable
    data class OnboardingPageCompletionConditionData(
        val pageId: String,
        val completed: Boolean,
    ) : JsonSerializable<OnboardingPageCompletionConditionData> {
        override val serializer: KSerializer<OnboardingPageCompletionConditionData>
            get() = OnboardingPageCompletionConditionData.serializer()
    }
}
