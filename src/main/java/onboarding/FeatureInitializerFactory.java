/*
 * Function-reference object for the OnboardingFeatureInitializer constructor that takes a
 * container. FeatureInitializerBinder calls its shared INSTANCE, and the untyped Function1 entry
 * casts its argument and forwards it to the typed invoke.
 */
package onboarding;

import com.allevan.lorroren.onboarding.initializers.OnboardingFeatureInitializer;
import app.container.Container;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureInitializerFactory extends FunctionReferenceImpl implements Function1 {
    public static final FeatureInitializerFactory INSTANCE = new FeatureInitializerFactory();

    public FeatureInitializerFactory() {
        super(1, OnboardingFeatureInitializer.class, "<init>", "<init>(Lcom/allevan/toolkit/di/resolver/Resolver;)V", 0);
    }

    public OnboardingFeatureInitializer invoke(Container container) {
        // A null container throws at once; otherwise each call returns a new initializer wrapping
        // the given container.
        Intrinsics.checkNotNullParameter(container, "p0");
        return new OnboardingFeatureInitializer(container);
    }

    /**
     * The untyped entry the function interface is called through: the same as the typed invoke.
     */
    @Override
    public Object invoke(Object argument) {
        return invoke((Container) argument);
    }
}
