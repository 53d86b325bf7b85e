/*
 * Evaluates a condition against a stored answer. checkValue looks up the answer by key in the
 * pelvaliaStore state, compares it with a pattern using the chosen Method, and lets negated flip
 * the outcome. parse builds the condition data from JSON, logging and rethrowing decoding errors.
 * checkValueAsync reruns checkValue on every state-flow emission, so the result follows store
 * updates.
 */
package com.allevan.pelvalia.conditions

import app.locator.ServiceLocator
import com.allevan.core.conditions.ConditionInfo
import app.conditions.AbstractConditionHandler
import app.maps2.AppContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import app.registry.FeatureParams
import com.allevan.core.localstorage.LocalStorage
import serialization.JsonSerializable

class CustomAnswerCondition(private val container: LocalStorage) :
  AbstractConditionHandler<CustomAnswerCondition.CustomAnswerConditionData>() {

  companion object {
    val conditionKey =
      ConditionInfo.Key("Pelvalia.CustomAnswer", 1)
  }

  /**
   * The answer field is the key into the stored answers map, and pattern is what the stored value
   * is compared against.
   */
  @Serializable
  data class CustomAnswerConditionData(
    val answer: String,
    val method: Method,
    val negated: Boolean,
    val caseInsensitive: Boolean,
    val pattern: String
  ) : JsonSerializable<CustomAnswerConditionData> {

    override val serializer: KSerializer<CustomAnswerConditionData>
      get() = Companion.serializer()
  }

  /**
   * The serial names "equals" and "contains" are the values the JSON method field must hold.
   */
  @Serializable
  enum class Method {
    @SerialName("equals") EQUALS {
      override fun matches(s: String, caseInsensitive: Boolean, pattern: String): Boolean {
        return s.equals(pattern, ignoreCase = caseInsensitive)
      }
    },
    @SerialName("contains") CONTAINS {
      override fun matches(s: String, caseInsensitive: Boolean, pattern: String): Boolean {
        // An empty pattern matches any stored answer here, since every string contains the empty
        // string.
        return s.contains(pattern, ignoreCase = caseInsensitive)
      }
    };

    abstract fun matches(s: String, caseInsensitive: Boolean, pattern: String): Boolean
  }

  override fun checkValueAsync(parameter: CustomAnswerConditionData): Flow<Boolean> {
    val data = parameter as CustomAnswerConditionData
    // Re-evaluates the condition whenever the stored state changes
    return AppContainer.getStateStores(container.storage).pelvaliaStore.stateFlow.map { checkValue(data) }
  }

  override fun parse(element: JsonElement): CustomAnswerConditionData {
    // The Json instance is fetched from the container on each parse call, not cached.
    val json = ServiceLocator.unwrap(AppContainer.getContainer().get(Json::class, Unit, FeatureParams())) as Json
    return try {
      json.decodeFromJsonElement<CustomAnswerConditionData>(element)
    } catch (e: SerializationException) {
      AppContainer.logError(AppContainer.getContainer().logger, "JsonElement decoding of ${JsonSerializable.Companion} went wrong: $e")
      throw e
    }
  }

  override fun checkValue(parameter: CustomAnswerConditionData): Boolean {
    // A missing answer yields negated, so a negated condition counts as met when nothing is
    // stored.
    val answer = AppContainer.getStateStores(container.storage).pelvaliaStore.state.answers[parameter.answer]
      ?: return parameter.negated // If no answer is stored, we can't match the condition
    val result = parameter.method.matches(answer, parameter.caseInsensitive, parameter.pattern)
    // This is an XOR with negated: a match with negated false gives true, a match with negated
    // true gives false, and a miss with negated true gives true.
    return result == !parameter.negated
  }

}
