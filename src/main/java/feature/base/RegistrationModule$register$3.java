package feature.base;

import com.allevan.core.localstorage.LocalStorage;
import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder;

import registration.RegistrationFeature;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor reference for RegistrationFeature. Arguments are cast by position: LocalStorage
 * first, then RegistrationConfigurationHolder, as the descriptor below lists them. Swapping them
 * throws ClassCastException.
 */
public final class RegistrationModule$register$3 extends FunctionReferenceImpl implements Function2 {
    public static final RegistrationModule$register$3 INSTANCE = new RegistrationModule$register$3();

    @Override
    public Object invoke(Object storage, Object holder) {
        LocalStorage localStorage = (LocalStorage) storage;
        RegistrationConfigurationHolder configurationHolder = (RegistrationConfigurationHolder) holder;
        Intrinsics.checkNotNullParameter(localStorage, "p0");
        Intrinsics.checkNotNullParameter(configurationHolder, "p1");
        return new RegistrationFeature(localStorage, configurationHolder);
    }

    public RegistrationModule$register$3() {
        super(2, RegistrationFeature.class, "<init>",
                "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V",
                0);
    }
}
