/*
 * Shows the web page named by the fragment data's key in a WebView, or hands PDFs and deep links
 * to other apps. onViewCreated sets up the WebView with UrlWebViewClient and ChromeClient, and
 * both send link clicks through handleUrlOverride. Popup windows get a throwaway WebView whose
 * PopupWebViewClient sends their URL to an external app. Downloads that finish while the fragment
 * is resumed reach downloadReceiver, which opens successful PDFs through openFile and goes back
 * when downloadFile has set finishAfterDownload. The receiver is registered in onResume and
 * unregistered in onPause, so those two calls must stay paired.
 */
package webview

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebView.WebViewTransport
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import app.content2.Keyed
import app.dialogs.ArgumentDataFragment
import app.maps2.AppContainer
import theme.AppTheme
import app.ui.ViewModelFactory
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.databinding.WebviewFragmentBinding
import com.allevan.lorroren.ui.viewBinding
import com.allevan.tournamentofroses.R
import app.locator.ServiceLocator
import app.registry.FeatureParams
import toolbar.BackButtonToolbarStyler
import toolbar.ToolbarStyle
import java.io.File

abstract class BaseWebViewFragment<T: Keyed<T>>(data: T?) : ArgumentDataFragment<T>(data) {
    /**
     * Set by downloadFile when the page's own URL is downloaded, and read by downloadReceiver to
     * leave the screen once the file opens. It is cleared after every completion broadcast.
     */
    internal var finishAfterDownload = false

    override val binding: WebviewFragmentBinding by viewBinding(WebviewFragmentBinding::inflate)
    /**
     * Built on first use with a factory taken from the app container. Because the
     * ViewModelProvider is scoped to this fragment, the same instance comes back on later calls.
     */
    val webViewModel: WebViewModel by lazy {
        val params = arrayOf<Any?>()
        val factory = ServiceLocator.unwrap(AppContainer.getContainer().get(ViewModelFactory::class, Unit, FeatureParams(*params))) as ViewModelProvider.Factory
        ViewModelProvider(this, factory).get(WebViewModel::class.java)
    }

    override val statusBarColors: DefaultColors.StatusBar
        get() = AppTheme.colors.statusBarColors()

