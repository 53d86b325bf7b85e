package feature.base;

import com.allevan.core.localstorage.LocalStorage;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import te.l_2;

import collection.util.j_2;

/**
 * Constructor reference for PelvaliaRegisteredCondition, built from LocalStorage alone. The condition
 * handler's provider calls it.
 */
public final class RegistrationModule$register$5 extends j_2 implements l_2 {
    public static final RegistrationModule$register$5 INSTANCE = new RegistrationModule$register$5();

    @Override
    public Object j(Object storage) {
        LocalStorage localStorage = (LocalStorage) storage;
        ue.l_2.d(localStorage, "p0");
        return new PelvaliaRegisteredCondition(localStorage);
    }

    public RegistrationModule$register$5() {
        super(1, PelvaliaRegisteredCondition.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;)V",
                0);
    }
}
