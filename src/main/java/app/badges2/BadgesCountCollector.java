/*
 * Coroutine step that runs for each list the view model's badge flow emits. It counts the earned
 * badges and writes "earned/total" into the view model's count state. invoke builds a fresh
 * instance through create, which stores the emitted list in items, and then runs invokeSuspend on
 * it, so each emission is handled by its own instance.
 */
package app.badges2;

import app.maps2.AppContainer;

import kotlin.Unit;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.allevan.pelvalia.badges.ui.BadgesViewModel$badges$2$2", f = "BadgesViewModel.kt", l = {}, m = "invokeSuspend")
public final class BadgesCountCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set by create before invokeSuspend runs; holds the emitted list of BadgeViewData.
    public Object items;
    public final BadgesViewModel viewModel;

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the resumed result before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        List<BadgeViewData> list = (List<BadgeViewData>)items;
        MutableStateFlow<String> mutableStateFlow = viewModel.countState;
        StringBuilder sb = new StringBuilder();
        boolean isCollection = list instanceof Collection;
        // For three badges of which two are earned, the state becomes "2/3"; an empty list gives
        // "0/0".
        int count = 0;
        // A List is always a Collection, so this only skips the loop for an empty list, which
        // leaves count at 0.
        if (!isCollection || !list.isEmpty()) {
            for (BadgeViewData badgeViewData : list) {
                // The exception can only fire when count passes Integer.MAX_VALUE and ++count
                // wraps to a negative value.
                if (badgeViewData.isEarned && ++count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // Publishes "earned/total"
        mutableStateFlow.setValue(sb.append(count).append('/').append(list.size()).toString());
        return Unit.INSTANCE;
    }

    public BadgesCountCollector(final BadgesViewModel badgesViewModel, final Continuation<? super BadgesCountCollector> continuation) {
        // The 2 is the lambda's arity, matching Function2.
        super(2, (Continuation)continuation);
        this.viewModel = badgesViewModel;
    }

    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        final BadgesCountCollector badgesCountUpdater = new BadgesCountCollector(this.viewModel, (Continuation)continuation);
        badgesCountUpdater.items = o;
        return (Continuation<Unit>)(Continuation)badgesCountUpdater;
    }

    public Object invoke(final Object o, final Object o2) {
        // The first argument is the emitted list and the second is the continuation.
        return ((BadgesCountCollector)(Continuation)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
}
