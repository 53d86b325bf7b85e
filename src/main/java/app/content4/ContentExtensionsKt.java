/*
 * Static helpers for content features, each of them independent: condition flows, bitmap loading,
 * schedule text, colour lookup through the container, key and name collection, remote-state
 * queuing, storage wrappers, shadow colours and fragment transactions with animated transitions.
 */
package app.content4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.conditions.ConditionSetChecker;
import app.maps2.AppContainer;
import app.registry.FeatureParams;
import app.screens.Screen;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.collections.CollectionsKt;

import com.allevan.core.conditions.ConditionSet;
import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.core.images.recipe.ContentImage;
import com.allevan.core.remotestate.RemoteStateEntry;
import com.allevan.lorroren.color.Color;
import com.allevan.lorroren.fullscreenmedia.data.FullScreenMediaData;

import content.loader.RecipeEntry;

import app.timeslot.TimeSlot;

import app.schedule.ScheduleItemData;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

import app.ui.fragment.FragmentUtils;

import app.container.Container;

import java.io.File;
import java.time.ZonedDateTime;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import app.localization.StringResolver;

import app.locator.ServiceLocator;

import recipes.ContentRecipeFactory;

import remotestate.dispatch.RemoteStateDispatcher;

import schedule.ScheduleItem;

import stages.Stage;

import storage.config.CoreStorage;
import storage.config.InstallationIdStore;
import storage.config.RemoteStateStore;
import storage.config.ScopeNode;

import androidx.transition.Fade;
import androidx.transition.Slide;

public class ContentExtensionsKt {

    /**
     * A holder with no condition set counts as passing: the result is then a flow of one true
     * value, as it is when checkAsync returns null.
     */
    public static final Flow<Boolean> evaluateCondition(ConditionHolder holder, ConditionSetChecker conditionChecker) {
        Intrinsics.checkNotNullParameter(holder, "<this>");
        Intrinsics.checkNotNullParameter(conditionChecker, "conditionChecker");
        ConditionSet set = holder.getConditionSet();
        Flow<Boolean> flow = (set != null) ? conditionChecker.checkAsync(set) : null;
        if (flow != null) {
            return flow;
        }
        return FlowKt.flowOf(Boolean.TRUE);
    }

