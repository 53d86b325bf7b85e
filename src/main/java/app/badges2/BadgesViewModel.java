/*
 * Holds the badge list flow and the earned-count text for the badge screen. badges is lazy: on
 * first access it builds a flow that fetches from repository at badgesUrl. That flow is passed
 * through BadgesTransform together with this view model, and BadgesCountCollector runs on each
 * emission to update countState. count exposes the same state as a read-only Flow.
 */
package app.badges2;

import androidx.lifecycle.ViewModel;

import app.storage.BadgesFetch;
import app.storage.StorageDirectory;

import kotlin.Lazy;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BadgesViewModel extends ViewModel {

    public final StorageDirectory repository;
    /**
     * Must be set before badges is first read, or the lazy loader throws an uninitialized-property
     * exception.
     */
    public String badgesUrl;

    public final MutableStateFlow<String> countState;
    public final kotlinx.coroutines.flow.Flow<String> count;
    public final Lazy badges;

    public BadgesViewModel(final StorageDirectory repository) {
        this.repository = repository;

        // Holds the empty string until the first list has been counted.
        this.countState = StateFlowKt.MutableStateFlow("");
        this.count = this.countState;
        final class BadgesLoader extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                final StorageDirectory badgesRepository = BadgesViewModel.this.repository;
                final String url = BadgesViewModel.this.badgesUrl;
                if (url != null) {
                    return kotlinx.coroutines.flow.FlowKt.onEach(new BadgesTransform(kotlinx.coroutines.flow.FlowKt.flow(new BadgesFetch(badgesRepository, url, null)), BadgesViewModel.this), new BadgesCountCollector(BadgesViewModel.this, null));
                }
                Intrinsics.throwUninitializedPropertyAccessException("badgesUrl");
                throw null;
            }

            BadgesLoader() {
                super(0);
            }
        }
        // The flow is built once, so changing badgesUrl after the first access has no effect. Flow
        // builders are cold, so the fetch only runs when the flow is collected.
        this.badges = kotlin.LazyKt.lazy(new BadgesLoader());
    }

}
