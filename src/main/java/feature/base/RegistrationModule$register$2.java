package feature.base;

import app.registration.RegistrationState;
import app.registration.RegistrationRecipe;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Constructor reference for RegistrationRecipe with one RegistrationState argument.
 * The descriptor string in the super call names that constructor's JVM signature.
 */
public final class RegistrationModule$register$2 extends FunctionReferenceImpl implements Function1 {
    public static final RegistrationModule$register$2 INSTANCE = new RegistrationModule$register$2();

    @Override
    public Object invoke(Object holder) {
        RegistrationState configurationHolder = (RegistrationState) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurationHolder, "p0");
        return new RegistrationRecipe(configurationHolder);
    }

    public RegistrationModule$register$2() {
        super(1, RegistrationRecipe.class, "<init>",
                "<init>(Lapp/registration/RegistrationState;)V", 0);
    }
}
