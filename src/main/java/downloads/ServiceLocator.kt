package downloads

import app.http.HTTPClient
import java.io.File
import java.net.URL
import kotlinx.coroutines.flow.Flow

/** Downloads for the services that keep files of their own (app.storage.DownloadImagesCoroutine). */
object ServiceLocator {
    /** GETs [url] into [dir] (the file named by the URL's last path segment) and emits the file. */
    fun downloadFile(client: HTTPClient, url: URL, dir: File): Flow<File> = client.download(url, dir)
}
