package app.diagnostics

import app.logging.Logger2
import app.maps2.AppContainer

/** Logs a failure that has no caller to throw to, with its throwable, as an error. */
fun reportError(reporter: Logger2, error: Throwable) {
    AppContainer.logError(reporter, error.message ?: error.toString(), error)
}
