/*
 * Keeps the suspended state of KibaMainActivity.applyContentIfNeeded: the activity it runs on, the
 * last resumed value and a state label. When resumed, invokeSuspend stores the value and re-enters
 * that method with this same object.
 */
package app.rootfragment;

import continuation.Continuation;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.allevan.lorroren.ui.activity.KibaMainActivity", f = "KibaMainActivity.kt", l = {122}, m = "applyContentIfNeeded")
public final class ApplyContentContinuation extends ContinuationImpl {
        public Object result;

        public int label;
        public final KibaMainActivity outer;

        public ApplyContentContinuation(KibaMainActivity activity, Continuation<? super ApplyContentContinuation> continuation) {
            super(continuation);
            this.outer = activity;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Sets only the sign bit of label and leaves its lower bits as they were.
            this.label |= Integer.MIN_VALUE;
            return KibaMainActivity.applyContentIfNeeded(this.outer, this);
        }
    }
