package app.layout3

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.location.LocationSource
import app.store.PermissionStore
import com.allevan.core.localstorage.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import location.module.LocationConfigurationHolder
import permissions.AccessState
import permissions.PermissionManager
import permissions.RationalePanelConfig
import permissions.SettingsPanelConfig

/**
 * The location-permission controller (LayoutController). Its state follows the location
 * permissions the app holds: foreground and background ("always"), foreground only ("whenInUse"),
 * none after having asked ("denied"), none and never asked (not determined). load() reads the
 * state and starts watching the location configuration: while a foreground permission is held,
 * the configuration's regions go to the LocationManager (geofences, region membership).
 * startSession() asks for the foreground permissions and, when the caller wants it, then for the
 * background one (PermissionRequester), and updates the state with the answer.
 */
class ConcreteLocationService @JvmOverloads constructor(
    private val context: Context,
    val permissionManager: PermissionManager,
    private val locationManager: LocationSource,
    private val storage: LocalStorage,
    private val configurationHolder: LocationConfigurationHolder,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : LayoutController {

    private val state = MutableStateFlow(currentState())

    @Volatile
    private var ready = false

    override fun getStateFlow(): StateFlow<AccessState> = state

    override fun getLayoutData(): AccessState = state.value

    override fun isReady(): Boolean = ready

    /**
     * Reads the state, then watches the configuration in the service's own scope; does not
     * suspend.
     */
    override suspend fun load() {
        refresh()
        if (!ready) {
            ready = true
            scope.launch {
                combine(state, configurationHolder.configuration) { access, configuration ->
                    if (access == ALWAYS || access == WHEN_IN_USE) configuration else null
                }.distinctUntilChanged().collectLatest { configuration ->
                    if (configuration != null) locationManager.updateRegions(configuration.regions)
                }
            }
        }
    }

    override fun startSession(
        activity: FragmentActivity,
        rationalePanelConfig: RationalePanelConfig,
        settingsPanelConfig: SettingsPanelConfig,
        isDeepLink: Boolean,
    ): Flow<Boolean> = flow {
        with(PermissionRequester(this@ConcreteLocationService, activity, rationalePanelConfig, settingsPanelConfig, isDeepLink)) {
            this@flow.invoke()
        }
    }.onEach { refresh() }

    /**
     * The foreground location permissions, and the background one too when asked for (from
     * Android 10, where it exists).
     */
    fun getRequiredPermissions(background: Boolean): List<String> {
        val permissions = mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (background && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions += Manifest.permission.ACCESS_BACKGROUND_LOCATION
        }
        return permissions
    }

    private fun refresh() {
        state.value = currentState()
    }

    private fun currentState(): AccessState {
        val foreground = getRequiredPermissions(false).any { permissionManager.hasPermissions(it) }
        val background = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            permissionManager.hasPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        return when {
            foreground && background -> ALWAYS
            foreground -> WHEN_IN_USE
            getRequiredPermissions(false).any { it in PermissionStore(storage).askedPermissions().value } -> DENIED
            else -> NOT_DETERMINED
        }
    }

    private companion object {
        // AccessState's class names do not say what each state stands for; these are the
        // meanings com.allevan.core.location.conditions.LocationPermissionsCondition gives them.
        val ALWAYS: AccessState = AccessState.Denied.INSTANCE
        val WHEN_IN_USE: AccessState = AccessState.Pending.INSTANCE
        val DENIED: AccessState = AccessState.Granted.INSTANCE
        val NOT_DETERMINED: AccessState = AccessState.Dismissed.INSTANCE
    }
}
