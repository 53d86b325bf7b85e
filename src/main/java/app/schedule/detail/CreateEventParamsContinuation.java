/*
 * Holds the suspended state of ScheduleItemDetailFragment.createEventParams between resumptions,
 * namely saved locals, the last result and the resume label, and re-enters that function when
 * resumed.
 */
package app.schedule.detail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspension state of ScheduleItemDetailFragment.createEventParams.
@DebugMetadata(c = "com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFragment", f = "ScheduleItemDetailFragment.kt", l = 70, m = "createEventParams")
public final class CreateEventParamsContinuation extends ContinuationImpl {
    /**
     * Slots for locals kept across a suspension point.
     */
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final ScheduleItemDetailFragment this$0;

    public CreateEventParamsContinuation(ScheduleItemDetailFragment fragment, Continuation<? super CreateEventParamsContinuation> completion) {
        super((Continuation) completion);
        this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed.
        label |= 0x80000000;
        // Re-enters through the fragment's accessor with this same object; the label's lower bits
        // still hold the suspension point, so a label of 1 becomes 0x80000001.
        return ScheduleItemDetailFragment.access$createEventParams(this$0, this);
    }
}
