package viewmodel

import androidx.lifecycle.ViewModel
import app.http.HTTPClient
import app.localization.StringResolver
import permissions.PermissionManager
import storage.config.ConfigStore

/**
 * The fan check-in screen's services (the elvetix coroutines call it the fan-scan component): the
 * HTTP client the check-in is POSTed with, the permission manager that asks for the camera, the
 * translations of the screen's texts, and the session whose stored credentials (AppContainer.authStore)
 * the check-in sends and clears.
 */
class FanscanViewModel(
    val httpClient: HTTPClient,
    val permissions: PermissionManager,
    val translations: StringResolver,
    val session: ConfigStore,
) : ViewModel()
