/*
 * Deferred action that keeps a bottom-sheet container and a fragment until b() runs. When it runs,
 * it hands both to FeatureEmbedder.DefaultImpls.cleanupAndAttachContent, with the container as the
 * receiver.
 */
package app.navigation.redirect;

import androidx.fragment.app.n_2;

import app.dialogs.BottomSheetContainerFragment;

import renravel.FeatureEmbedder;

import he.r_2;

import java.util.Objects;

import te.a_2;

import collection.util.m_2;

public final class FragmentCleanupAction extends m_2 implements a_2 {
    public final BottomSheetContainerFragment container;
    public final n_2 fragment;

    public FragmentCleanupAction(BottomSheetContainerFragment container, n_2 fragment) {
        super(0);
        this.container = container;
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        BottomSheetContainerFragment container = this.container;
        n_2 fragment = this.fragment;
        // A null container fails here with a NullPointerException, before the embedder call.
        Objects.requireNonNull(container);
        FeatureEmbedder.DefaultImpls.cleanupAndAttachContent(container, fragment);
        return r_2.a;
    }
}
