/*
 * Mixin for fragments that host feature layouts in a container view of their own, identified by
 * getContainerId. The default methods delegate to static helpers in FragmentEmbedding, which cast
 * the embedder to Fragment, so implementors must be Fragments. The helpers add, show, hide or
 * remove layouts through transactions on the embedder's child manager or its parent manager, pick
 * Fade or Slide transitions, and defer work with one-shot attach listeners when the target
 * fragment is not ready yet. presentLayout takes the longest path: embedOnReady waits for the root
 * embedder to be added, addLayout waits for the root to have a child, and swapLayouts adds a
 * NavigationFragment whose FeatureAttachListener finally embeds the layout.
 */
package renravel;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;

import app.content4.ContentExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;

import java.util.Collection;
import java.util.Objects;

import app.maps2.AppContainer;

import app.rootlayout.RootLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;

import app.ui.fragment.FragmentUtils;

public interface FeatureEmbedder<T extends Fragment> {
    /**
     * Id of the view container inside this fragment into which child layouts are added; the root
     * embedder's id is also used as the target of swapLayouts.
     */
    int getContainerId();

    // The defaults below run the FragmentEmbedding helpers that match their names: attach swaps
    // origin for the added layout, open adds a container-less layout (a dialog) beside this one,
    // present hosts the layout in a new navigation fragment over the root, push slides it onto
    // this embedder's stack, place embeds it in this embedder's container.
    default void attachLayout(Fragment origin, Fragment addedLayout) { FragmentEmbedding.attachLayout(this, origin, addedLayout); }

    default void openLayout(Fragment layout) { FragmentEmbedding.addDetached(this, layout); }

    default void presentLayout(Fragment layout) { FragmentEmbedding.embedOnReady(this, layout); }

    default void pushLayout(Fragment layout) { FragmentEmbedding.showLayout(this, layout); }

    default void placeLayout(Fragment layout) { FragmentEmbedding.embedLayout(this, layout); }

    /** Hides the embedded fragment (it stays in this embedder's child manager). */
    default void hideLayout(Fragment fragment) {
        // The fragment must belong to this child manager, otherwise the transaction throws
        // IllegalStateException; commit runs asynchronously.
        FragmentEmbedding.getChildFragmentManager(this).beginTransaction().hide(fragment).commit();
    }

    /** Removes the embedded fragment from this embedder's child manager. */
    default void releaseLayout(Fragment fragment) {
        // Same ownership rule as hideLayout; removing without a back-stack entry means Back cannot
        // restore the fragment.
        FragmentEmbedding.getChildFragmentManager(this).beginTransaction().remove(fragment).commit();
    }

