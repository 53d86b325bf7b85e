package app.layout3

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import permissions.RationalePanelConfig
import permissions.SettingsPanelConfig

class PermissionRequester(
    private val manager: ConcreteLocationService,
    private val activity: FragmentActivity,
    private val callbacks: RationalePanelConfig,
    private val request: SettingsPanelConfig,
    private val backgroundRequested: Boolean
) {
    suspend operator fun FlowCollector<Boolean>.invoke() {
        val p = manager.permissionManager
        // first() suspends until the request yields a result, then stops collecting.
        val rt = p.requestPermissions(
            activity,
            callbacks,
            request,
            *manager.getRequiredPermissions((false)).toTypedArray()
        ).first()
        // Background location is requested only after the foreground set is granted, and only when
        // asked for.
        // Before Android 10 there is no background permission: the foreground grant covers it.
        val r = if (rt && backgroundRequested && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            p.requestPermissions(
                activity,
                callbacks,
                request,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ).first()
        } else true
        emit(rt && r)
    }
}
