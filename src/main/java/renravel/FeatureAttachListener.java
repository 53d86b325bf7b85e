/*
 * One-shot attach listener that waits for a specific NavigationFragment to attach, then
 * unregisters itself and embeds a pending layout into it through
 * FeatureEmbedder.FragmentEmbedding.embedLayout. The listener needs a reference to itself in order
 * to unregister, so that reference reaches it through an ObjectRef that
 * FragmentEmbedding.swapLayouts fills right after construction. swapLayouts then registers the
 * listener on the navigation fragment's parent manager. Attach events for any other fragment are
 * ignored.
 */
package renravel;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FeatureAttachListener implements FragmentOnAttachListener {
    /**
     * Holds this listener itself, filled in by the creator after construction; if it is still
     * null, the removal step is skipped but the embed still runs.
     */
    public final Ref.ObjectRef onAttachListener;
    public final Fragment layout;
    /**
     * Selects the branch in onAttachFragment: 0 also null-checks the captured values, and any
     * other value runs the same steps without those checks; swapLayouts always passes 0.
     */
    public final int kind;
    public final NavigationFragment navigationFragment;

    public FeatureAttachListener(NavigationFragment navigationFragment, Ref.ObjectRef onAttachListener, Fragment layout, int kind) {
        this.kind = kind;
        this.navigationFragment = navigationFragment;
        this.onAttachListener = onAttachListener;
        this.layout = layout;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        switch (this.kind) {
            case 0: {
                NavigationFragment navigationFragment = this.navigationFragment;
                Ref.ObjectRef onAttachListener = this.onAttachListener;
                Fragment layout = this.layout;
                Intrinsics.checkNotNullParameter(navigationFragment, "$navigationFragment");
                Intrinsics.checkNotNullParameter(onAttachListener, "$onAttachListener");
                Intrinsics.checkNotNullParameter(layout, "$layout");
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // Compares by identity, so only the exact navigation fragment instance passed to
                // the constructor triggers the embed.
                if (fragment == navigationFragment) {
                    FragmentOnAttachListener listener = (FragmentOnAttachListener) onAttachListener.element;
                    if (listener != null) {
                        // Removed before embedding so that later attaches on this manager do not
                        // embed the layout a second time.
                        fragmentManager.removeFragmentOnAttachListener(listener);
                    }
                    FeatureEmbedder.FragmentEmbedding.embedLayout(navigationFragment, layout);
                }
                return;
            }
            default: {
                NavigationFragment navigationFragment2 = this.navigationFragment;
                Ref.ObjectRef onAttachListener2 = this.onAttachListener;
                Fragment layout2 = this.layout;
                if (fragment == navigationFragment2) {
                    FragmentOnAttachListener listener2 = (FragmentOnAttachListener) onAttachListener2.element;
                    if (listener2 != null) {
                        fragmentManager.removeFragmentOnAttachListener(listener2);
                    }
                    // Throws NullPointerException if the navigation fragment is null.
                    Objects.requireNonNull(navigationFragment2);
                    FeatureEmbedder.FragmentEmbedding.embedLayout(navigationFragment2, layout2);
                }
                return;
            }
        }
    }
}
