/*
 * Finds the nearest FeatureEmbedder among a fragment and its ancestors, and converts between
 * Fragment and FragmentHolder. asCache tests the fragment itself. findCache skips the fragment and
 * starts at its parent. findCacheInHierarchy then recurses upward until it reaches an embedder or
 * a null parent. toHolder and toFragment form a round trip, and toFragment yields null for holders
 * that are not FragmentSource.
 */
package app.navigation.redirect;

import androidx.fragment.app.Fragment;

import renravel.FeatureEmbedder;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentHolderKt {
    public static FeatureEmbedder<?> findCache(Fragment fragment) {
        // Because the search starts at the parent, a fragment that is itself an embedder is not
        // returned here; asCache handles that case.
        return findCacheInHierarchy(fragment.getParentFragment());
    }

    // Walks up the parent chain until a FeatureEmbedder is found
    public static FeatureEmbedder<?> findCacheInHierarchy(Fragment fragment) {
        // Example: child, then a plain parent, then an embedder grandparent returns the
        // grandparent; reaching a null parent at the root returns null.
        return fragment == null || fragment instanceof FeatureEmbedder
                ? fragment instanceof FeatureEmbedder ? (FeatureEmbedder<?>) fragment : null
                : findCacheInHierarchy(fragment.getParentFragment());
    }

    public static FeatureEmbedder<?> asCache(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return fragment instanceof FeatureEmbedder
                ? (FeatureEmbedder<?>) fragment
                : findCache(fragment);
    }

    public static FragmentHolder toHolder(Fragment fragment) {
        return new FragmentHolder.FragmentSource() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }
        };
    }

    public static Fragment toFragment(FragmentHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "<this>");
        Fragment fragment = null;
        if (holder instanceof FragmentHolder.FragmentSource) {
            Fragment source = ((FragmentHolder.FragmentSource) holder).getFragment();
            // The instanceof test also turns a null getFragment result into a null return.
            if (source instanceof Fragment) {
                fragment = (Fragment) source;
            }
        }
        return fragment;
    }
}
