/*
 * A suspend lambda that takes a flow collector and runs syncBadges for its repository and url. The
 * create method copies repository and url into a fresh instance that also holds the collector, and
 * invoke starts that instance from its first step. invokeSuspend is a two-state machine keyed on
 * label.
 */
package app.storage;



import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of the badges flow (BadgesViewModel builds it with FlowKt.flow): syncs the badges of
 * url from repository into the flow's collector (BadgesSyncKt.syncBadges).
 */
public final class BadgesFetch extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StorageDirectory repository;
    public final String url;
    private Object collector;
    private int label;

    public BadgesFetch(StorageDirectory repository, String url, Continuation<? super BadgesFetch> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.url = url;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invokeSuspend(Object result) {
        // Label 0 is the first entry, and it is set to 1 before the call so that resuming after a
        // suspension takes the else branch.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            Object outcome = BadgesSyncKt.syncBadges((FlowCollector) collector, repository, url, this);
            // When syncBadges suspends, the marker is returned and the coroutine later resumes
            // here with that call's result.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        } else {
            // On resume, a failed result from syncBadges is rethrown; otherwise the lambda
            // completes with Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }

    // Each collection gets a fresh instance holding its own collector.
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> continuation) {
        BadgesFetch fetch = new BadgesFetch(repository, url, (Continuation) continuation);
        fetch.collector = value;
        return (Continuation<Unit>) (Continuation) fetch;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // Unit.INSTANCE as the first result carries no failure, so the first throwOnFailure
        // passes.
        return ((BadgesFetch) (Continuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
