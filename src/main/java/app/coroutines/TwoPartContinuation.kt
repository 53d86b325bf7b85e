/*
 * Same two-step machine as a context-carrying continuation: the first resume runs block on
 * receiver with this object as continuation, and the second resume hands the block's outcome back
 * to completion, rethrowing any failure it carries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Starts [block] on [receiver] in the given context when first resumed, and hands back the block's result
 * when resumed again.
 */
@Suppress("EXPOSED_SUPER_CLASS")
class TwoPartContinuation<R, T>(
    val firstCompletion: Continuation<T>,
    val context2: CoroutineContext,
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: suspend R.() -> T,
    val receiver: R,
) : ContinuationImpl(completion, context) {
    /**
     * 0 before start, 1 while block runs, 2 once its result is returned; later resumes hit the
     * error branch.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
