package app.maps2

import app.container.Container
import app.di.ServiceLocator
import app.http.BytesToStringFlow
import app.http.HTTPClient
import app.http.HttpRequest
import app.logging.LogPriority
import app.logging.Logger2
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.Flow
import storage.config.ScopeNode
import storage.config.StateStores

/** Holds the app's one container, set at start by KibaApplication. */
object AppContainer {
    @JvmStatic
    lateinit var locator: ServiceLocator

    @JvmStatic
    fun getContainer(): Container = locator

    /** [getContainer] under the name the fan check-in code calls it by. */
    @JvmStatic
    fun instance(): Container = getContainer()

    inline fun <reified T : Any> resolve(): T = getContainer().get<T>()

    @JvmStatic
    val logger: Logger2
        get() = locator.logger

    @JvmStatic @JvmOverloads
    fun logError(logger: Logger2, message: String, throwable: Throwable? = null) = logger.log(LogPriority.ERROR, message, null, throwable)

    @JvmStatic @JvmOverloads
    fun logWarn(logger: Logger2, message: String, throwable: Throwable? = null) = logger.log(LogPriority.WARN, message, null, throwable)

    /**
     * The full form of [logWarn] that decompiled callers pass: a [tag] and a [throwable], each may be
     * null, and [args] that format [message] when there are any.
     */
    @JvmStatic
    fun logWarn(logger: Logger2, message: String, tag: String?, throwable: Throwable?, vararg args: Any?) =
        logger.log(LogPriority.WARN, if (args.isEmpty()) message else message.format(*args), tag, throwable)

    @JvmStatic @JvmOverloads
    fun logInfo(logger: Logger2, message: String, throwable: Throwable? = null) = logger.log(LogPriority.INFO, message, null, throwable)

    @JvmStatic @JvmOverloads
    fun logDebug(logger: Logger2, message: String, throwable: Throwable? = null) = logger.log(LogPriority.DEBUG, message, null, throwable)

    @JvmStatic @JvmOverloads
    fun log(logger: Logger2, message: String, throwable: Throwable? = null) = logger.log(LogPriority.INFO, message, null, throwable)

    /** Formats in the app's first locale and zone: date and time, date only or time only, as the styles given. */
    @JvmStatic
    fun formatDateTime(dateTime: ZonedDateTime, dateStyle: FormatStyle?, timeStyle: FormatStyle?): String {
        val formatter = when {
            dateStyle != null && timeStyle != null -> DateTimeFormatter.ofLocalizedDateTime(dateStyle, timeStyle)
            dateStyle != null -> DateTimeFormatter.ofLocalizedDate(dateStyle)
            else -> DateTimeFormatter.ofLocalizedTime(timeStyle ?: FormatStyle.SHORT)
        }
        val container = getContainer()
        return formatter.withLocale(container.locales.first()).format(dateTime.withZoneSameInstant(container.zoneId))
    }

    /** The state stores (the Pelvalia one among them) kept below the given storage scope. */
    @JvmStatic
    fun getStateStores(scope: ScopeNode): StateStores = StateStores(scope)

    /** The same stores, as the check-in reads the attendee's credentials (jwt, sessionId, refreshToken) from them. */
    @JvmStatic
    fun authStore(scope: ScopeNode): StateStores = getStateStores(scope)

    /** The request's response bodies as text (platform charset), failing as [HTTPClient.dataTaskFlow] fails. */
    @JvmStatic
    fun fetchAsStringFlow(httpClient: HTTPClient, request: HttpRequest): Flow<String> = BytesToStringFlow(httpClient.dataTaskFlow(request))
}
