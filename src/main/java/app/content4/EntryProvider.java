/*
 * Provider bound for ConditionParser in PlatformConditionsModule: each call ignores its parameters
 * and returns a new SpaceSeparatedParser, so no parser is shared between callers.
 */
package app.content4;

import app.condition.SpaceSeparatedParser;
import app.registry.FeatureParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import app.container.Container;

public final class EntryProvider extends Lambda implements Function2 {
    public static final EntryProvider INSTANCE = new EntryProvider();

    public EntryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object paramsArg) {
        Container receiver = (Container) receiverArg;
        FeatureParams params = (FeatureParams) paramsArg;
        Intrinsics.checkNotNullParameter(receiver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "it");
        return new SpaceSeparatedParser();
    }
}
