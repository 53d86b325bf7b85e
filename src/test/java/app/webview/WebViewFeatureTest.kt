package app.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.maps2.AppContainer
import app.navigation.redirect.FragmentHolderKt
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { activity = it }
        val activity = controller.get()
        val params = Json.parseToJsonElement("""{"url":"$url","analytics":{"screenName":"Schedule page"}}""")
        val holder = AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(FeatureInfo(key, params))
        val fragment = FragmentHolderKt.toFragment(holder) as WebViewFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.binding.webview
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
}
