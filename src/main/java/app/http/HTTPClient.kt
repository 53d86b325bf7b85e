package app.http

import java.io.File
import java.net.URL
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Runs HTTP requests as cold flows; [OkHttpClientImpl] is the implementation. */
interface HTTPClient {
    /** Emits the whole response body of [request]. */
    fun dataTaskFlow(request: HttpRequest): Flow<ByteArray>

    /** Downloads the response body of [request] into [dir] and emits the written file. */
    fun downloadTaskFlow(request: HttpRequest, dir: File): Flow<File>

    /** The same as [dataTaskFlow]. */
    fun execute(request: HttpRequest): Flow<ByteArray> = dataTaskFlow(request)

    /** GETs [url] into [dir], with the given request headers. */
    fun download(url: URL, dir: File, headers: Map<String, String> = emptyMap()): Flow<File> =
        downloadTaskFlow(HttpRequest(url.toString(), headers = headers), dir)

    /** GETs [url] and decodes its body (read as text) with [json] and [serializer]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> requestJson(url: URL, json: Json, serializer: DeserializationStrategy<T>): Flow<T> =
        JsonObjectFlow(BytesToStringFlow(dataTaskFlow(HttpRequest(url.toString()))), json, serializer as DeserializationStrategy<Any?>) as Flow<T>

    /** The same as [requestJson]. */
    fun <T> fetch(url: URL, converter: Json, serializer: DeserializationStrategy<T>): Flow<T> =
        requestJson(url, converter, serializer)
}
