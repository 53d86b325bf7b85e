/*
 * Creates the RoomDatabaseHelper that FeatureModule registers as the SINGLETON DatabaseHelper
 * binding. DatabaseActivityRepository, DatabaseStageRepository, DatabaseTimeSlotRepository,
 * DatabaseScheduleItemRepository and ScheduleItemStore all receive this helper through their
 * factories.
 */
package app.di.bindings;

import android.content.Context;

import app.container.Container;
import app.locator.ServiceLocator;
import app.maps2.AppContainer;
import app.event.database.RoomDatabaseHelper;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.registry.FeatureParams;

public final class ContextBindingFactory extends Lambda implements Function2 {
    public static final ContextBindingFactory INSTANCE = new ContextBindingFactory();

    // Dependencies come from the app-wide container, not from the container passed in.
    @Override
    public Object invoke(Object o, Object o1) {
        Container $this$bindSingleton = (Container) o;
        FeatureParams it = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter($this$bindSingleton, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context is resolved with Unit.INSTANCE as the second resolve argument. The
        // CoroutineScope lookup passes "singleThreadScope" in that position instead. The container
        // passed in is only null-checked and plays no part in building the helper.
        return new RoomDatabaseHelper((Context) ServiceLocator.unwrap(AppContainer.getContainer().resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FeatureParams())), (CoroutineScope) ServiceLocator.unwrap(AppContainer.getContainer().resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new FeatureParams())));
    }

    public ContextBindingFactory() {
        super(2);
    }
}
