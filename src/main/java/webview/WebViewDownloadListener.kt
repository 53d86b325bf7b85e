package webview

import android.webkit.DownloadListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * A file link the page hands over for download is downloaded through the system's DownloadManager
 * (downloadFile), in the fragment's lifecycle so a download asked for after the screen is gone
 * does not start.
 */
class WebViewDownloadListener(private val fragment: BaseWebViewFragment<*>) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimeType: String, contentLength: Long) {
        fragment.lifecycleScope.launch { fragment.downloadFile(url, mimeType) }
    }
}
