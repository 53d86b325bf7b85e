/*
 * Implements HTTPClient on OkHttp by turning an HttpRequest into cold flows that either save the
 * response body to a file or return it as bytes. Both operations start from requestFlow, which
 * builds a single OkHttp Request. When the flow is collected, that request is executed through
 * FirebasePerfOkHttpClient.execute. A non-2xx code becomes an HttpStatusException.
 */
package app.http

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

class OkHttpClientImpl(val client: OkHttpClient) : HTTPClient {

    /**
     * Emits exactly one Request. A null body passes null to method(). Headers are added in
     * iteration order, and addHeader keeps duplicate names instead of replacing them.
     */
    private fun requestFlow(httpRequest: HttpRequest): Flow<Request> = flow {
        val request = Request.Builder()
            .method(httpRequest.type, httpRequest.body?.toOkHttpRequestBody())
            .url(httpRequest.url)
        for ((name, value) in httpRequest.headers) {
            request.addHeader(name, value)
        }
        val realRequest = request.build()
        emit(realRequest)
    }

    override fun downloadTaskFlow(request: HttpRequest, dir: File): Flow<File> = requestFlow(request)
        .map { FirebasePerfOkHttpClient.execute(client.newCall(it)) }
        .map { response ->
            // The file is named after the last path segment of the URL, without its query
            var url = request.url.toString()
            val question = url.indexOf('?')
            if (question > 0) {
                url = url.substring(0, question)
            }
            val lastIndex = url.lastIndexOf('/') + 1
            // A URL that ends in "/" or has no slash at all gives null here, so the file falls
            // back to "downloadFile".
            var fileName = if (!url.endsWith("/") && lastIndex > 0) {
                url.substring(lastIndex)
            } else {
                null
            }
            fileName = fileName ?: "downloadFile"
            val file = File(dir, fileName)
            val responseBody = response.body
            // The status is checked before any file is created, so a failed request writes nothing
            // to disk.
            if (response.code !in 200..299) {
                responseBody?.close()
                throw HttpException.HttpStatusException(response.code)
            }
            file.parentFile?.mkdirs()
            // If the file already exists, createNewFile does nothing, and the sink then overwrites
            // its contents.
            file.createNewFile()
            val sink = file.sink().buffer()
            sink.writeAll(responseBody!!.source())
            sink.close()
            responseBody.close()
            file
        }
        // Every failure that is not already an HttpException is wrapped in one
        .catch { throw if (it is HttpException) it else HttpException.UnexpectedException(it) }

    override fun dataTaskFlow(request: HttpRequest): Flow<ByteArray> = requestFlow(request)
        .map { FirebasePerfOkHttpClient.execute(client.newCall(it)) }
        .map { value ->
            val responseBody = value.body
            if (value.code !in 200..299) {
                responseBody?.close()
                throw HttpException.HttpStatusException(value.code)
            }
            // contentLength is -1 when the length is unknown. Oversized lengths are rejected
            // before reading because a ByteArray is indexed by Int.
            val total = responseBody!!.contentLength()
            if (total > Int.MAX_VALUE) {
                throw IOException("Cannot buffer entire body for content length: $total")
            }
            val buffer = responseBody.source().use { it.readByteArray() }
            val receivedBytes = buffer.size
            // Example: a header of 100 with 90 bytes read throws here, and the catch below turns
            // it into UnexpectedException.
            if (total != -1L && total != receivedBytes.toLong()) {
                throw IOException("Content-Length ($total) and stream length ($receivedBytes) disagree")
            }
            responseBody.close()
            buffer
        }
        // Every failure that is not already an HttpException is wrapped in one
        .catch { throw if (it is HttpException) it else HttpException.UnexpectedException(it) }

}
