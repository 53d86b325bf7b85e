/*
 * Runs a suspend block on a receiver as a hand-made state machine: the first resume calls block
 * with this object as its continuation, and the next resume returns the block's result, which the
 * base class then passes to completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Starts [block] on [receiver] when first resumed, and hands back the block's result when resumed again.
 */
@Suppress("EXPOSED_SUPER_CLASS")
class ReceiverContinuation<R, T>(
    val receiverCompletion: Continuation<T>,
    completion: Continuation<Any?>,
    val block: suspend R.() -> T,
    val receiver: R,
) : RestrictedContinuationImpl(completion) {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // Rethrows a failure passed to the first resume before the block starts.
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
