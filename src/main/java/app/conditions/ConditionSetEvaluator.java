/*
 * Evaluates a ConditionSet by building a map from each condition's name to a value source and
 * handing that map to the predicate parsed by the ConditionParser. The async path resolves every
 * handler at once and stores a flow per name, while the sync path stores a LazyCondition per name,
 * deferring resolution and evaluation until that entry is invoked.
 */
package app.conditions;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.conditions.ConditionSet;

import java.util.LinkedHashMap;
import java.util.Map;

import app.condition.ConditionParser;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;

public final class ConditionSetEvaluator implements ConditionSetChecker {

    public final ConditionParser engine;
    public final ConditionResolver resolver;

    public ConditionSetEvaluator(ConditionParser engine, ConditionResolver resolver) {
        this.engine = engine;
        this.resolver = resolver;
    }

    @Override
    public kotlinx.coroutines.flow.Flow<Boolean> checkAsync(ConditionSet conditionSet) {
        Intrinsics.checkNotNullParameter(conditionSet, "conditionSet");
        Map<String, ConditionInfo> conditions = conditionSet.conditions;
        // LinkedHashMap keeps the set's iteration order, and mapCapacity sizes it so that adding
        // every condition does not trigger a rehash.
        Map results = new LinkedHashMap<>(MapsKt.mapCapacity(conditions.size()));

        for (Map.Entry<String, ConditionInfo> element : conditions.entrySet()) {
            String key = element.getKey();
            ConditionInfo conditionInfo = element.getValue();
            Intrinsics.checkNotNullParameter(conditionInfo, "conditionInfo");
            ConditionHandler handler = resolver.resolve(conditionInfo.key);
            Object result;
            if (handler == null) {
                // Unresolved conditions emit their fallback value.
                Boolean fallback = conditionInfo.fallback;
                result = FlowKt.flowOf(fallback);
            } else {
                kotlinx.coroutines.flow.Flow<Boolean> value = handler.evaluateAsync(conditionInfo.params);
                result = new ConditionCheckFailureHandler(conditionInfo, null).catchIn(value);
            }

            results.put(key, result);
        }
        // Each entry is a Flow here, whereas check stores zero-argument functions under the same
        // names.
        return engine.parse(conditionSet.predicate).evaluateAsync(results);
    }

    @Override
    public boolean check(ConditionSet conditionSet) {
        Map<String, ConditionInfo> conditions = conditionSet.conditions;
        Map results = new LinkedHashMap<>(MapsKt.mapCapacity(conditions.size()));

        for (Map.Entry<String, ConditionInfo> element : conditions.entrySet()) {
            String key = element.getKey();
            ConditionInfo info = element.getValue();
            // Creating a LazyCondition resolves nothing; the resolver and handler run only when
            // this entry is invoked, and again on each invocation.
            Object condition = new LazyCondition(this, info);
            results.put(key, condition);
        }

        return engine.parse(conditionSet.predicate).evaluate(results);
    }
}
