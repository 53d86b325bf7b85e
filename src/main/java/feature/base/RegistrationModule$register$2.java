/*
 * Refers to RegistrationRecipe's one-argument constructor as a Function1. invoke casts its
 * argument to RegistrationConfigurationHolder, rejects null through checkNotNullParameter, and
 * returns a new RegistrationRecipe. The superclass call records arity 1, the class, "<init>" and
 * the JVM descriptor. The recipe's provider calls INSTANCE.
 */
package feature.base;

import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder;
import app.registration.RegistrationRecipe;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RegistrationModule$register$2 extends FunctionReferenceImpl implements Function1 {
    public static final RegistrationModule$register$2 INSTANCE = new RegistrationModule$register$2();

    @Override
    public Object invoke(Object holder) {
        RegistrationConfigurationHolder configurationHolder = (RegistrationConfigurationHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurationHolder, "p0");
        return new RegistrationRecipe(configurationHolder);
    }

    public RegistrationModule$register$2() {
        super(1, RegistrationRecipe.class, "<init>",
                "<init>(Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V", 0);
    }
}
