/*
 * Provider for the ConditionHandler binding: each call null-checks the container and parameters
 * and returns a new PlatformCondition, built directly rather than through the factory it was
 * given.
 */
package app.content4;

import com.allevan.core.conditions.PlatformCondition;

import app.registry.FeatureParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.container.Container;

public final class PlatformConditionProvider extends Lambda implements Function2 {
    /**
     * The factory argument is not stored.
     */
    public PlatformConditionProvider(Function0 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object paramsArg) {
        Container receiver = (Container) receiverArg;
        FeatureParams params = (FeatureParams) paramsArg;
        Intrinsics.checkNotNullParameter(receiver, "$this$null");
        Intrinsics.checkNotNullParameter(params, "it");
        PlatformConditionFactory factory = PlatformConditionFactory.INSTANCE;
        return new PlatformCondition();
    }
}
