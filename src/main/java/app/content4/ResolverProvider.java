/*
 * Provider bound for ConditionResolver in PlatformConditionsModule; each call returns a new
 * KodeinConditionResolver, and its container and parameters are only null-checked.
 */
package app.content4;

import app.conditions.KodeinConditionResolver;
import app.registry.FeatureParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import app.container.Container;

public final class ResolverProvider extends Lambda implements Function2 {
    public static final ResolverProvider INSTANCE = new ResolverProvider();

    public ResolverProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object paramsArg) {
        Container receiver = (Container) receiverArg;
        FeatureParams params = (FeatureParams) paramsArg;
        Intrinsics.checkNotNullParameter(receiver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "it");
        return new KodeinConditionResolver();
    }
}
