/*
 * Wires the event feature into the container. Each registration pairs a type key and a binding
 * kind with a factory, and each factory looks up its own dependencies from the container only when
 * invoked. DatabaseHelper is the one SINGLETON binding and sits at the base: the four repository
 * providers and ScheduleItemSource take it, the ViewModel providers take those repositories, and
 * EventRecipe takes ScheduleItemSource. Four feature keys are bound through FragmentUtils to
 * decoders or serializers built without arguments.
 */
package app.di.bindings;

import androidx.lifecycle.ViewModel;

import activity.data.ActivityRepository;
import app.activitydetail.ActivityDetailSerializer;
import app.activitydetail.ContentActivityDetailViewModel;
import app.activities.ui.ActivitiesListDecoder;
import app.activities.ui.ActivitiesListViewModel;
import app.binding.BindingKind;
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
import he.r_2;
import loaders.StageRepository;
import collection.util.l_2;
import collection.util.y_2;

/**
 * Registers the event feature's repositories, view models and feature decoders.
 */
public final class FeatureModule implements ComponentModule {
    @Override
    public void register(ComponentRegistrar registrar) {
        // A null registrar is handed to l_2.d before any binding is registered.
        l_2.d(registrar, "registrar");
        // None of these factories performs lookups when constructed, only inside invoke.
        // ActivityRepository can therefore be registered here even though the DatabaseHelper it
        // depends on is registered near the end.
        registrar.registerProvider(y_2.a(ActivityRepository.class), BindingKind.PROVIDER, r_2.a, new ActivityStoreBindingFactory(ActivityRepositoryFactory.INSTANCE));
        // The four ViewModel registrations share the ViewModel key and differ in the concrete
        // class given as the third argument. The plain type bindings pass r_2.a in that place.
        registrar.registerProvider(y_2.a(ViewModel.class), BindingKind.PROVIDER, ActivitiesListViewModel.class, new ActivitiesListProviderWrapper(new ActivityStoreProviderFactory(ActivityRepositoryProviderFactory.INSTANCE)));
        registrar.registerProvider(y_2.a(ViewModel.class), BindingKind.PROVIDER, ContentActivityDetailViewModel.class, new ContentActivityDetailProviderWrapper(new ScheduleSectionBindingFactory(ScheduleSectionFactory.INSTANCE)));
        // ACTIVITY_DETAIL_FEATURE_KEY yields a new ActivityDetailSerializer. Like the other
        // feature bindings, its factory resolves nothing from the container.
        FragmentUtils.bindFeatureProvider(registrar, ActivityDetailSerializer.ACTIVITY_DETAIL_FEATURE_KEY, new ScheduleViewModelBindingFactory(ScheduleViewModelFactory.INSTANCE));
        FragmentUtils.bindFeatureProvider(registrar, ActivitiesListDecoder.ACTIVITIES_FEATURE_KEY, new ActivityViewModelBindingFactory(ActivityViewModelFactory.INSTANCE));
        registrar.registerProvider(y_2.a(ScheduleItemRepository.class), BindingKind.PROVIDER, r_2.a, new ScheduleRepoBindingFactory(ScheduleRepositoryFactory.INSTANCE));
        registrar.registerProvider(y_2.a(ViewModel.class), BindingKind.PROVIDER, ScheduleViewModel.class, new ScheduleViewModelProviderWrapper(new TimeSlotBindingFactory(TimeSlotStoreFactory.INSTANCE)));
        registrar.registerProvider(y_2.a(ViewModel.class), BindingKind.PROVIDER, ScheduleItemDetailViewModel.class, new ScheduleItemDetailProviderWrapper(new ScheduleItemDetailBindingFactory(ScheduleStoreFactory.INSTANCE)));
        FragmentUtils.bindFeatureProvider(registrar, ScheduleItemDetailDecoder.FEATURE_KEY, new ScheduleItemDetailDecoderFactory(ScheduleDaoFactory.INSTANCE));
        FragmentUtils.bindFeatureProvider(registrar, ScheduleFeatureDecoder.FEATURE_KEY, new SessionBindingFactory(SessionStoreFactory.INSTANCE));
        registrar.registerProvider(y_2.a(TimeSlotRepository.class), BindingKind.PROVIDER, r_2.a, new EventBindingFactory(EventStoreFactory.INSTANCE));
        registrar.registerProvider(y_2.a(StageRepository.class), BindingKind.PROVIDER, r_2.a, new ContentBindingFactory(ContentStoreFactory.INSTANCE));
        // This is the only SINGLETON registration. ContextBindingFactory.INSTANCE is passed
        // directly because it builds RoomDatabaseHelper itself, without a wrapped constructor
        // reference.
        registrar.registerProvider(y_2.a(DatabaseHelper.class), BindingKind.SINGLETON, r_2.a, ContextBindingFactory.INSTANCE);
        // ScheduleItemSource is built from Json, Context and DatabaseHelper, and it in turn feeds
        // the EventRecipe binding on the next line.
        registrar.registerProvider(y_2.a(ScheduleItemSource.class), BindingKind.PROVIDER, r_2.a, new ScheduleBindingFactory(ScheduleItemFactory.INSTANCE));
        registrar.registerProvider(y_2.a(EventRecipe.class), BindingKind.PROVIDER, r_2.a, ActivityBindingFactory.INSTANCE);
    }

    @Override
    public void setResolver(Container container) {
        // Delegates to ComponentModule's default implementation; this class holds no fields of its
        // own.
        ComponentModule.DefaultImpls.setResolver(this, container);
    }
}
