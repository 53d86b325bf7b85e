package feature.base;

import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder;
import app.registration.RegistrationRecipe;

import te.l_2;

import collection.util.j_2;

/**
 * Constructor reference for RegistrationRecipe with one RegistrationConfigurationHolder argument.
 * The descriptor string in the super call names that constructor's JVM signature.
 */
public final class RegistrationModule$register$2 extends j_2 implements l_2 {
    public static final RegistrationModule$register$2 INSTANCE = new RegistrationModule$register$2();

    @Override
    public Object j(Object holder) {
        RegistrationConfigurationHolder configurationHolder = (RegistrationConfigurationHolder) holder;
        ue.l_2.d(configurationHolder, "p0");
        return new RegistrationRecipe(configurationHolder);
    }

    public RegistrationModule$register$2() {
        super(1, RegistrationRecipe.class, "<init>",
                "<init>(Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V", 0);
    }
}
