package webview

import androidx.lifecycle.ViewModel
import permissions.PermissionManager

/**
 * View model of the web-view screen. NavigationFeature binds it under the ViewModel key with this
 * class as qualifier, built from the container's PermissionManager (PermissionsFactory); downloads
 * ask it for the storage permission.
 */
class WebViewModel(
    val permissions: PermissionManager,
) : ViewModel()
