/*
 * Maps a flow of downloaded files to Content values, one per file. Each file is paired with the
 * configured secret as a ContentArchive, and version, schema and project are copied from the
 * downloaded OTA entry.
 */
package ota

import com.allevan.core.content.ota.OTAContent
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.manager.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal class ConvertedContentFlow(private val upstream: Flow<File>, private val manager: ConcreteOTAManager, private val content: OTAContent) : Flow<Content> {
    override suspend fun collect(collector: FlowCollector<Content>) {
        upstream.collect(ConvertedContentCollector(collector, manager, content))
    }

    private class ConvertedContentCollector(private val collector: FlowCollector<Content>, private val manager: ConcreteOTAManager, private val content: OTAContent) : FlowCollector<File> {
        override suspend fun emit(value: File) {
            val compressed = ContentArchive(value, manager.configuration.secret)
            // The same OTA entry's metadata is applied to every file the upstream emits.
            val version = Content(compressed, content.version, content.schema, content.project)
            collector.emit(version)
        }
    }
}
