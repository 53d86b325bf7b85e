package renravel;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.e0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.p_2;

import java.util.Objects;

import collection.util.Checks;
import runtime.ObjectHolder;

/**
 * Acts only when the fragment passed in is the watched navigation fragment. It then removes itself
 * through the holder and embeds the pending layout into that fragment.
 */
public final class FeatureAttachListener implements e0_2 {
    /**
     * Holds this listener itself; swapLayouts fills it right after construction so the listener
     * can remove itself later.
     */
    public final ObjectHolder onAttachListener;
    public final n_2 layout;
    public final int kind;
    public final NavigationFragment navigationFragment;

    public FeatureAttachListener(NavigationFragment navigationFragment, ObjectHolder onAttachListener, n_2 layout, int kind) {
        this.kind = kind;
        this.navigationFragment = navigationFragment;
        this.onAttachListener = onAttachListener;
        this.layout = layout;
    }

    @Override
    public final void b(a0_2 fragmentManager, p_2 fragment) {
        // Kind 0 first checks every argument for null; any other kind skips those checks but runs
        // the same steps.
        switch (this.kind) {
            case 0: {
                NavigationFragment navigationFragment = this.navigationFragment;
                ObjectHolder onAttachListener = this.onAttachListener;
                n_2 layout = this.layout;
                Checks.checkParam(navigationFragment, "$navigationFragment");
                Checks.checkParam(onAttachListener, "$onAttachListener");
                Checks.checkParam(layout, "$layout");
                Checks.checkParam(fragment, "fragment");
                if (fragment == navigationFragment) {
                    e0_2 listener = (e0_2) onAttachListener.value;
                    if (listener != null) {
                        // Removed before embedding so the layout is embedded at most once.
                        fragmentManager.n.remove(listener);
                    }
                    FeatureEmbedder.FragmentEmbedding.embedLayout(navigationFragment, layout);
                }
                return;
            }
            default: {
                NavigationFragment navigationFragment2 = this.navigationFragment;
                ObjectHolder onAttachListener2 = this.onAttachListener;
                n_2 layout2 = this.layout;
                if (fragment == navigationFragment2) {
                    e0_2 listener2 = (e0_2) onAttachListener2.value;
                    if (listener2 != null) {
                        fragmentManager.n.remove(listener2);
                    }
                    Objects.requireNonNull(navigationFragment2);
                    FeatureEmbedder.FragmentEmbedding.embedLayout(navigationFragment2, layout2);
                }
                return;
            }
        }
    }
}
