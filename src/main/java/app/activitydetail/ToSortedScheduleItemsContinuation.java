/*
 * Holds the suspended state of the view model's fetchAllItems call while it builds sorted schedule
 * items. Its fields keep that call's intermediate values between suspensions. invokeSuspend
 * re-enters fetchAllItems with this object as the continuation.
 */
package app.activitydetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.event.contentactivity.ui.activitydetail.ContentActivityDetailViewModel", f = "ContentActivityDetailViewModel.kt", l = {56, 63}, m = "toSortedScheduleItemsViewData")
public final class ToSortedScheduleItemsContinuation extends ContinuationImpl {
    public Object currentItem;
    public Object iterator;
    public int labelState;
    public Object result;
    public Object scheduleItems;
    public Object sortedItems;
    public Object sourceItems;
    public Object tempList;
    public final ContentActivityDetailViewModel viewModel;

    public ToSortedScheduleItemsContinuation(ContentActivityDetailViewModel contentActivityDetailViewModel, Continuation<? super ToSortedScheduleItemsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = contentActivityDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value the suspension resumed with, so the resumed call can read it.
        this.result = obj;
        // Sets the sign bit of labelState before re-entering, leaving its lower bits unchanged.
        this.labelState |= Integer.MIN_VALUE;
        return ContentActivityDetailViewModel.fetchAllItems(this.viewModel, null, this);
    }
}
