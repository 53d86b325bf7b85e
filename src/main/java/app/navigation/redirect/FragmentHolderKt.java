package app.navigation.redirect;

import androidx.fragment.app.n_2;
import androidx.fragment.app.p_2;

import renravel.FeatureEmbedder;

import collection.util.l_2;

public final class FragmentHolderKt {
    public static FeatureEmbedder<?> findCache(n_2 fragment) {
        return findCacheInHierarchy(fragment.A);
    }

    // Walks up the parent chain until a FeatureEmbedder is found
    public static FeatureEmbedder<?> findCacheInHierarchy(p_2 fragment) {
        // Returns null when the chain ends without a match. Here the argument itself is tested,
        // while findCache starts from fragment.A.
        return fragment == null || fragment instanceof FeatureEmbedder
                ? fragment instanceof FeatureEmbedder ? (FeatureEmbedder<?>) fragment : null
                : findCacheInHierarchy(fragment.A);
    }

    /**
     * Tests the fragment itself first, then its ancestors; returns null if neither matches.
     */
    public static FeatureEmbedder<?> asCache(n_2 fragment) {
        l_2.d(fragment, "<this>");
        return fragment instanceof FeatureEmbedder
                ? (FeatureEmbedder<?>) fragment
                : findCache(fragment);
    }

    public static FragmentHolder toHolder(n_2 fragment) {
        return new FragmentHolder.FragmentSource() {
            @Override
            public p_2 getFragment() {
                return fragment;
            }
        };
    }

    /**
     * Returns null unless the holder is a FragmentSource whose fragment is also an n_2.
     */
    public static n_2 toFragment(FragmentHolder holder) {
        l_2.d(holder, "<this>");
        n_2 fragment = null;
        if (holder instanceof FragmentHolder.FragmentSource) {
            p_2 source = ((FragmentHolder.FragmentSource) holder).getFragment();
            if (source instanceof n_2) {
                fragment = (n_2) source;
            }
        }
        return fragment;
    }
}
