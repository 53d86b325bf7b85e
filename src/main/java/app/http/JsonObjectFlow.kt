/*
 * Parses each string from the upstream flow with the given Json instance and strategy, emitting
 * one decoded value per string.
 */
package app.http

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

internal class JsonObjectFlow (
    private val upstream: Flow<String>,
    private val parser: Json,
    private val typeInfo: DeserializationStrategy<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A string that cannot be decoded throws from decodeFromString, and the exception ends
        // this collection.
        upstream.collect { string ->
            collector.emit(
                value = parser.decodeFromString(
                    typeInfo,
                    string,
                ),
            )
        }
    }
}
