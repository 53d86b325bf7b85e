package core

import app.container.Container
import app.logging.Logger2
import app.maps2.AppContainer

/** The app's container (AppContainer.getContainer()), as Kotlin screens reach it. */
val container: Container get() = AppContainer.getContainer()

/** The instance bound for T in the app's container (AppContainer.resolve). */
inline fun <reified T : Any> inject(): T = AppContainer.resolve<T>()

/** Logs at debug level (AppContainer.logDebug). */
fun Logger2.debug(message: String) = AppContainer.logDebug(this, message)

/** Logs at error level, with the failure if any (AppContainer.logError). */
fun Logger2.error(message: String, throwable: Throwable? = null) = AppContainer.logError(this, message, throwable)
