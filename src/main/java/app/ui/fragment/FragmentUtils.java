/*
 * Static helpers for fragments and the app container. Navigation button flags are an int bit set
 * stored under "navigationButtonsFlags" in each fragment's arguments. addNavigationButtonsFlags
 * writes them, and getNavigationButtonsFlags and the flag checks built on it read them. Service
 * helpers resolve from a Container with the Unit qualifier and empty FeatureParams and unwrap the
 * result through ServiceLocator. The bind helpers register feature factories as providers keyed by
 * FeatureKey, and the rest covers dismissal, color parsing, data wrappers and string utilities.
 */
package app.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.Fragment;

import app.action.Action;
import app.action.dispatch.ActionDispatcher;
import app.binding.WrapperBinding;
import app.core.CoreService;
import app.data.DataBlock;
import app.data.DataSet;
import app.di.binding.Binding;
import binding.BindingKind;
import app.registry.FeatureParams;
import app.registry.ComponentRegistrar;
import app.locator.ServiceLocator;
import app.container.Container;
import app.feature.Feature;
import feature.initializer.ParametersDecoder;
import app.handler.WrapperHandler;
import app.listener.OneShotListener;
import app.localization.StringResolver;
import app.maps2.AppContainer;
import app.navigation.MainNavigation;
import schedule.ScheduleItem;
import app.timeslot.TimeSlot;
import app.timeslot.TimeSlotRepository;
import app.wrapper.DataWrapper;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import kotlin.Unit;

import kotlin.text.StringsKt;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

/**
 * Helpers for fragments, colors and dependency lookups.
 */
public class FragmentUtils {

    /**
     * Flags are OR-ed into what the fragment already has, so they can be added but never cleared
     * here; existing 0x1 plus 0x10 stores 0x11.
     */
    public static final void addNavigationButtonsFlags(Fragment fragment, int flags) {
        Bundle arguments = fragment.getArguments();
        // A fragment without arguments gets a new Bundle attached first.
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        arguments.putInt("navigationButtonsFlags", getNavigationButtonsFlags(fragment) | flags);
    }

    /**
     * Pops one back-stack entry for a nested fragment. If a grandparent exists, its child back
     * stack is popped only when it is MainNavigation's current fragment; otherwise nothing is
     * popped and the fallback is skipped. If only a parent exists, the parent's parent fragment
     * manager is popped. A fragment with no parent is left alone.
     */
    public static final void dismiss(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Fragment parent = fragment.getParentFragment();
        Unit handled = null;
        if (parent != null) {
            Fragment grandParent = parent.getParentFragment();
            if (grandParent != null) {
                if (grandParent == ((StateFlow) MainNavigation.currentFragment).getValue()) {
                    ((Fragment) grandParent).getChildFragmentManager().popBackStack();
                }
                handled = Unit.INSTANCE;
            }
        }
        if (handled == null) {
            Fragment directParent = fragment.getParentFragment();
            if (directParent != null) {
                directParent.getParentFragmentManager().popBackStack();
            }
        }
    }

    public static final int getNavigationButtonsFlags(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Bundle arguments = fragment.getArguments();
        // Missing arguments and a missing key both read as 0, meaning no flags set.
        return arguments != null ? arguments.getInt("navigationButtonsFlags", 0) : 0;
    }

    public static final String describe(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Renders as the simple class name plus the arguments Bundle's text, for example Foo{null}
        // when there are no arguments.
        return fragment.getClass().getSimpleName() + "{" + fragment.getArguments() + "}";
    }

    /** {@link #observeTimeSlot}, under the name the schedule item detail uses. */
    public static final Flow<TimeSlot> getTimeSlotsForSchedule(ScheduleItem item, TimeSlotRepository timeSlotRepository) {
        return observeTimeSlot(item, timeSlotRepository);
    }

