/*
 * Builds the ConditionSetChecker for the container: each call resolves a ConditionParser and a
 * ConditionResolver with the Unit tag and empty FeatureParams, unwraps both through
 * ServiceLocator, and passes them to ConditionCheckerFactory.INSTANCE, which constructs a
 * ConditionSetEvaluator. The parser is resolved before the resolver, and both bindings must exist
 * in the container.
 */
package app.content4;

import app.condition.ConditionParser;
import app.conditions.ConditionResolver;
import app.registry.FeatureParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.locator.ServiceLocator;

import app.container.Container;

public final class CheckerProvider extends Lambda implements Function2 {
    /**
     * The factory argument is not stored; invoke always uses the shared instance.
     */
    public CheckerProvider(Function2 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object paramsArg) {
        Container receiver = (Container) receiverArg;
        FeatureParams params = (FeatureParams) paramsArg;
        Intrinsics.checkNotNullParameter(receiver, "$this$null");
        Intrinsics.checkNotNullParameter(params, "it");
        ConditionCheckerFactory factory = ConditionCheckerFactory.INSTANCE;
        Object parser = ServiceLocator.unwrap(receiver.resolve(Reflection.getOrCreateKotlinClass(ConditionParser.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
        return factory.invoke(parser, ServiceLocator.unwrap(receiver.resolve(Reflection.getOrCreateKotlinClass(ConditionResolver.class), Unit.INSTANCE, new FeatureParams(new Object[0]))));
    }
}
