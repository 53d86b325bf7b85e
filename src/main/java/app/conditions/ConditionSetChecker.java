/*
 * Checks a whole condition set against its predicate, synchronously or as a Boolean flow.
 */
package app.conditions;

import com.allevan.core.conditions.ConditionSet;

public interface ConditionSetChecker {
    boolean check(ConditionSet conditions);

    kotlinx.coroutines.flow.Flow<Boolean> checkAsync(ConditionSet conditions);
}
