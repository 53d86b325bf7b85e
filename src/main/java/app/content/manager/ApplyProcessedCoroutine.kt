package app.content.manager

import com.allevan.core.content.manager.Content
import kotlinx.coroutines.channels.ProducerScope

/**
 * Passes the results to the processor to apply and then offers the [Content] item to the channel.
 */
suspend fun ProducerScope<Content>.applyProcessed(
    processor: ConcreteContentProcessor,
    content: Content,
    processedList: List<Any>,
) {
    processor.applyResults(processedList)
    // trySend does not suspend. If the channel is full or closed, the content is dropped and its
    // result ignored.
    trySend(content)
}
