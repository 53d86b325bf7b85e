/*
 * Builds an OnboardingPageCompletionCondition for a container: when invoked with a container and
 * params, it resolves the LocalStorage binding and passes it to ConditionFactory, which calls the
 * condition's constructor with that storage.
 */
package onboarding;

import com.allevan.lorroren.onboarding.pages.OnboardingPageCompletionCondition;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.container.Container;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.allevan.core.localstorage.LocalStorage;

public final class ConditionBinder extends Lambda<OnboardingPageCompletionCondition> implements Function2<Container, FeatureParams, OnboardingPageCompletionCondition> {
    public ConditionBinder(Function1 function1) {
        super(2);
    }

    @Override
    public OnboardingPageCompletionCondition invoke(Container container, FeatureParams it) {
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        ConditionFactory p = ConditionFactory.INSTANCE;
        // LocalStorage is resolved with the Unit qualifier and empty params. The incoming params
        // are checked for null but are not forwarded, so a caller can't change which storage the
        // condition gets.
        return p.invoke((LocalStorage) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new FeatureParams(new Object[0]))));
    }
}
