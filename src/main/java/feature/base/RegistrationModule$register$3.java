/*
 * Refers to RegistrationFeature's two-argument constructor. i casts its first argument to
 * LocalStorage and its second to RegistrationConfigurationHolder, and passes each to l_2.d
 * labelled "p0" and "p1". It then returns a new RegistrationFeature built from both in that order.
 * The superclass call gets arity 2, the class, "<init>" and the JVM descriptor.
 */
package feature.base;

import com.allevan.core.localstorage.LocalStorage;
import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder;

import registration.RegistrationFeature;

import te.p_2;

import collection.util.j_2;
import collection.util.l_2;

public final class RegistrationModule$register$3 extends j_2 implements p_2 {
    public static final RegistrationModule$register$3 INSTANCE = new RegistrationModule$register$3();

    @Override
    public Object i(Object storage, Object holder) {
        LocalStorage localStorage = (LocalStorage) storage;
        RegistrationConfigurationHolder configurationHolder = (RegistrationConfigurationHolder) holder;
        l_2.d(localStorage, "p0");
        l_2.d(configurationHolder, "p1");
        return new RegistrationFeature(localStorage, configurationHolder);
    }

    public RegistrationModule$register$3() {
        super(2, RegistrationFeature.class, "<init>",
                "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V",
                0);
    }
}
