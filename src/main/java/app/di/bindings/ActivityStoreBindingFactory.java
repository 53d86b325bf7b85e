/*
 * Provider for ActivityRepository. Each invoke resolves the DatabaseHelper from the given
 * container and builds a new DatabaseActivityRepository through
 * ActivityRepositoryFactory.INSTANCE.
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

public final class ActivityStoreBindingFactory extends Lambda implements Function2 {
    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(p, "it");
        // DatabaseHelper is registered with BindingKind.SINGLETON in FeatureModule.
        // ActivityRepositoryFactory constructs a fresh repository on every call.
        return ActivityRepositoryFactory.INSTANCE.invoke(ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(DatabaseHelper.class), Unit.INSTANCE, new FeatureParams())));
    }

    /**
     * super(2) fixes the lambda arity at two, for the container and the FeatureParams.
     */
    public ActivityStoreBindingFactory(kotlin.jvm.functions.Function1 factory) {
        super(2);
    }
}
