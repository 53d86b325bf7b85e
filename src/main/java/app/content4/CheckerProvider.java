package app.content4;

import app.condition.ConditionParser;
import app.conditions.ConditionResolver;
import app.registry.FeatureParams;

import collection.util.Checks;
import collection.util.Lambda;
import collection.util.Reflection;

import functions.BinaryFunction;

import lang.Unit;

import locator.ServiceLocator;

import scope.Container;

/**
 * The factory argument is not stored. Invoke always uses ConditionCheckerFactory.INSTANCE.
 */
public final class CheckerProvider extends Lambda implements BinaryFunction {
    public CheckerProvider(BinaryFunction factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object paramsArg) {
        Container receiver = (Container) receiverArg;
        FeatureParams params = (FeatureParams) paramsArg;
        Checks.checkNotNullParameter(receiver, "$this$null");
        Checks.checkNotNullParameter(params, "it");
        ConditionCheckerFactory factory = ConditionCheckerFactory.INSTANCE;
        // The parser and resolver are looked up with the Unit tag and empty params, and each call
        // yields a new evaluator.
        Object parser = ServiceLocator.resolve(receiver.provider(Reflection.getOrCreateKotlinClass(ConditionParser.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
        return factory.invoke(parser, ServiceLocator.resolve(receiver.provider(Reflection.getOrCreateKotlinClass(ConditionResolver.class), Unit.INSTANCE, new FeatureParams(new Object[0]))));
    }
}
