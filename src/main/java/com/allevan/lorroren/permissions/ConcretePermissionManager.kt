package com.allevan.lorroren.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.permissions.PermissionsContract
import app.permissions.RationaleDialogAction
import app.permissions.RequestPermissionsAction
import app.permissions.SettingsDialogAction
import app.store.PermissionStore
import com.allevan.core.localstorage.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import permissions.PermissionManager
import permissions.RationalePanelConfig
import permissions.SettingsPanelConfig

/**
 * The app's PermissionManager (bound in app.permissions.PermissionsPlugin). A request for
 * permissions that are all granted returns true without any dialog. Otherwise:
 * - when Android asks for a rationale (the user denied before), the rationale dialog is shown and,
 *   once confirmed, the system request;
 * - when there is no rationale but the permissions were asked before (denied for good), the dialog
 *   offering the app's settings screen is shown, and the answer is whether the permissions are
 *   granted on return from there (false when the dialog is dismissed);
 * - otherwise (never asked) the system request is shown directly.
 * Every system request adds its permissions to the asked-permissions record (config).
 *
 * Registered as a lifecycle observer of the activity, it shows its dialogs over that activity and
 * republishes the granted permissions on resume.
 */
class ConcretePermissionManager(
    val context: Context,
    val storage: LocalStorage,
    val config: PermissionStore,
    val scope: CoroutineScope = MainScope(),
) : PermissionManager, DefaultLifecycleObserver {

    /**
     * The shape Java callers use: a null scope (or bit 8 of mask set) takes the default scope.
     */
    constructor(context: Context, storage: LocalStorage, config: PermissionStore, scope: CoroutineScope?, mask: Int) :
        this(context, storage, config, if (scope == null || mask and 8 != 0) MainScope() else scope)

    val dialogs = PermissionDialogs()

    /**
     * Opens the settings screen and reports the permissions asked for; null until an activity is
     * attached.
     */
    var resultLauncher: ActivityResultLauncher<PermissionsContract.PermissionsContractData>? = null
        private set

    /**
     * Whether the permissions are granted after a return from the settings screen.
     */
    val settingsLauncher = Channel<Boolean>(Channel.CONFLATED)

    private var attached: FragmentActivity? = null

    private var tracked: List<String> = emptyList()

    override fun hasPermissions(vararg permissions: String): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    override fun requestPermissions(
        fragment: FragmentActivity,
        rationalePanelConfig: RationalePanelConfig,
        settingsPanelConfig: SettingsPanelConfig?,
        vararg permissions: String,
    ): Flow<Boolean> = flow {
        attach(fragment)
        if (hasPermissions(*permissions)) {
            emit(true)
            return@flow
        }
        val asked = config.askedPermissions().value
        val granted = when {
            permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(fragment, it) } -> callbackFlow {
                RationaleDialogAction(this@ConcretePermissionManager, rationalePanelConfig, fragment, permissions)(this)
            }.first()
            // Asked before and refused for good: the settings panel, when the caller gives one;
            // without one (the fan check-in passes none) the request counts as refused.
            permissions.any { it in asked } -> settingsPanelConfig != null && callbackFlow {
                SettingsDialogAction(this@ConcretePermissionManager, settingsPanelConfig, permissions)(this)
            }.first()
            else -> requestPermissions(fragment, *permissions).first().all { it.value }
        }
        updatePermissions(tracked)
        emit(granted)
    }

    /**
     * The system request: emits, per permission, whether it was granted, and records the
     * permissions as asked.
     */
    fun requestPermissions(activity: FragmentActivity, vararg permissions: String): Flow<Map<String, Boolean>> =
        callbackFlow {
            RequestPermissionsAction(activity, permissions, this@ConcretePermissionManager)(this)
        }

    /**
     * The granted ones among the permissions last given to updatePermissions.
     */
    override fun getPermissions(): Set<String> = PermissionManager.Defaults.permissionsFlow.value

    /**
     * Sets the permissions to watch and publishes the granted ones on
     * PermissionManager.Defaults.permissionsFlow.
     */
    override fun updatePermissions(permissions: List<String>) {
        tracked = permissions
        PermissionManager.Defaults.permissionsFlow.value = permissions.filter { hasPermissions(it) }.toSet()
    }

    override fun onCreate(owner: LifecycleOwner) {
        if (owner is FragmentActivity) attach(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Permissions may have changed in the settings screen meanwhile.
        updatePermissions(tracked)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (owner === attached) {
            resultLauncher?.unregister()
            resultLauncher = null
            attached = null
            dialogs.activity = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun attach(activity: FragmentActivity) {
        dialogs.activity = activity
        if (activity === attached) return
        resultLauncher?.unregister()
        attached = activity
        resultLauncher = activity.activityResultRegistry.register(
            "permissionsSettings",
            PermissionsContract(),
        ) { result ->
            val permissions = (result as Set<String>).toTypedArray()
            settingsLauncher.trySend(hasPermissions(*permissions))
        } as ActivityResultLauncher<PermissionsContract.PermissionsContractData>
    }
}
