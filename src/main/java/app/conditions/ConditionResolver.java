/*
 * Maps a condition key to the handler that evaluates it; callers treat null as unresolved.
 */
package app.conditions;

import com.allevan.core.conditions.ConditionInfo;

public interface ConditionResolver {
    ConditionHandler resolve(ConditionInfo.Key conditionKey);
}
