package app.http

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** One HTTP request: [method] (also read as [type]) on [url], with [headers] and an optional text [body]. */
data class HttpRequest(
    val url: String,
    val method: String = "GET",
    val headers: Map<String, String> = emptyMap(),
    val body: String? = null,
) {
    /** The HTTP method, the same as [method]. */
    val type: String get() = method

    /** Builds a request step by step: [url], then any [header]s and the [method]; GET without a body by default. */
    class Builder {
        private var url: String? = null
        private var method: String = "GET"
        private var body: String? = null
        private val headers = LinkedHashMap<String, String>()

        fun url(url: String) = apply { this.url = url }

        /** Sets the header [name], replacing an earlier value under the same name. */
        fun header(name: String, value: String) = apply { headers[name] = value }

        fun method(method: String, body: String?) = apply {
            this.method = method
            this.body = body
        }

        fun build() = HttpRequest(checkNotNull(url) { "HttpRequest.Builder: url not set" }, method, headers.toMap(), body)
    }
}

/** The text body as an OkHttp request body (UTF-8, no content type). */
fun String.toOkHttpRequestBody(): RequestBody = toByteArray().toRequestBody()