    public static final Flow<TimeSlot> observeTimeSlot(ScheduleItem item, TimeSlotRepository timeSlotRepository) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        Intrinsics.checkNotNullParameter(timeSlotRepository, "timeSlotRepository");
        // Looks up the repository by the item's itemId and returns its Flow directly.
        return timeSlotRepository.getTimeSlotForScheduleItem(item.itemId);
    }

    // A trailing alpha pair (RRGGBBAA) is moved to the front, as Color expects #AARRGGBB
    public static final int parseColor(String value) {
        int length = value.length();
        String alpha;
        String rgb;
        // Only 8- or 9-character inputs are split, as RRGGBBAA or #RRGGBBAA; other lengths pass
        // through unchanged apart from the leading #.
        if (8 <= length && length <= 9) {
            int fullLength = value.length();
            alpha = value.substring(fullLength - (2 > fullLength ? fullLength : 2));
            Intrinsics.checkNotNullExpressionValue(alpha, "(this as java.lang.String).substring(startIndex)");
            int end = value.length() - 2;
            rgb = StringsKt.take(value, end < 0 ? 0 : end);
        } else {
            alpha = "";
            rgb = value;
        }
        StringBuilder builder;
        // For example, "11223344" becomes "#44112233", "#11223344" also becomes "#44112233" once
        // the rgb part's own # is dropped, and "#112233" stays as it is. Color.parseColor throws
        // IllegalArgumentException for a string it cannot read.
        if (!StringsKt.startsWith(value, "#", false)) {
            builder = new StringBuilder();
            builder.append('#');
            builder.append(alpha);
            builder.append(rgb);
        } else {
            builder = new StringBuilder();
            builder.append('#');
            builder.append(alpha);
            builder.append(StringsKt.drop(rgb, 1));
        }
        return Color.parseColor(builder.toString());
    }

    /**
     * Hands the metrics (a tracked event or screen view) to the container's metrics listener
     * (app.analytics.track).
     */
    public static final void registerNotifier(Container container, app.screens.Metrics metrics) {
        app.analytics.TrackKt.track(container, metrics);
    }

    public static final Binding bindFeature(ComponentRegistrar registrar, FeatureKey featureKey,
            kotlin.jvm.functions.Function2<? super Container, ? super FeatureParams, ? extends Feature> factory) {
        Intrinsics.checkNotNullParameter(featureKey, "featureKey");
        // Registers the factory under the Feature type with the PROVIDER binding kind, keyed by
        // featureKey.
        return registrar.bind(Reflection.getOrCreateKotlinClass(Feature.class), BindingKind.PROVIDER, featureKey, factory);
    }

    /**
     * Binds a feature's ParametersDecoder under its feature key, the lookup that the feature
     * resolver makes for that key.
     */
    public static final Binding bindFeatureProvider(ComponentRegistrar registrar, FeatureKey featureKey,
            kotlin.jvm.functions.Function2<? super Container, ? super FeatureParams, ?> factory) {
        Intrinsics.checkNotNullParameter(featureKey, "featureKey");
        // Unlike bindFeature, this goes through registerProvider and leaves the factory's result
        // type open.
        return registrar.registerProvider(Reflection.getOrCreateKotlinClass(ParametersDecoder.class), BindingKind.PROVIDER, featureKey, factory);
    }

    public static final void checkEmptyConstructor(Fragment fragment) {
        try {
            try {
                // getConstructor finds only a public no-argument constructor; its
                // NoSuchMethodException is logged and rethrown unchecked.
                fragment.getClass().getConstructor();
                return;
            } catch (Exception e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "You forgot to define a public empty constructor for this Fragment. \nRemember to mark it as deprecated.");
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final DataWrapper wrapBlock(DataBlock block) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        // Blocks and sets are wrapped the same way; toBinding and toHandler then adapt either kind
        // of wrapper.
        return new DataWrapper(block);
    }

    public static final DataWrapper wrapSet(DataSet set) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        return new DataWrapper(set);
    }

    public static final WrapperBinding toBinding(DataWrapper wrapper) {
        return new WrapperBinding(wrapper);
    }

    public static final WrapperHandler toHandler(DataWrapper wrapper) {
        return new WrapperHandler(wrapper);
    }

    public static final CoreService coreService(Container resolver) {
        Object[] arguments = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Resolved anew on each call with the Unit qualifier and no parameters; the cast fails if
        // the container holds another type.
        return (CoreService) ServiceLocator.unwrap(resolver.get(Reflection.getOrCreateKotlinClass(CoreService.class), unit, new FeatureParams(Arrays.copyOf(arguments, 0))));
    }

    public static final String lastPathSegment(String path) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        // With no slash the whole path is returned: "a/b/c" gives "c", "abc" gives "abc" and "a/"
        // gives an empty string.
        return StringsKt.substringAfterLast(path, "/", path);
    }

    public static final StringResolver stringResolver(Container resolver) {
        Object[] arguments = new Object[0];
        Unit unit = Unit.INSTANCE;
        return (StringResolver) ServiceLocator.unwrap(resolver.get(Reflection.getOrCreateKotlinClass(StringResolver.class), unit, new FeatureParams(Arrays.copyOf(arguments, 0))));
    }

    /** The container's string resolver, as the screens that localize content name it. */
    public static final StringResolver provideLocalization(Container container) {
        return stringResolver(container);
    }

    public static final FragmentOnAttachListener oneShotListener(kotlin.jvm.functions.Function0<Unit> action) {
        // the listener receives a reference to itself
        Ref.ObjectRef listenerRef = new Ref.ObjectRef<>();
        OneShotListener listener = new OneShotListener(listenerRef, action);
        // The ref is filled only after construction, so the listener sees null there inside its
        // own constructor.
        listenerRef.element = listener;
        return listener;
    }

    /** Whether the fragment shows its back button (navigation flag 0x1; the toolbar stylers' name). */
    public static final boolean isBackButtonEnabled(Fragment fragment) {
        return hasNavigationFlag1(fragment);
    }

    /** Whether the fragment shows its close button (navigation flag 0x10; the toolbar stylers' name). */
    public static final boolean isSearchButtonEnabled(Fragment fragment) {
        return hasNavigationFlag16(fragment);
    }

    /** Closes the fragment's screen (dismiss; the toolbar stylers' name). */
    public static final void navigateBack(Fragment fragment) {
        dismiss(fragment);
    }

    /**
     * Tests bit 0x1 of the stored flags; for flags 0x11, both this and hasNavigationFlag16 are
     * true.
     */
    public static final boolean hasNavigationFlag1(Fragment fragment) {
        return (getNavigationButtonsFlags(fragment) & 1) == 1;
    }

    public static final boolean hasNavigationFlag16(Fragment fragment) {
        // Masks bit 0x10 and compares it with 16, the same value in decimal.
        return (getNavigationButtonsFlags(fragment) & 0x10) == 16;
    }

    public static final void dispatchAction(Container resolver, Action action) {
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        // The dispatcher is resolved from the container on every call and then handed the action.
        Object[] arguments = new Object[0];
        Unit unit = Unit.INSTANCE;
        ((ActionDispatcher) ServiceLocator.unwrap(resolver.get(Reflection.getOrCreateKotlinClass(ActionDispatcher.class), unit, new FeatureParams(Arrays.copyOf(arguments, 0))))).dispatch(action);
    }

    /**
     * Same unchecked rethrow as in GeoMapFeature; it lets checkEmptyConstructor pass
     * NoSuchMethodException on without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
