/*
 * A boolean condition that is evaluated against a map of named inputs, either as a Flow or once.
 */
package app.condition;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

import java.util.Map;

public interface Condition {
    Flow<Boolean> evaluateAsync(Map<String, ? extends Flow<Boolean>> conditions);
    
    boolean evaluate(Map<String, ? extends Function0<Boolean>> conditions);
}
