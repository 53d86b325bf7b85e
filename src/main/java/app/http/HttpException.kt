package app.http

/** Failures of [HTTPClient] requests. */
sealed class HttpException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    /** The server answered with a status outside 200..299. */
    class HttpStatusException(val statusCode: Int) : HttpException("HTTP status $statusCode")

    /** Any other failure while sending the request or reading the response. */
    class UnexpectedException(cause: Throwable) : HttpException(cause.toString(), cause)
}
