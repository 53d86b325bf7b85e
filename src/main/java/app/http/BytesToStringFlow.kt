/*
 * Decodes each byte array from the upstream flow into its own string with the platform default
 * charset, emitting one string per array.
 */
package app.http

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset

internal class BytesToStringFlow (
    private val upstream: Flow<ByteArray>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { bytes ->
            collector.emit(String(bytes, Charset.defaultCharset()))
        }
    }
}
