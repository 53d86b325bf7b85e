package app.di.bindings;

import androidx.lifecycle.ViewModel;

import activity.data.ActivityRepository;
import app.activitydetail.ActivityDetailSerializer;
import app.activitydetail.ContentActivityDetailViewModel;
import app.activities.ui.ActivitiesListDecoder;
import app.activities.ui.ActivitiesListViewModel;
import binding.BindingKind;
import app.container.Container;
import app.di.ComponentModule;
import app.event.EventRecipe;
import app.event.database.DatabaseHelper;
import app.registry.ComponentRegistrar;
import app.schedule.ScheduleFeatureDecoder;
import app.schedule.ScheduleViewModel;
import app.schedule.detail.ScheduleItemDetailDecoder;
import app.schedule.detail.ScheduleItemDetailViewModel;
import app.scheduleitem.ScheduleItemRepository;
import app.timeslot.TimeSlotRepository;
import app.ui.fragment.FragmentUtils;
import kotlin.Unit;
import loaders.StageRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Registers the event feature's repositories, view models and feature decoders.
 */
public final class FeatureModule implements ComponentModule {
    /**
     * Every factory resolves its dependencies inside i, when it runs, so a binding may be
     * registered before what it needs: ActivityRepository here needs DatabaseHelper, which is
     * registered near the end.
     */
    @Override
    public void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ActivityRepository.class), BindingKind.PROVIDER, Unit.INSTANCE, new ActivityStoreBindingFactory(ActivityRepositoryFactory.INSTANCE));
        // The four ViewModel bindings share the ViewModel key and differ only in the concrete
        // class passed third, where the repository bindings pass Unit.INSTANCE.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, ActivitiesListViewModel.class, new ActivitiesListProviderWrapper(new ActivityStoreProviderFactory(ActivityRepositoryProviderFactory.INSTANCE)));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, ContentActivityDetailViewModel.class, new ContentActivityDetailProviderWrapper(new ScheduleSectionBindingFactory(ScheduleSectionFactory.INSTANCE)));
        // Each of the four feature-key factories builds a new decoder or serializer on every call
        // without resolving anything from the container.
        FragmentUtils.bindFeatureProvider(registrar, ActivityDetailSerializer.ACTIVITY_DETAIL_FEATURE_KEY, new ScheduleViewModelBindingFactory(ScheduleViewModelFactory.INSTANCE));
        FragmentUtils.bindFeatureProvider(registrar, ActivitiesListDecoder.ACTIVITIES_FEATURE_KEY, new ActivityViewModelBindingFactory(ActivityViewModelFactory.INSTANCE));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ScheduleItemRepository.class), BindingKind.PROVIDER, Unit.INSTANCE, new ScheduleRepoBindingFactory(ScheduleRepositoryFactory.INSTANCE));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, ScheduleViewModel.class, new ScheduleViewModelProviderWrapper(new TimeSlotBindingFactory(TimeSlotStoreFactory.INSTANCE)));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, ScheduleItemDetailViewModel.class, new ScheduleItemDetailProviderWrapper(new ScheduleItemDetailBindingFactory(ScheduleStoreFactory.INSTANCE)));
        FragmentUtils.bindFeatureProvider(registrar, ScheduleItemDetailDecoder.FEATURE_KEY, new ScheduleItemDetailDecoderFactory(ScheduleDaoFactory.INSTANCE));
        FragmentUtils.bindFeatureProvider(registrar, ScheduleFeatureDecoder.FEATURE_KEY, new SessionBindingFactory(SessionStoreFactory.INSTANCE));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(TimeSlotRepository.class), BindingKind.PROVIDER, Unit.INSTANCE, new EventBindingFactory(EventStoreFactory.INSTANCE));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(StageRepository.class), BindingKind.PROVIDER, Unit.INSTANCE, new ContentBindingFactory(ContentStoreFactory.INSTANCE));
        // DatabaseHelper is the only SINGLETON binding here; the four database repositories and
        // ScheduleItemStore all resolve it and are themselves PROVIDER bindings.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(DatabaseHelper.class), BindingKind.SINGLETON, Unit.INSTANCE, ContextBindingFactory.INSTANCE);
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ScheduleItemSource.class), BindingKind.PROVIDER, Unit.INSTANCE, new ScheduleBindingFactory(ScheduleItemFactory.INSTANCE));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(EventRecipe.class), BindingKind.PROVIDER, Unit.INSTANCE, ActivityBindingFactory.INSTANCE);
    }

    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }
}
