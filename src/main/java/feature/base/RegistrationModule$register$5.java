/*
 * Exposes the PelvaliaRegisteredCondition constructor through INSTANCE, so that a provider can
 * call it as a one-argument function.
 */
package feature.base;

import com.allevan.core.localstorage.LocalStorage;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Constructor reference for PelvaliaRegisteredCondition, built from LocalStorage alone. The condition
 * handler's provider calls it.
 */
public final class RegistrationModule$register$5 extends FunctionReferenceImpl implements Function1 {
    public static final RegistrationModule$register$5 INSTANCE = new RegistrationModule$register$5();

    /**
     * A non-LocalStorage argument fails the cast with ClassCastException, and a null one makes
     * checkNotNullParameter throw under label p0 before the condition is built.
     */
    @Override
    public Object invoke(Object storage) {
        LocalStorage localStorage = (LocalStorage) storage;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localStorage, "p0");
        return new PelvaliaRegisteredCondition(localStorage);
    }

    public RegistrationModule$register$5() {
        super(1, PelvaliaRegisteredCondition.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;)V",
                0);
    }
}
