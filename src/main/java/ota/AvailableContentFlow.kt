/*
 * Wraps an upstream flow of OTA content lists so each list is narrowed to entries whose schema
 * matches the manager's configured schema before being passed downstream.
 */
package ota

import com.allevan.core.content.ota.OTAContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AvailableContentFlow(private val upstream: Flow<List<OTAContent>>, private val manager: ConcreteOTAManager) : Flow<List<OTAContent>> {
    override suspend fun collect(collector: FlowCollector<List<OTAContent>>) {
        upstream.collect(AvailableContentCollector(collector, manager))
    }

    private class AvailableContentCollector(private val collector: FlowCollector<List<OTAContent>>, private val manager: ConcreteOTAManager) : FlowCollector<List<OTAContent>> {
        override suspend fun emit(value: List<OTAContent>) {
            // An empty result is still emitted, not skipped.
            val available = value.filter { it.schema == manager.configuration.schema }
            collector.emit(available)
        }
    }
}