    public static final class FragmentEmbedding {
        // Swaps in the layout right away if the root already has child fragments, otherwise once one is attached
        public static <T extends Fragment> void addLayout(FeatureEmbedder<T> featureEmbedder, FeatureEmbedder<?> rootEmbedder, Fragment layout) {
            Collection collection = getChildFragmentManager(rootEmbedder).getFragments();
            Intrinsics.checkNotNullExpressionValue(collection, "rootNavigationFragment.c\u2026FragmentManager.fragments");
            if (!collection.isEmpty()) {
                swapLayouts(featureEmbedder, layout, rootEmbedder);
            } else {
                final class SwapWhenRootReady extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        FragmentEmbedding.swapLayouts(featureEmbedder, layout, rootEmbedder);
                        return Unit.INSTANCE;
                    }

                    public SwapWhenRootReady() {
                        super(0);
                    }
                }
                // The listener goes on the root's child manager, so the event it waits for is the
                // attach of a child of the root, not of the root itself.
                FragmentOnAttachListener listener = FragmentUtils.oneShotListener(new SwapWhenRootReady());
                getChildFragmentManager(rootEmbedder).addFragmentOnAttachListener(listener);
            }
        }

        public static <T extends Fragment> FragmentManager getChildFragmentManager(FeatureEmbedder<T> featureEmbedder) {
            // The cast throws ClassCastException if the implementor is not a Fragment.
            FragmentManager t = ((Fragment) featureEmbedder).getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(t, "this as T).childFragmentManager");
            return t;
        }

        public static <T extends Fragment> FragmentManager getParentFragmentManager(FeatureEmbedder<T> featureEmbedder) {
            // AndroidX throws IllegalStateException here if the fragment is not yet associated
            // with a fragment manager.
            return ((Fragment) featureEmbedder).getParentFragmentManager();
        }

        public static <T extends Fragment> void addDetached(FeatureEmbedder<T> featureEmbedder, Fragment layout) {
            Intrinsics.checkNotNullParameter(layout, "layout");
            // A container id of 0 adds the layout without placing it in any view container, and
            // describe(layout) supplies its label.
            ContentExtensionsKt.addFragmentWithTransition(getParentFragmentManager(featureEmbedder), 0, layout, FragmentUtils.describe(layout));
        }

        // Hosts the layout in a new navigation fragment inside the root's container
        public static <T extends Fragment> void swapLayouts(FeatureEmbedder<T> featureEmbedder, Fragment layout, FeatureEmbedder<?> rootEmbedder) {
            // A fresh navigation fragment is created on every call, so each presented layout gets
            // its own host.
            NavigationFragment navigationFragment = new NavigationFragment();
            // The ref lets the listener receive a reference to itself, which it needs to
            // unregister after firing.
            Ref.ObjectRef onAttachListener = new Ref.ObjectRef<>();
            onAttachListener.element = new FeatureAttachListener(navigationFragment, onAttachListener, layout, 0);
            // The transaction runs on this embedder's parent manager, while the container id comes
            // from the root embedder.
            ContentExtensionsKt.addFragmentWithTransition(getParentFragmentManager(featureEmbedder), rootEmbedder.getContainerId(), navigationFragment, FragmentUtils.describe(layout));
            // Read after the add, so the navigation fragment already has a parent manager. Because
            // commit runs asynchronously, the listener is registered before the fragment attaches.
            FragmentManager fragmentManager = navigationFragment.getParentFragmentManager();
            FragmentOnAttachListener listener = (FragmentOnAttachListener) onAttachListener.element;
            fragmentManager.addFragmentOnAttachListener(listener);
        }

        public static <T extends Fragment> void attachLayout(FeatureEmbedder<T> featureEmbedder, Fragment origin, Fragment addedLayout) {
            Intrinsics.checkNotNullParameter(origin, "origin");
            Intrinsics.checkNotNullParameter(addedLayout, "addedLayout");
            FragmentManager childFragmentManager = getChildFragmentManager(featureEmbedder);
            int containerId = featureEmbedder.getContainerId();
            FragmentTransaction activityBefore = childFragmentManager.beginTransaction();
            Transition transition = new Fade();
            // The Fade is set before the removal so that the origin fades out when the first
            // transaction runs.
            origin.setExitTransition(transition);

            // The removal is committed in its own transaction without a back-stack entry, so
            // popping the added layout later does not bring origin back.
            activityBefore.remove(origin);
            activityBefore.commit();

            FragmentTransaction activityCurrent = childFragmentManager.beginTransaction();
            // If adding to the back stack is not allowed, nothing is added and an empty
            // transaction is committed.
            if (activityCurrent.isAddToBackStackAllowed()) {
                transition = new Fade();
                addedLayout.setEnterTransition(transition);
                // Navigation flag 1 makes the layout slide toward the end edge and flag 16 makes
                // it slide toward the bottom; otherwise the enter Fade is reused as the return and
                // exit transition.
                if (FragmentUtils.hasNavigationFlag1(addedLayout)) {
                    // Gravity.END
                    transition = new Slide(8388613);
                    transition.setInterpolator(new AccelerateInterpolator());
                } else if (FragmentUtils.hasNavigationFlag16(addedLayout)) {
                    // Gravity.BOTTOM
                    transition = new Slide(80);
                    transition.setInterpolator(new AccelerateInterpolator());
                }
                addedLayout.setReturnTransition(transition);
                addedLayout.setExitTransition(transition);

                activityCurrent.add(containerId, addedLayout, null);
                // The back-stack entry is named after describe(addedLayout), and Back pops it
                // together with the layout's return transition.
                activityCurrent.addToBackStack(FragmentUtils.describe(addedLayout));
            }
            activityCurrent.commit();

            // Logged right after commit, so the layout may not yet be attached when this message
            // appears.
            AppContainer.log(AppContainer.getContainer().getLogger(), Intrinsics.stringPlus("Feature embedded: ", FragmentUtils.describe(addedLayout)));
        }

        public static <T extends Fragment> void embedLayout(FeatureEmbedder<T> featureEmbedder, Fragment layout) {
            Intrinsics.checkNotNullParameter(layout, "layout");
            // An added embedder embeds at once; otherwise the work is deferred until its parent
            // manager reports an attach, and the child manager is read again at that point.
            if (((Fragment) featureEmbedder).isAdded()) {
                ContentExtensionsKt.addEmbeddedFragment(getChildFragmentManager(featureEmbedder), featureEmbedder.getContainerId(), layout);
            } else {
                final class EmbedWhenAttached extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        FeatureEmbedder<T> embedder = featureEmbedder;
                        Fragment pendingLayout = layout;
                        ContentExtensionsKt.addEmbeddedFragment(FragmentEmbedding.getChildFragmentManager(embedder), embedder.getContainerId(), pendingLayout);
                        return Unit.INSTANCE;
                    }

                    public EmbedWhenAttached() {
                        super(0);
                    }
                }
                FragmentOnAttachListener listener = FragmentUtils.oneShotListener(new EmbedWhenAttached());
                getParentFragmentManager(featureEmbedder).addFragmentOnAttachListener(listener);
            }
        }

        public static <T extends Fragment> void showLayout(FeatureEmbedder<T> featureEmbedder, Fragment layout) {
            Intrinsics.checkNotNullParameter(layout, "layout");
            FragmentManager childFragmentManager = getChildFragmentManager(featureEmbedder);
            int containerId = featureEmbedder.getContainerId();
            // A single transaction adds the layout on top of what is in the container and records
            // it in the back stack, so Back removes only this layout.
            FragmentTransaction b = childFragmentManager.beginTransaction();
            if (b.isAddToBackStackAllowed()) {
                // Gravity.END
                Transition enterTransition = new Slide(8388613);
                enterTransition.setInterpolator(new DecelerateInterpolator());
                // Separate Slide objects are used so that the entrance decelerates while the
                // return and exit accelerate.
                Transition exitTransition = new Slide(8388613);
                exitTransition.setInterpolator(new AccelerateInterpolator());
                layout.setEnterTransition(enterTransition);
                layout.setReturnTransition(exitTransition);
                layout.setExitTransition(exitTransition);

                b.add(containerId, layout, null);
                b.addToBackStack(FragmentUtils.describe(layout));
            }
            // Committed even when adding to the back stack is disallowed, in which case the
            // transaction is empty.
            b.commit();
            AppContainer.log(AppContainer.getContainer().getLogger(), Intrinsics.stringPlus("Feature embedded: ", FragmentUtils.describe(layout)));
        }

        // Adds the layout through the root navigation feature once that one is attached
        public static <T extends Fragment> void embedOnReady(FeatureEmbedder<T> featureEmbedder, Fragment layout) {
            Intrinsics.checkNotNullParameter(layout, "layout");
            Objects.requireNonNull(RootLayout.Companion);
            // Reads the flow's current value once instead of collecting it, so a root that appears
            // later is not seen by this call.
            Object value = ((StateFlow) RootLayout.rootUniqueFeature).getValue();
            boolean isEmbedder = value instanceof FeatureEmbedder;
            Fragment rootFragment = null;
            FeatureEmbedder featureEmbedder2;
            // If the root value is not a FeatureEmbedder, including null, the method does nothing
            // and the layout is not shown.
            if (isEmbedder) {
                featureEmbedder2 = (FeatureEmbedder) value;
            } else {
                featureEmbedder2 = null;
            }
            if (featureEmbedder2 != null) {
                if (featureEmbedder2 instanceof Fragment) {
                    rootFragment = (Fragment) featureEmbedder2;
                }
                // An added root goes straight to addLayout, which may still wait for the root's
                // first child.
                if (rootFragment != null && rootFragment.isAdded()) {
                    addLayout(featureEmbedder, featureEmbedder2, layout);
                } else {
                    FeatureEmbedder rootEmbedder = featureEmbedder2;
                    final class AddWhenRootReady extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            FragmentEmbedding.addLayout(featureEmbedder, rootEmbedder, layout);
                            return Unit.INSTANCE;
                        }

                        public AddWhenRootReady() {
                            super(0);
                        }
                    }
                    FragmentOnAttachListener listener = FragmentUtils.oneShotListener(new AddWhenRootReady());
                    // Registered on the root's parent manager, so it fires when the root itself is
                    // attached there, and then hands over to addLayout.
                    getParentFragmentManager(featureEmbedder2).addFragmentOnAttachListener(listener);
                }
            }
        }
    }
}
