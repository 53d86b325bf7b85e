package app.webview

import android.app.DownloadManager
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.webkit.WebView
import app.maps2.AppContainer
import app.navigation.redirect.FragmentHolderKt
import app.testing.launchWithContent
import com.allevan.app.MainActivity
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import feature.initializer.FeatureInitializerResolver
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import server.ContentServer
import webview.WebViewFragment
import java.io.File
import java.nio.file.Files

/**
 * The web-view feature ("LorroRen.WebView"), reached as navigation reaches it: through the started
 * app's feature resolver, by its key, with a page of the stand-in content server as its URL.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewFeatureTest {
    private val key = FeatureKey("LorroRen.WebView", 1)
    private lateinit var server: ContentServer
    private lateinit var pageUrl: String

    @Before fun startServer() {
        val folder = Files.createTempDirectory("pages").toFile()
        File(folder, "page.html").writeText("<html><head><title>Kiba schedule</title></head><body><a href=\"map.pdf\">Map</a></body></html>")
        server = ContentServer(folder).start()
        pageUrl = "${server.baseUrl}${ContentServer.FILES_PATH}/page.html"
    }

    private var activity: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** The screen is left (paused, its download receiver unregistered) before the next test. */
    @After fun stop() {
        activity?.pause()?.stop()?.destroy()
        server.close()
    }

    private fun showWebView(url: String): WebView {
        // The screen's toolbar reads the shipped colours: the launcher's resume applies them first.
        val controller = launchWithContent().also { activity = it }
        val activity = controller.get()
        val params = Json.parseToJsonElement("""{"url":"$url","analytics":{"screenName":"Schedule page"}}""")
        val holder = AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(FeatureInfo(key, params))
        val fragment = FragmentHolderKt.toFragment(holder) as WebViewFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.binding.webview
    }

    /** The toolbar's shadow is 4dp whatever the screen: 12 pixels at density 3. */
    @Config(qualifiers = "xxhdpi")
    @Test fun theToolbarsShadowIsFourDp() {
        showWebView(pageUrl)
        val fragment = activity!!.get().supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        assertEquals(12f, fragment.binding.simpleToolbar.elevation)
    }

    @Test fun aRouteToTheWebViewShowsThePageWithJavaScriptAndDomStorage() {
        val webView = showWebView(pageUrl)

        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
    }

    @Test fun aLinkToAPdfGoesToTheSystemOverHttpsAndIsNotLoaded() {
        val webView = showWebView(pageUrl)
        val pdfUrl = "${server.baseUrl}${ContentServer.FILES_PATH}/map.pdf"

        val handled = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, pdfUrl)

        assertTrue(handled)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(pdfUrl.replace("http:", "https:")), intent.data)
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
    }

    /**
     * A file the page hands over for download goes to the DownloadManager; once it has finished,
     * a PDF opens in a viewer through the app's FileProvider (declared in the manifest).
     */
    @Test @Config(shadows = [ShadowDownloadManagerWithMediaType::class])
    fun aFinishedPdfDownloadOpensThroughTheAppsFileProvider() {
        // As on a device, the public Download folder lies in the external storage (Robolectric
        // keeps the two apart).
        val storage = Files.createTempDirectory("storage")
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
        val webView = showWebView(pageUrl)
        val pdfUrl = "${server.baseUrl}${ContentServer.FILES_PATH}/map.pdf"
        shadowOf(webView).downloadListener.onDownloadStart(pdfUrl, null, null, "application/pdf", 0)
        ShadowLooper.idleMainLooper()

        val app = RuntimeEnvironment.getApplication()
        val downloads = app.getSystemService(DownloadManager::class.java)
        val id = downloads.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>(shadowOf(downloads).getRequest(id))
        assertEquals(Uri.parse(pdfUrl), request.uri)
        File(request.destination.path!!).writeText("%PDF-1.4")
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // The system's broadcast, delivered as a device delivers it to a receiver the activity
        // registered: with the activity as context (Robolectric hands over the activity's base
        // context, from which no activity starts without a new task).
        val finished = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)
        shadowOf(app).getReceiversForIntent(finished).forEach { it.onReceive(activity!!.get(), finished) }

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/pdf", intent.type)
        assertEquals(Uri.parse("content://${app.packageName}.provider/downloads/map.pdf"), intent.data)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("%PDF-1.4", app.contentResolver.openInputStream(intent.data!!)!!.reader().readText())
    }
}

/**
 * Robolectric's DownloadManager, whose query cursor also has the media type each request was
 * given (Robolectric's own cursor has no such column; a device's has).
 */
@Implements(DownloadManager::class)
class ShadowDownloadManagerWithMediaType : ShadowDownloadManager() {
    @Implementation
    override fun query(query: DownloadManager.Query): Cursor {
        val columns = arrayOf(DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_MEDIA_TYPE)
        val result = MatrixCursor(columns)
        super.query(query).use { rows ->
            while (rows.moveToNext()) {
                val id = rows.getLong(rows.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
                val request = Shadow.extract<ShadowRequest>(getRequest(id))
                result.addRow(arrayOf(id, request.status, request.destination?.toString(), request.mimeType?.toString()))
            }
        }
        return result
    }
}
