package app.content4;

import com.allevan.core.conditions.PlatformCondition;

import app.registry.FeatureParams;

import collection.util.Checks;
import collection.util.Lambda;

import functions.BinaryFunction;
import functions.NullaryFunction;

import scope.Container;

/**
 * The factory argument is not stored. Invoke builds a new PlatformCondition directly on each call.
 */
public final class PlatformConditionProvider extends Lambda implements BinaryFunction {
    public PlatformConditionProvider(NullaryFunction factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object paramsArg) {
        Container receiver = (Container) receiverArg;
        FeatureParams params = (FeatureParams) paramsArg;
        Checks.checkNotNullParameter(receiver, "$this$null");
        Checks.checkNotNullParameter(params, "it");
        PlatformConditionFactory factory = PlatformConditionFactory.INSTANCE;
        return new PlatformCondition();
    }
}
