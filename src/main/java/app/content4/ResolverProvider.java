package app.content4;

import app.conditions.KodeinConditionResolver;
import app.registry.FeatureParams;

import collection.util.Checks;
import collection.util.Lambda;

import functions.BinaryFunction;

import scope.Container;

/**
 * Provider for ConditionResolver. It ignores the container and params and returns a new
 * KodeinConditionResolver on every call.
 */
public final class ResolverProvider extends Lambda implements BinaryFunction {
    public static final ResolverProvider INSTANCE = new ResolverProvider();

    public ResolverProvider() {
        // Matches the two arguments that invoke takes.
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object paramsArg) {
        Container receiver = (Container) receiverArg;
        FeatureParams params = (FeatureParams) paramsArg;
        Checks.checkNotNullParameter(receiver, "$this$bindProvider");
        Checks.checkNotNullParameter(params, "it");
        return new KodeinConditionResolver();
    }
}
