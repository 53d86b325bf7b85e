package app.navigation.redirect;

import androidx.fragment.app.Fragment;

import app.dialogs.BottomSheetContainerFragment;

import renravel.FeatureEmbedder;

import kotlin.Unit;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Deferred action that reattaches content into the container. Both references are captured at
 * construction and only read when invoke runs.
 */
public final class FragmentCleanupAction extends Lambda implements Function0 {
    public final BottomSheetContainerFragment container;
    public final Fragment fragment;

    public FragmentCleanupAction(BottomSheetContainerFragment container, Fragment fragment) {
        super(0);
        this.container = container;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        BottomSheetContainerFragment container = this.container;
        Fragment fragment = this.fragment;
        // Throws NullPointerException before the cleanup call if no container was given.
        Objects.requireNonNull(container);
        FeatureEmbedder.DefaultImpls.cleanupAndAttachContent(container, fragment);
        return Unit.INSTANCE;
    }
}
