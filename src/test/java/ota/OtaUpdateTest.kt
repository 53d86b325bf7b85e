package ota

import app.content.manager.ContentManager
import app.content4.attributeSettings
import app.maps2.AppContainer
import app.storage.ImageLoader
import com.allevan.core.content.manager.State
import com.allevan.core.recipe.CoreConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recipe.CoreConfigurationHolder
import server.ContentServer
import storage.config.RemoteStateStore
import java.io.File
import java.net.ServerSocket

/**
 * The OTA job and the remote state against the content-server stand-in (stubs/server), through the
 * modules the start registers and the steps KibaMainActivity runs on resume.
 */
@RunWith(RobolectricTestRunner::class)
class OtaUpdateTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: ContentServer
    private lateinit var archives: File

    /** The app has started (KibaApplication.onCreate processed the shipped content); the stand-in runs. */
    @Before fun start() {
        archives = folder.newFolder("server")
        server = ContentServer(archives, 0, "kiba").start()
    }

    @After fun stop() = server.close()

    private fun core(otaUrl: String, remoteStateUrl: String, threshold: Int) =
        CoreConfiguration(CoreConfiguration.RemoteState(remoteStateUrl, threshold), null, CoreConfiguration.OTA(otaUrl))

    private val holder get() = AppContainer.resolve<CoreConfigurationHolder>()

    /**
     * An OTA archive as ContentArchiveOpenerTest builds one (password from its name and the run
     * configuration's secret), with its content configuration (the Core recipe) and [core] as core/config.json,
     * put into the stand-in's folder with its side-car.
     */
    private fun publish(name: String, version: Int, schema: Int, core: CoreConfiguration) {
        val src = File(folder.root, "src-$version").apply { File(this, "core").mkdirs() }
        File(src, "version.json").writeText("""{"version":$version,"schema":$schema}""")
        File(src, "configuration.json").writeText("""{"recipes":[{"key":{"name":"Core","version":1},"enabled":true}]}""")
        File(src, "core/config.json").writeText(Json.encodeToString(CoreConfiguration.serializer(), core))
        val zip = File(archives, name)
        val parameters = ZipParameters().apply { isEncryptFiles = true; encryptionMethod = EncryptionMethod.AES }
        ZipFile(zip, zip.name.replace(".zip", "kiba-local" + "zip").toCharArray()).apply {
            addFile(File(src, "version.json"), parameters)
            addFile(File(src, "configuration.json"), parameters)
            addFolder(File(src, "core"), parameters)
        }
        File(archives, name.replace(".zip", ".json")).writeText("""{"project":"kiba","version":$version,"schema":$schema,"type":"release"}""")
    }

    /** KibaMainActivity.fetchContent: the content to apply, applied. */
    private suspend fun fetchContent() {
        val contentManager = AppContainer.resolve<ContentManager>()
        contentManager.getContent()?.let { request -> contentManager.observe(request).catch { }.firstOrNull() }
    }

    /** What KibaMainActivity's onResume launches on the "singleThreadScope"; a failure fails the test. */
    private fun resume() = runBlocking {
        val scope = AppContainer.getContainer().get<CoroutineScope>("singleThreadScope")
        withTimeout(60_000) {
            scope.async {
                fetchContent()
                val otaManager = AppContainer.resolve<OtaManager>()
                otaManager.getOtaContents().firstOrNull()?.let { request ->
                    otaManager.getContent(request).catch { }.collectLatest { fetchContent() }
                }
            }.await()
        }
    }

    @Test fun anArchiveOnTheServerIsListedDownloadedProcessedAndApplied() {
        // The shipped content (version 1) is applied first, then the Core configuration points at the stand-in.
        runBlocking { fetchContent() }
        holder.configuration.value = core(server.otaUrl, server.remoteStateUrl, 10)
        val shipped = core(server.otaUrl, server.remoteStateUrl, 3)
        publish("kiba-2.zip", 2, 1, shipped)

        resume()

        assertEquals(listOf("kiba-2.zip"), server.downloads)
        assertTrue(AppContainer.resolve<ImageLoader>().fileFor("content/ota/kiba-2.zip").isFile)
        val applied = AppContainer.resolve<ContentManager>().appliedContent.value!!
        assertEquals(2, applied.version)
        assertTrue(applied.currentState() is State.Applied)
        // The Core recipe loaded the archive's core/config.json into the holder.
        assertEquals(shipped, holder.configuration.value)

        // The next resume finds nothing newer than version 2 and downloads nothing.
        resume()
        assertEquals(listOf("kiba-2.zip"), server.downloads)
    }

    @Test fun anUnreachableServerGivesNoContentAndNoCrash() {
        val closedPort = ServerSocket(0).use { it.localPort }
        holder.configuration.value = core("http://127.0.0.1:$closedPort/ota", "http://127.0.0.1:$closedPort/remote-state", 10)

        assertNull(runBlocking { AppContainer.resolve<OtaManager>().getOtaContents().firstOrNull() })
        resume()

        // Only the shipped content is known, and it is the one applied.
        val contents = AppContainer.resolve<ContentManager>().getContents()
        assertEquals(listOf(1), contents.map { it.version })
        assertEquals(contents.single(), AppContainer.resolve<ContentManager>().appliedContent.value)
    }

    @Test fun theStartsDeviceAttributesReachTheServerOnceItsUrlIsKnown() {
        // KibaApplication queued the device attributes (the carrier one urgent) before any Core
        // configuration was known; they are sent when it arrives.
        holder.configuration.value = core(server.otaUrl, server.remoteStateUrl, 10)

        val deadline = System.currentTimeMillis() + 30_000
        while (server.receivedBodies.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(setOf("platform", "app_version", "carrier", "device", "os_version"), server.remoteState.keys)
        assertEquals("android", server.remoteState["platform"])
        assertEquals(1, File(archives, "remote-state.jsonl").readLines().size)
        // The stored attribute version keeps the next start from queuing them again.
        assertEquals(5, attributeSettings(AppContainer.resolve<RemoteStateStore>().preferences).deviceInfoVersion.get())
    }
}
