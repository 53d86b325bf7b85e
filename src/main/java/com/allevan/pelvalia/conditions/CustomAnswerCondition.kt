package com.allevan.pelvalia.conditions

import checks.requireResolved
import com.allevan.core.conditions.ConditionInfo
import app.conditions.AbstractConditionHandler
import di.logError
import di.serviceLocator
import di.pelvaliaStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import params.Parameters
import qualifiers.NoQualifier
import storage.config.StateScope
import serialization.JsonSerializable

class CustomAnswerCondition(private val container: StateScope) :
  AbstractConditionHandler<CustomAnswerCondition.CustomAnswerConditionData>() {

  companion object {
    val conditionKey =
      ConditionInfo.Key("Pelvalia.CustomAnswer", 1)
  }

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

  @Serializable
  enum class Method {
    @SerialName("equals") EQUALS {
      override fun matches(s: String, caseInsensitive: Boolean, pattern: String): Boolean {
        // With an empty pattern, EQUALS matches only an empty stored answer.
        return s.equals(pattern, ignoreCase = caseInsensitive)
      }
    },
    @SerialName("contains") CONTAINS {
      override fun matches(s: String, caseInsensitive: Boolean, pattern: String): Boolean {
        // An empty pattern is contained in every string, so CONTAINS with "" matches any stored
        // answer.
        return s.contains(pattern, ignoreCase = caseInsensitive)
      }
    };

    abstract fun matches(s: String, caseInsensitive: Boolean, pattern: String): Boolean
  }

  override fun observe(parameter: JsonSerializable<*>): Flow<Boolean> {
    // Throws ClassCastException if handed any other JsonSerializable type.
    val data = parameter as CustomAnswerConditionData
    // Re-evaluates the condition whenever the stored state changes
    return pelvaliaStorage(container.scope).store.stateFlow.map { matches(data) }
  }

  override fun parse(element: JsonElement): CustomAnswerConditionData {
    val json = requireResolved(serviceLocator().get(Json::class, NoQualifier, Parameters())) as Json
    return try {
      json.decodeFromJsonElement<CustomAnswerConditionData>(element)
    } catch (e: SerializationException) {
      serviceLocator().logger.logError("JsonElement decoding of ${JsonSerializable.Companion} went wrong: $e")
      // Rethrown after logging so the caller still sees the decoding failure.
      throw e
    }
  }

  override fun matches(parameter: CustomAnswerConditionData): Boolean {
    // With no stored answer for this key, a negated condition holds and a plain one fails,
    // whatever the method or pattern.
    val answer = pelvaliaStorage(container.scope).store.state.customAnswers[parameter.answer]
      ?: return parameter.negated // If no answer is stored, we can't match the condition
    val result = parameter.method.matches(answer, parameter.caseInsensitive, parameter.pattern)
    // Equal to result XOR negated. For example, CONTAINS "ab" on "xabc" gives true, which becomes
    // false when negated.
    return result == !parameter.negated
  }

}
