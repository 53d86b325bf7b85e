package app.conditions;

import com.allevan.core.conditions.ConditionInfo;

import java.util.Arrays;

import app.maps2.AppContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class KodeinConditionResolver implements ConditionResolver {
    @Override
    public ConditionHandler resolve(final ConditionInfo.Key conditionKey) {
        Intrinsics.checkNotNullParameter(conditionKey, "key");
        ConditionHandler handler;
        try {
            td.c_2 container = AppContainer.getContainer();
            Object[] parameters = new Object[0];
            // Lookup is by handler type and condition key, with an empty parameter list.
            handler = (ConditionHandler) ld.a_2.j(container.a(Reflection.getOrCreateKotlinClass(ConditionHandler.class), conditionKey, new rd.a_2(Arrays.copyOf(parameters, 0))));
        } catch (Throwable e) {
            AppContainer.logMessage(AppContainer.getContainer().b(), "Condition was not resolved for " + conditionKey + ": " + e.getMessage(), null, null, new Object[0], 6);
            handler = null;
        }
        return handler;
    }
}
