/*
 * Function-reference object for the OnboardingPageCompletionCondition constructor that takes a
 * LocalStorage. Binders call its shared INSTANCE to create conditions, through either the typed
 * invoke or the untyped Function1 entry.
 */
package onboarding;

import com.allevan.lorroren.onboarding.pages.OnboardingPageCompletionCondition;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import com.allevan.core.localstorage.LocalStorage;

public final class ConditionFactory extends FunctionReferenceImpl implements Function1 {
    public static final ConditionFactory INSTANCE = new ConditionFactory();

    public ConditionFactory() {
        // Arity 1 matches the single LocalStorage argument that both invoke methods take.
        super(1, OnboardingPageCompletionCondition.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;)V", 0);
    }

    public OnboardingPageCompletionCondition invoke(LocalStorage storage) {
        // A null storage throws before any condition is built; otherwise each call returns a new
        // condition wrapping the given storage.
        Intrinsics.checkNotNullParameter(storage, "p0");
        return new OnboardingPageCompletionCondition(storage);
    }

    /**
     * The untyped entry the function interface is called through: the same as the typed invoke.
     */
    @Override
    public Object invoke(Object argument) {
        return invoke((LocalStorage) argument);
    }
}
