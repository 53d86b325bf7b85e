/*
 * Turns a predicate string into a Condition that can be evaluated.
 */
package app.condition;

public interface ConditionParser {
    
    Condition parse(String predicate);
}
