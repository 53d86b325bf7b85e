/*
 * Provider for StageRepository. Each invoke resolves the DatabaseHelper from the given container
 * and builds a new DatabaseStageRepository through ContentStoreFactory.INSTANCE.
 */
package app.di.bindings;

import app.container.Container;
import app.event.database.DatabaseHelper;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContentBindingFactory extends Lambda implements Function2 {
    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(p, "it");
        // The lookup uses Unit.INSTANCE and a new empty FeatureParams, so the params passed to
        // invoke only go through the null check above.
        return ContentStoreFactory.INSTANCE.invoke(ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(DatabaseHelper.class), Unit.INSTANCE, new FeatureParams())));
    }

    /**
     * super(2) fixes the lambda arity at two, for the container and the FeatureParams.
     */
    public ContentBindingFactory(kotlin.jvm.functions.Function1 factory) {
        super(2);
    }
}
