package app.content4;

import com.allevan.core.conditions.ConditionSet;

/**
 * A model which can (optionally) have a set of conditions attached to it.
 */
public interface ConditionHolder {
    /**
     * Null means no conditions are attached, and evaluateCondition then yields true.
     */
    public ConditionSet getConditionSet();
}
