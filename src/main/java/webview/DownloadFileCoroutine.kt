/*
 * Queues a download of url with the system DownloadManager into the public Downloads folder,
 * asking for storage permission first where the platform needs it. When url is the page this
 * fragment was opened for, it sets finishAfterDownload and shows an indeterminate progress bar.
 * downloadReceiver in BaseWebViewFragment can then open the PDF and leave the screen once the
 * download completes.
 */
package webview

import android.Manifest
import android.app.DownloadManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.getSystemService
import com.allevan.tournamentofroses.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

internal suspend fun BaseWebViewFragment<*>.downloadFile(url: String, mimeType: String) {
    val viewModel = webViewModel
    val activity = activity

    // Storage permission is only needed before Android 10
    val permissionFlow = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        // Without an attached activity no request is made, so the flow gives false and the
        // download is skipped.
        activity?.let { viewModel.permissions.requestPermissions(it, null, null, Manifest.permission.WRITE_EXTERNAL_STORAGE) } ?: flowOf(false)
    } else {
        flowOf(true)
    }

    // Suspends until the permission flow emits, and only that first value counts.
    val permissionGranted = permissionFlow.first()

    if (permissionGranted) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setNotificationVisibility(
            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
        )
        request.setMimeType(mimeType)
        var fileName = url.split("/").last()

        val fileTypeExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType).orEmpty()
        fileName = if (fileName.endsWith(fileTypeExtension)) fileName else "$fileName.$fileTypeExtension"

        request.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, fileName)
        request.allowScanningByMediaScanner()
        val downloader = requireContext().getSystemService<DownloadManager>()
        downloader?.enqueue(request)
        Toast.makeText(requireContext(), getString(R.string.downloading_file), Toast.LENGTH_LONG).show()
        if (url == data.key) {
            finishAfterDownload = true
            with(binding.progressIndicator) {
                isIndeterminate = true
                show()
            }
        }
    }
}
