/*
 * Function-reference object for the no-argument OnboardingPageResolver constructor; its invoke
 * returns a new resolver on each call.
 */
package onboarding;

import app.onboarding.OnboardingPageResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StoreFactory extends FunctionReferenceImpl implements Function0 {
    public static final StoreFactory INSTANCE = new StoreFactory();

    public StoreFactory() {
        super(0, OnboardingPageResolver.class, "<init>", "<init>()V", 0);
    }

    @Override
    public OnboardingPageResolver invoke() {
        return new OnboardingPageResolver();
    }
}
