/*
 * Contract for checking one condition's JSON params, synchronously or as a Boolean flow.
 */
package app.conditions;

import kotlinx.serialization.json.JsonElement;

public interface ConditionHandler {
    boolean evaluate(JsonElement params);

    kotlinx.coroutines.flow.Flow<Boolean> evaluateAsync(JsonElement params);
}
