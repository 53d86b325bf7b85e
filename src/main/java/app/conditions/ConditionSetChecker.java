package app.conditions;

import com.allevan.core.conditions.ConditionSet;

/**
 * Checks a whole condition set against its predicate, either directly or as a deferred value.
 */
public interface ConditionSetChecker {
    boolean check(ConditionSet conditions);

    mh.d_2<Boolean> checkAsync(ConditionSet conditions);
}
