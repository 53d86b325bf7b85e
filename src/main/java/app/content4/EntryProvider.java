package app.content4;

import app.condition.SpaceSeparatedParser;
import app.registry.FeatureParams;

import collection.util.Checks;
import collection.util.Lambda;

import functions.BinaryFunction;

import scope.Container;

/**
 * Provider for ConditionParser. It ignores the container and params and returns a new
 * SpaceSeparatedParser on every call.
 */
public final class EntryProvider extends Lambda implements BinaryFunction {
    public static final EntryProvider INSTANCE = new EntryProvider();

    public EntryProvider() {
        // Matches the two arguments that invoke takes.
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object paramsArg) {
        Container receiver = (Container) receiverArg;
        FeatureParams params = (FeatureParams) paramsArg;
        Checks.checkNotNullParameter(receiver, "$this$bindProvider");
        Checks.checkNotNullParameter(params, "it");
        return new SpaceSeparatedParser();
    }
}
