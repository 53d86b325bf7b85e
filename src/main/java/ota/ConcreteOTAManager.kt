/*
 * Picks which remote OTA content to fetch and turns a download into processed content.
 * getOtaContents reads the repository's content lists and keeps those matching the configured
 * schema. It then emits either the newest Release entry that is newer than every cached entry of
 * that schema, or null. getContent downloads one entry, wraps each file as Content using the
 * configured secret, and hands it to the content store for processing.
 */
package ota

import com.allevan.core.content.ota.OTAContent
import app.maps2.AppContainer
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.manager.Content
import app.content.manager.ContentManager
import ota.repository.OtaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onEach

internal class ConcreteOTAManager(
    private val remoteSource: OtaRepository,
    private val contentStore: ContentManager,
    val configuration: RunConfiguration.Content
) : OtaManager {

    override fun getOtaContents(): Flow<OTAContent?> = availableContents
        /**
         * As a getter, this builds a fresh pipeline on every access. A repository failure is
         * logged and replaced by an empty list, which yields a single null downstream before the
         * flow completes.
         */
        private val availableContents: Flow<OTAContent?> get() =
            remoteSource.otaContents
                .let {  AvailableContentFlow(it, this) }
                .onEach { AppContainer.logInfo(AppContainer.getContainer().logger, "Available OTA Contents: $it") }
                .catch {
                    AppContainer.logError(AppContainer.getContainer().logger, "Couldn't retrieve OTA Content", it)
                    emit(emptyList())
                }
                .let { OtaToProcessFlow(it, this) }

    override fun getContent(content: OTAContent): Flow<com.allevan.core.content.manager.Content> =
        remoteSource.download(content)
            .let { ConvertedContentFlow(it, this, content) }
            .flatMapMerge { compressedContent ->
                AppContainer.logDebug(AppContainer.getContainer().logger, "Processing OTA Content: $content")
                contentStore.process(compressedContent)
            }
            .onEach { AppContainer.logInfo(AppContainer.getContainer().logger, "Success processing OTA Content: $content") }
            .catch {
                AppContainer.logError(AppContainer.getContainer().logger, "Process failed for OTA Content: $content", it)
                throw it
            }

    private class OtaToProcessFlow(private val upstream: Flow<List<OTAContent>>, private val manager: ConcreteOTAManager) : Flow<OTAContent?> {
        override suspend fun collect(collector: FlowCollector<OTAContent?>) {
            upstream.collect(OtaToProcessCollector(collector, manager))
        }

        private class OtaToProcessCollector(private val collector: FlowCollector<OTAContent?>, private val manager: ConcreteOTAManager) : FlowCollector<List<OTAContent>> {
            override suspend fun emit(value: List<OTAContent>) {
                val latestAvailable: OTAContent? = value
                    .filter { it.versionType == OTAContent.Type.Release }
                    .maxByOrNull { it.version }

                val toProcess = if (latestAvailable == null) {
                    null
                } else {
                    // Only cached contents of the configured schema are compared, matching the
                    // schema filter applied to the available list.
                    val latestCached = manager.contentStore.getContents()
                        .filter { it.schema == manager.configuration.schema }
                        .maxByOrNull { it.version }

                    // For example, available Release versions 3 and 5 against a cached maximum of
                    // 4 yield 5. A cached maximum of 5 yields null, because equal versions are not
                    // reprocessed. With nothing cached, the newest Release is chosen.
                    if (latestCached == null) {
                        latestAvailable
                    } else if (latestAvailable.version > latestCached.version) {
                        AppContainer.logInfo(AppContainer.getContainer().logger, "OTA Content to process: $latestAvailable")
                        latestAvailable
                    } else {
                        AppContainer.logInfo(AppContainer.getContainer().logger, "No OTA Content to process")
                        null
                    }
                }

                collector.emit(toProcess)
            }

        }
    }
}
