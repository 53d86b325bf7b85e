package app.di.bindings;

import androidx.lifecycle.ViewModel;

import activity.data.ActivityRepository;
import app.activities.ui.ActivitiesListDecoder;
import app.activities.ui.ActivitiesListViewModel;
import app.activitydetail.ActivityDetailSerializer;
import app.activitydetail.ContentActivityDetailViewModel;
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
import app.styles.ScheduleStyles;
import app.theme.ThemeColors;
import app.timeslot.TimeSlotRepository;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.ui.fragment.FragmentUtils;

import binding.BindingKind;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import loaders.StageRepository;

/**
 * Stand-in until FeatureModule compiles: FeatureModule's bindings that do not go through
 * ScreenDataWrapper (the event database, its repositories, the EventRecipe that the start
 * resolves, and the view models), made with FeatureModule's own factories, and the activities
 * list's, the activity detail's (ActivityDetailSerializer), the schedule's and the schedule item
 * detail's feature decoders.
 * The activity detail's view model is built from the four repositories here, as FeatureModule's
 * ScheduleSectionBindingFactory (not in the build) does; the view-model factory that the screens
 * resolve is bound here too. Register either this module or FeatureModule, not both.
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
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, ContentActivityDetailViewModel.class, new ContentActivityDetailProviderWrapper((container, params) ->
                ScheduleSectionFactory.INSTANCE.invoke(resolve(container, ActivityRepository.class), resolve(container, ScheduleItemRepository.class), resolve(container, TimeSlotRepository.class), resolve(container, StageRepository.class))));
        FragmentUtils.bindFeatureProvider(registrar, ActivitiesListDecoder.ACTIVITIES_FEATURE_KEY, (container, params) -> new ActivitiesListDecoder());
        // The schedule list and the schedule item detail features (FeatureModule binds them through
        // SessionBindingFactory and ScheduleItemDetailDecoderFactory, which make these decoders)
        FragmentUtils.bindFeatureProvider(registrar, ActivityDetailSerializer.FEATURE_KEY, (container, params) -> new ActivityDetailSerializer());
        FragmentUtils.bindFeatureProvider(registrar, ScheduleFeatureDecoder.FEATURE_KEY, (container, params) -> new ScheduleFeatureDecoder());
        FragmentUtils.bindFeatureProvider(registrar, ScheduleItemDetailDecoder.FEATURE_KEY, (container, params) -> new ScheduleItemDetailDecoder());
        // The colour node that the event screens' collapsing toolbar resolves its default colours by
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ThemeColors.class), BindingKind.PROVIDER, Unit.INSTANCE, (container, params) -> new ScheduleStyles.Node(null, "collapsingToolbar"));
    }

    /** What the container binds to this type (no qualifier, no parameters). */
    private static Object resolve(Object container, Class<?> type) {
        return ServiceLocator.unwrap(((Container) container).resolve(Reflection.getOrCreateKotlinClass(type), Unit.INSTANCE, new FeatureParams()));
    }

    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }
}
