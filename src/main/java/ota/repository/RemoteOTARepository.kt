/*
 * Lists and downloads over-the-air content through an HTTP client, keeping the list endpoint in
 * step with a shared configuration. The constructor reads the current API URL and starts a
 * coroutine that replaces it whenever the configuration changes. getContents fetches and decodes
 * the list from that URL, and getArchiveFile downloads one item's archive into a storage folder,
 * wrapping and logging any failure.
 */
package ota.repository

import app.maps2.AppContainer
import app.http.HttpRequest
import com.allevan.core.content.ota.OTAContent
import recipe.CoreConfigurationHolder
// The storage manager (ManagerFactory passes it here): downloads go into its "content/ota" folder.
import app.storage.ImageLoader as RequestHeaderFactory
import app.http.HTTPClient
import java.io.File
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import app.http.HttpException
import ota.OTAException

/***
 * Default implementation of  [OTARepository] */
internal class RemoteOTARepository(
    private val client: HTTPClient,
    private val headerFactory: RequestHeaderFactory,
    private val converter: Json,
    private val configStore: CoreConfigurationHolder,
    scope: CoroutineScope
) : OTARepository {

    /**
     * Set in init before any method can run, then overwritten by the collector; getContents reads
     * whatever value it holds at call time.
     */
    private lateinit var apiUrl: String

    init {
        // Construction fails if the current configuration, its ota section or its apiUrl is null.
        configStore.configuration.value
            ?.ota?.apiUrl
            ?.let { apiUrl = it }
            ?: throw IllegalArgumentException("No API Url was provided for the OTA Repository.")

        // Follow configuration updates so the latest API URL is used
        scope.launch {
            // Runs for the life of the given scope; each non-null configuration overwrites apiUrl.
            configStore.configuration.collectLatest { config ->
                config?.let { apiUrl = it.ota.apiUrl }
            }
        }
    }

    override fun getArchiveFile(otaContent: OTAContent): Flow<File> {
        // A null url throws inside the flow, so it reaches the catch blocks below instead of
        // escaping at call time.
        return flow { emit(otaContent.url ?: throw OTAException.MissingUrl(otaContent)) }
            .flatMapMerge { url ->
                download(
                    downloader = client,
                    url = URL(url),
                    directory = headerFactory.fileFor("content/ota")
                )
            }
            .catch { exception ->
                when (exception) {
                    is OTAException -> throw exception
                    else -> throw OTAException.Unexpected(exception)
                }
            }
            .onEach { AppContainer.logInfo(AppContainer.getContainer().logger, "Success download OTA Content: $otaContent") }
            .catch { exception ->
                AppContainer.logError(AppContainer.getContainer().logger, "Failed to download OTA Content: $otaContent", throwable = exception)
                // Rethrowing after logging keeps the failure visible to collectors; errors from
                // the download arrive here already wrapped as OTAException.
                throw exception
            }
    }

    override fun getContents(): Flow<List<OTAContent>> {
        val value = client.fetch(
            url = URL(apiUrl),
            converter = converter,
            serializer = ListSerializer(OTAContent.serializer())
        )

        // Entries with a null versionType are dropped, so three items with one null give a list of
        // two.
        return value.map { list -> list.filter { it.versionType != null } }
    }
}
