/*
 * Keeps the suspended state of KibaMainActivity.processOTAContentIfNeeded: the activity, the last
 * resumed value, an extra saved slot and a state label. When resumed, invokeSuspend records the
 * value and re-enters that method with this same object, so the fields kept here are what the call
 * works from.
 */
package app.rootfragment;

import continuation.Continuation;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.allevan.lorroren.ui.activity.KibaMainActivity", f = "KibaMainActivity.kt", l = {137, 140}, m = "processOTAContentIfNeeded")
public final class ProcessOtaIfNeededContinuation extends ContinuationImpl {
        public Object result;
        public Object saved;

        public int label;
        public final KibaMainActivity outer;

        public ProcessOtaIfNeededContinuation(KibaMainActivity activity, Continuation<? super ProcessOtaIfNeededContinuation> continuation) {
            super(continuation);
            this.outer = activity;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Sets only the sign bit of label and leaves its lower bits as they were.
            this.label |= Integer.MIN_VALUE;
            return KibaMainActivity.processOTAContentIfNeeded(this.outer, this);
        }
    }
