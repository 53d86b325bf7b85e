package app.core

import app.logging.Logger2
import app.maps2.AppContainer

/**
 * What app code outside the DI graph reaches of the running app, through the one container
 * (app.maps2.AppContainer) that KibaApplication sets up at start.
 */
class AppEnvironment internal constructor() {

    /** Where failures are reported: the app's logger (logcat and the crash reporter). */
    fun errorReporter(): Logger2 = AppContainer.getContainer().logger
}

fun appEnvironment(): AppEnvironment = AppEnvironment()
