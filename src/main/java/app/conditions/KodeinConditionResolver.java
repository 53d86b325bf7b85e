/*
 * Looks up a ConditionHandler in the application container, using the condition key to select the
 * binding.
 */
package app.conditions;

import com.allevan.core.conditions.ConditionInfo;

import java.util.Arrays;

import app.container.Container;
import app.locator.ServiceLocator;
import app.maps2.AppContainer;
import app.registry.FeatureParams;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class KodeinConditionResolver implements ConditionResolver {
    @Override
    public ConditionHandler resolve(final ConditionInfo.Key conditionKey) {
        Intrinsics.checkNotNullParameter(conditionKey, "key");
        ConditionHandler handler;
        try {
            Container container = AppContainer.getContainer();
            Object[] parameters = new Object[0];
            // No extra parameters are supplied: the FeatureParams wraps an empty array, and the
            // resolved binding is unwrapped and cast to ConditionHandler.
            handler = (ConditionHandler) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(ConditionHandler.class), conditionKey, new FeatureParams(Arrays.copyOf(parameters, 0))));
        } catch (Throwable e) {
            AppContainer.log(AppContainer.getContainer().getLogger(), "Condition was not resolved for " + conditionKey + ": " + e.getMessage());
            handler = null;
        }
        return handler;
    }
}