    /** Made for each view: ThemedFragment.onViewCreated reads it once, so a new view's toolbar is styled. */
    override val toolbarStyle: ToolbarStyle
        get() = BackButtonToolbarStyler(this, binding.simpleToolbar, AppTheme.colors.topBarColors())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (data.key.endsWith(".pdf")) {
            openExternal(view.context, data.key)
            parentFragmentManager.popBackStack()
        } else {
            val webView = binding.webview
            webView.webViewClient = UrlWebViewClient()
            webView.webChromeClient = ChromeClient()
            // Hides "share" and "web search" from the text selection menu
            webView.settings.disabledActionModeMenuItems = WebSettings.MENU_ITEM_SHARE or WebSettings.MENU_ITEM_WEB_SEARCH
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.builtInZoomControls = true
            // With multiple windows on, links that ask for a new window reach
            // ChromeClient.onCreateWindow instead of loading in place.
            webView.settings.setSupportMultipleWindows(true)
            webView.setOnKeyListener(WebViewKeyListener(webView))
            binding.root.setBackgroundColor(AppTheme.colors.backgroundColor())
            binding.webview.setDownloadListener(WebViewDownloadListener(this))
            binding.webview.loadUrl(data.key)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webview.onPause()
        // While paused no completion broadcasts arrive, so a download that finishes in that time
        // is not opened.
        activity?.unregisterReceiver(downloadReceiver)
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
        // Each registration here is undone in onPause, so the receiver listens only while the
        // fragment is resumed.
        activity?.registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the WebView together with the view that holds it.
        binding.webview.destroy()
    }

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {

                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val c = downloadManager.query(query)
                // When no row matches the download ID, nothing is opened, but the cursor is still
                // closed below.
                if (c.moveToFirst()) {
                    try {
                        val columnIndex = c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                        val status = c.getInt(columnIndex)
                        val downloadLocalUri = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                        val downloadMimeType = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE))
                        // Only successful downloads whose MIME type contains "pdf", such as
                        // "application/pdf", are opened. Other files stay where DownloadManager
                        // put them.
                        if (status == DownloadManager.STATUS_SUCCESSFUL && downloadMimeType.contains("pdf")) {
                            val uri = Uri.parse(downloadLocalUri)
                            openFile(context, uri, downloadMimeType)
                            if(finishAfterDownload) activity?.onBackPressed()
                        }
                    } catch (e: Exception) {
                        AppContainer.logWarn(AppContainer.getContainer().logger, "Could not open downloaded file")
                    }
                }
                c.close()
                // Reset after every completion broadcast this receiver handles, whether or not a
                // file was opened.
                finishAfterDownload = false
            }
        }
    }

    fun openFile(context: Context, uri: Uri, mimeType: String) {
        // A "file" URI, as COLUMN_LOCAL_URI may give, becomes a content URI through the
        // FileProvider with authority "<packageName>.provider" so that another app can read it.
        // Other schemes pass through unchanged.
        val fileUri = if ("file" == uri.scheme) {
            val file = File(uri.path)
            FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        } else {
            uri
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(fileUri, mimeType)
        // Lets the receiving viewer read the content URI without holding storage permission
        // itself.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppContainer.logWarn(AppContainer.getContainer().logger, "Could not find activity to open file")
        }
    }

    private fun handleUrlOverride(view: WebView, url: String) {
        val resources = view.resources

        val deeplinkScheme = resources.getString(R.string.deeplink_scheme)
        if (url.startsWith(deeplinkScheme)) {
            openExternal(view.context, url)
        } else {
            val urlToBeLoaded = url.replace("http:", "https:")
            if (url.endsWith(".pdf")) {
                openExternal(view.context, urlToBeLoaded)
            } else if (urlToBeLoaded.startsWith("https:")) {
                view.loadUrl(urlToBeLoaded)
            }
        }
    }

    private companion object {
        /**
         * Fires ACTION_VIEW for any URI string. If no app can handle it, the failure is only
         * logged.
         */
        fun openExternal(context: Context, data: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
            try { context.startActivity(intent) }
            catch (e: ActivityNotFoundException) { AppContainer.logWarn(AppContainer.getContainer().logger, "Couldn't find activity for $data") }
        }
    }

    inner class UrlWebViewClient: WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            handleUrlOverride(view, url)
            // Returning true stops the WebView from navigating by itself; handleUrlOverride alone
            // decides whether loadUrl runs.
            return true
        }
    }
    inner class ChromeClient : WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap =
            super.getDefaultVideoPoster() ?: Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress callbacks can arrive after the fragment is detached, when the binding must
            // not be touched.
            if (isAdded) {
                val progressBar = binding.progressIndicator
                progressBar.setProgressCompat(newProgress, true)
                // 100 means the page has finished loading; a new navigation that reports less
                // shows the bar again.
                if (newProgress == 100) progressBar.hide()
                else progressBar.show()
            }
        }

        /**
         * One client is shared by every popup this ChromeClient creates.
         */
        private val popupClient: WebViewClient = PopupWebViewClient(this@BaseWebViewFragment)
        override

        fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            // The popup's WebView is never attached to the layout; it exists only to catch the
            // popup's first URL.
            val newWebView = WebView(view.context)
            newWebView.webViewClient = popupClient

            val navigation = resultMsg?.obj as? WebViewTransport
            navigation?.webView = newWebView
            // Sending the message hands newWebView back to the opener, which then loads the
            // popup's URL into it. Returning true reports that a window was created.
            resultMsg?.sendToTarget()
            return true
        }
    }

    class PopupWebViewClient(private val fragment: BaseWebViewFragment<*>) : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // The blank starting page of a new window is skipped, so only a real URL is sent out.
            if(url == "about:blank") return
            openExternal(view.context, url)
            super.onPageStarted(view, url, favicon)
            // The popup has handed its URL to an external app and is not needed any more.
            view.stopLoading()
            // Destroying is posted to the main looper, so it runs after this callback returns
            // rather than inside the WebView's own call.
            Handler(Looper.getMainLooper()).post { view.destroy() }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Redirects inside the popup follow the same rules as the main page.
            fragment.handleUrlOverride(view, url)
            return true
        }
    }
}
