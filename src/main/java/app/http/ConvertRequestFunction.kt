/*
 * Builds one OkHttp request from an HttpRequest and emits it to the given collector, so invoke can
 * act as the body of a flow builder.
 */
package app.http

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class ConvertRequestFunction (private val request: HttpRequest) {
    operator suspend fun invoke(collector: FlowCollector<Request>) {
        collector.emit(
            Request.Builder()
                .url(request.url)
                .apply {
                    // addHeader keeps every pair, so a repeated header name is sent more than
                    // once.
                    request.headers.forEach { (name, value) ->
                        addHeader(name, value)
                    }
                }
                .method(
                    method = request.method,
                    body = request.body?.toByteArray()?.toRequestBody(),
                )
                .build(),
        )
    }
}
