package onboarding;

import com.allevan.lorroren.onboarding.pages.OnboardingPageCompletionCondition;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import storage.config.LocalStorage;

/**
 * Function reference to the OnboardingPageCompletionCondition constructor. Its only argument is
 * the LocalStorage that ConditionBinder resolves.
 */
public final class ConditionFactory extends FunctionReferenceImpl implements Function1<LocalStorage, OnboardingPageCompletionCondition> {
    public static final ConditionFactory INSTANCE = new ConditionFactory();

    public ConditionFactory() {
        super(1, OnboardingPageCompletionCondition.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;)V", 0);
    }

    @Override
    public OnboardingPageCompletionCondition invoke(LocalStorage storage) {
        // A null storage fails here with a Kotlin null-parameter error rather than inside the
        // condition.
        Intrinsics.checkNotNullParameter(storage, "p0");
        return new OnboardingPageCompletionCondition(storage);
    }
}
