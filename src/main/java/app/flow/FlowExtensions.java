/*
 * Combines several flows into one flow of lists, with one value per source in source order.
 * zipMany seeds a flow that emits a single empty list. It then folds each source in with
 * FlowKt.zip and a Step lambda, which returns the list so far plus that source's value as a new
 * list. The seed emits once and zip ends with its shorter side, so the result emits at most one
 * list. A source that completes empty gives no list, and an empty list of sources gives one empty
 * list.
 */
package app.flow;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.FlowKt;

final public class FlowExtensions {

    //Zips all the given flows into one flow of lists
    public static final <T> Flow<List<T>> zipMany(List<? extends Flow<? extends T>> flows) {

        Intrinsics.checkNotNullParameter(flows, "flows");

        //Starts from a flow of an empty list (r)
        //and appends the values of each flow in turn with a step (Step)
        Flow<List<T>> r = (Flow) FlowKt.flowOf(EmptyList.INSTANCE);

        for (Flow<? extends T> flow : flows) {

            @DebugMetadata(c = "com.allevan.toolkit.extensions.FlowExtensionsKt$zipMany$1$1", f = "FlowExtensions.kt", l = {}, m = "invokeSuspend")
            final class Step extends SuspendLambda implements Function3<Object, Object, Object, Object> {

                public Object list;
                public Object value;

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                        List list = (List) o;
                        Continuation continuation = (Continuation) o2;
                        Step step = new Step(continuation);
                        step.list = list;
                        step.value = o1;
                        ResultKt.throwOnFailure(Unit.INSTANCE);
                        return CollectionsKt.plus((List) step.list, step.value);
                }

                public Step(Continuation<? super Step> completion) {
                    super(3, (Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object o) {
                    ResultKt.throwOnFailure(o);
                    return CollectionsKt.plus((List) list, value);
                }
            }

            Step g = new Step(null);
            r = FlowKt.zip(r, flow, g);
        }
        return r;
    }
}