    public static final Bitmap loadBitmap(FullScreenMediaData data) {
        Intrinsics.checkNotNullParameter(data, "<this>");
        // decodeFile yields null when the file can't be decoded, and that null goes straight to
        // createBitmap.
        Bitmap bitmap = Bitmap.createBitmap(BitmapFactory.decodeFile(new File(data.getPathFile()).getAbsolutePath()));
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(BitmapFacto\u2026(pathFile).absolutePath))");
        return bitmap;
    }

    public static final ScheduleItemData buildDetails(ScheduleItem item, TimeSlot dateRange, Stage stage) {
        String stageName;
        Intrinsics.checkNotNullParameter(item, "<this>");
        String localizedStageName = null;
        // The stage name is localized only when both the stage and its name are non-null, so the
        // third field of the result may be null.
        if (!(stage == null || (stageName = stage.name) == null)) {
            localizedStageName = FragmentUtils.stringResolver(AppContainer.getContainer()).localizeOrKey(stageName);
        }
        // The day uses the medium style in the first style slot, while formatDateRange fills the
        // second slot with the short style.
        String formattedDate = dateRange != null ? AppContainer.formatDateTime(dateRange.date, FormatStyle.MEDIUM, null) : null;
        String formatDateRange = formatDateRange(dateRange);
        return new ScheduleItemData(formattedDate, formatDateRange, localizedStageName);
    }

    /**
     * Null when the range or both its ends are null; start only gives the start, end only gives "
     * - " plus the end, and both give start - end.
     */
    public static final String formatDateRange(TimeSlot dateRange) {
        if (dateRange != null) {
            ZonedDateTime start = dateRange.start;
            if (start != null || dateRange.end != null) {
                String suffix = "";
                String formattedStart = start == null ? "" : AppContainer.formatDateTime(start, null, FormatStyle.SHORT);
                ZonedDateTime end = dateRange.end;
                if (end != null) {
                    String formattedEnd = Intrinsics.stringPlus(" - ", AppContainer.formatDateTime(end, null, FormatStyle.SHORT));
                    if (formattedEnd != null) {
                        suffix = formattedEnd;
                    }
                }
                return Intrinsics.stringPlus(formattedStart, suffix);
            }
        }
        return null;
    }

    public static final int resolveColor(Container injector, List<String> tags, Color defaultColor) {
        Intrinsics.checkNotNullParameter(defaultColor, "defaultColor");
        ContentRecipeFactory contentRecipeFactory = (ContentRecipeFactory) ServiceLocator.unwrap(injector.resolve(Reflection.getOrCreateKotlinClass(ContentRecipeFactory.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
        Integer tagColor = contentRecipeFactory.find(tags);
        // A colour matching the tags wins; defaultColor is used only when find returns null.
        return tagColor != null ? tagColor.intValue() : contentRecipeFactory.fallback(defaultColor);
    }

    public static final List<String> imageUrls(Collection<ContentImage> iterable) {
        // The list is sized to the collection and keeps its order and any duplicate names.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ContentImage contentImage : iterable) {
            arrayList.add(contentImage.name);
        }
        return arrayList;
    }

    public static final File dataDirectory(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        // Only builds the path to the data child; nothing is created on disk.
        return new File(file, "data");
    }

    public static final void putRemoteState(RemoteStateDispatcher dispatcher, String key, JsonElement value, boolean optimistic) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        // The entry is only queued through the dispatcher, not written here.
        dispatcher.enqueue(new RemoteStateEntry(key, value, optimistic));
    }

    public static final RemoteStateStore asRecipeWrapper(InstallationIdStore store) {
        Intrinsics.checkNotNullParameter(store, "<this>");
        return new RemoteStateStore(store);
    }

    public static final CoreStorage asStreamWrapper(ScopeNode storage) {
        Intrinsics.checkNotNullParameter(storage, "<this>");
        return new CoreStorage(storage);
    }

    public static final Set<ContentRecipeKey> recipeKeys(Collection<? extends RecipeEntry> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (RecipeEntry recipeEntry : collection) {
            arrayList.add(recipeEntry.getKey());
        }
        // Converting to a set collapses duplicate keys from different entries.
        return CollectionsKt.toSet(arrayList);
    }

    public static final void setShadowColor(View view, int color) {
        // Below API 28 this does nothing. Alpha is forced to full, so 0x00336699 becomes
        // 0xFF336699 for both shadows.
        if (Build.VERSION.SDK_INT >= 28) {
            int opaqueColor = color | 0xff000000;
            view.setOutlineSpotShadowColor(opaqueColor);
            view.setOutlineAmbientShadowColor(opaqueColor);
        }
    }

    public static final void addFragmentWithTransition(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        Intrinsics.checkNotNullParameter(tag, "key");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // When back-stack additions aren't allowed, the fragment is not added and an empty
        // transaction is committed.
        if (fragmentTransaction.isAddToBackStackAllowed()) {
            // Both slides use the same edge: entering decelerates, while leaving and returning
            // accelerate.
            Slide slideIn = new Slide(80);
            slideIn.setInterpolator(new DecelerateInterpolator());
            Slide slideOut = new Slide(80);
            slideOut.setInterpolator(new AccelerateInterpolator());

            Fragment checkedFragment = (Fragment) fragment;
            checkedFragment.setEnterTransition(slideIn);
            checkedFragment.setReturnTransition(slideOut);
            checkedFragment.setExitTransition(slideOut);

            fragmentTransaction.add(containerId, fragment, tag);
            fragmentTransaction.addToBackStack(FragmentUtils.describe(fragment));
        }
        fragmentTransaction.commit();
    }

    /**
     * replace swaps out what the container holds; the transaction is not put on the back stack, so
     * Back does not undo it, and the log line runs only after commit.
     */
    public static final void addEmbeddedFragment(FragmentManager fragmentManager, int containerId,
                                                 Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A single Fade instance serves as enter, return and exit transition.
        Fade transition = new Fade();

        fragment.setEnterTransition(transition);
        fragment.setReturnTransition(transition);
        fragment.setExitTransition(transition);

        fragmentTransaction.replace(containerId, fragment);
        fragmentTransaction.commit();
        AppContainer.log(AppContainer.getContainer().getLogger(), Intrinsics.stringPlus("Feature embedded: ", FragmentUtils.describe(fragment)));
    }

    /**
     * The companion is only a receiver; the screen is built from the name and the kind "webview".
     */
    public static final Screen createWebViewSource(Screen.ScreenCompanion companion, String name) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        return new Screen(name, "webview");
    }
}
