package app.condition;

import flow.Flow;

import functions.Callback;

import java.util.Map;

public interface Condition {
    /**
     * The map is keyed by condition id.
     */
    Flow<Boolean> evaluateAsync(Map<String, ? extends Flow<Boolean>> conditions);
    
    boolean evaluate(Map<String, ? extends Callback<Boolean>> conditions);
}
