/*
 * Builds an ActivitiesListViewModel. invoke resolves ActivityRepository from the given container
 * and hands it to ActivityRepositoryProviderFactory.INSTANCE; FeatureModule registers that
 * repository through ActivityStoreBindingFactory.
 */
package app.di.bindings;

import activity.data.ActivityRepository;
import app.container.Container;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ActivityStoreProviderFactory extends Lambda implements Function2 {
    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(p, "it");
        // The result is returned as a plain Object. ActivitiesListProviderWrapper, which wraps
        // this factory in FeatureModule, performs the ViewModel cast.
        return ActivityRepositoryProviderFactory.INSTANCE.invoke(ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(ActivityRepository.class), Unit.INSTANCE, new FeatureParams())));
    }

    public ActivityStoreProviderFactory(kotlin.jvm.functions.Function1 factory) {
        super(2);
    }
}
