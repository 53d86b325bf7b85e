/*
 * A leaf condition that looks up its one id in the given map and returns that entry's flow, or
 * invokes that entry's supplier. A missing id throws IllegalStateException in both evaluate
 * methods, so the map must hold every id a parsed predicate uses.
 */
package app.condition;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class IdCondition implements Condition {
    
    /**
     * Map key for both evaluate methods; equals, hashCode and toString depend on it alone.
     */
    public final String id;
    
    public IdCondition(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }
    
    @Override
    public Flow<Boolean> evaluateAsync(Map<String, ? extends Flow<Boolean>> conditions) {
        // The flow found is returned as is, with no mapping or combining.
        final Flow<Boolean> conditionStateFlow = conditions.get(this.id);
        if (conditionStateFlow == null) {
            throw new IllegalStateException("Couldn't find id " + this.id + " in conditions map");
        }
        return conditionStateFlow;
    }
    
    @Override
    public boolean evaluate(Map<String, ? extends Function0<Boolean>> conditions) {
        final Function0<Boolean> conditionStateFlow = conditions.get(this.id);
        if (conditionStateFlow == null) {
            throw new IllegalStateException("Couldn't find id " + this.id + " in conditions map");
        }
        // The supplier is invoked on every evaluate call, so the result is never cached here.
        return conditionStateFlow.invoke().booleanValue();
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdCondition)) {
            return false;
        }
        
        final IdCondition idCondition = (IdCondition) other;
        
        if (!Intrinsics.areEqual(this.id, idCondition.id)) {
            return false;
        }
        
        return true;
    }
    
    @Override
    public int hashCode() {
        return this.id.hashCode();
    }
    
    @Override
    public String toString() {
        return "Id(id=" + this.id + ')';
    }
}
