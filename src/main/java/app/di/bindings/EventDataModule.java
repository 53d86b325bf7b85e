package app.di.bindings;

import androidx.lifecycle.ViewModel;

import activity.data.ActivityRepository;
import app.activities.ui.ActivitiesListViewModel;
import app.container.Container;
import app.di.ComponentModule;
import app.event.EventRecipe;
import app.event.database.DatabaseHelper;
import app.registry.ComponentRegistrar;
import app.schedule.ScheduleViewModel;
import app.schedule.detail.ScheduleItemDetailViewModel;
import app.scheduleitem.ScheduleItemRepository;
import app.timeslot.TimeSlotRepository;

import binding.BindingKind;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import loaders.StageRepository;

/**
 * Stand-in until FeatureModule compiles: FeatureModule's bindings that do not go through
 * ScreenDataWrapper (the event database, its repositories, the EventRecipe that the start
 * resolves, and three of the view models), made with FeatureModule's own factories. Left out:
 * the four feature decoders (activities list, activity detail, schedule, schedule item detail)
 * and the activity detail's view model. Register either this module or FeatureModule, not both.
 */
public final class EventDataModule implements ComponentModule {
    @Override
    public void register(ComponentRegistrar registrar) {
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ActivityRepository.class), BindingKind.PROVIDER, Unit.INSTANCE, new ActivityStoreBindingFactory(ActivityRepositoryFactory.INSTANCE));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, ActivitiesListViewModel.class, new ActivitiesListProviderWrapper(new ActivityStoreProviderFactory(ActivityRepositoryProviderFactory.INSTANCE)));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ScheduleItemRepository.class), BindingKind.PROVIDER, Unit.INSTANCE, new ScheduleRepoBindingFactory(ScheduleRepositoryFactory.INSTANCE));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, ScheduleViewModel.class, new ScheduleViewModelProviderWrapper(new TimeSlotBindingFactory(TimeSlotStoreFactory.INSTANCE)));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, ScheduleItemDetailViewModel.class, new ScheduleItemDetailProviderWrapper(new ScheduleItemDetailBindingFactory(ScheduleStoreFactory.INSTANCE)));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(TimeSlotRepository.class), BindingKind.PROVIDER, Unit.INSTANCE, new EventBindingFactory(EventStoreFactory.INSTANCE));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(StageRepository.class), BindingKind.PROVIDER, Unit.INSTANCE, new ContentBindingFactory(ContentStoreFactory.INSTANCE));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(DatabaseHelper.class), BindingKind.SINGLETON, Unit.INSTANCE, ContextBindingFactory.INSTANCE);
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ScheduleItemSource.class), BindingKind.PROVIDER, Unit.INSTANCE, new ScheduleBindingFactory(ScheduleItemFactory.INSTANCE));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(EventRecipe.class), BindingKind.PROVIDER, Unit.INSTANCE, ActivityBindingFactory.INSTANCE);
    }

    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }
}
