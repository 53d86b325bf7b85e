package viewmodel

import androidx.lifecycle.ViewModel
import app.http.HTTPClient
import app.localization.StringResolver
import permissions.PermissionManager

/**
 * The fan check-in screen's services (the elvetix coroutines call it the fan-scan component): the
 * HTTP client the check-in is POSTed with, the permission manager that asks for the camera, and
 * the translations of the screen's texts.
 */
class FanscanViewModel(
    val httpClient: HTTPClient,
    val permissions: PermissionManager,
    val translations: StringResolver,
) : ViewModel()
