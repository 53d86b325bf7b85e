/*
 * Defers checking one condition until invoke, resolving the handler through the owning evaluator's
 * resolver on every call.
 */
package app.conditions;

import com.allevan.core.conditions.ConditionInfo;

import app.maps2.AppContainer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Evaluates a single condition on demand, falling back to the condition's default
 * when no handler is resolved or the handler fails.
 */
public final class LazyCondition extends Lambda implements Function0 {

    public final ConditionSetEvaluator owner;
    public final ConditionInfo info;

    public LazyCondition(ConditionSetEvaluator evaluator, ConditionInfo conditionInfo) {
        super(0);
        owner = evaluator;
        info = conditionInfo;
    }

    @Override
    public Boolean invoke() {
        ConditionSetEvaluator evaluator = owner;
        ConditionInfo conditionInfo = info;
        Intrinsics.checkNotNullParameter(conditionInfo, "conditionInfo");
        // Resolution happens before the try, so an exception thrown by the resolver itself is not
        // turned into the fallback.
        ConditionHandler handler = evaluator.resolver.resolve(conditionInfo.key);

        try {
            if (handler == null) {
                return conditionInfo.fallback;
            }
            return handler.evaluate(conditionInfo.params);
        } catch (Throwable t) {
            AppContainer.logError(AppContainer.getContainer().getLogger(), Intrinsics.stringPlus("Condition checking failed for ", conditionInfo), t);
            return conditionInfo.fallback;
        }
    }
}
