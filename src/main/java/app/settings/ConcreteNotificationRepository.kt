/*
 * Holds the push token and the notification API URL as state flows. The token starts from the
 * value saved in local storage and is written back there whenever setToken is called. The URL is
 * filled in from the core configuration by a coroutine started in init.
 */
package app.settings

import com.allevan.core.recipe.CoreConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.allevan.core.localstorage.LocalStorage as ConfigStore
import recipe.CoreConfigurationHolder
import app.content4.ContentExtensionsKt

class ConcreteNotificationRepository(
    private val settings: ConfigStore,
    private val preferences: CoreConfigurationHolder,
    scope: CoroutineScope,
) : NotificationRepository {

    private val titleOwned = MutableStateFlow<String?>(null)
    private val tokenOwned = MutableStateFlow<String?>(
        // token stored by an earlier registration, if any
        TokenPreferences(ContentExtensionsKt.asRecipeWrapper(settings.storage)).token.value
    )

    /**
     * tokenUpdates exposes the API URL flow, not the token; it stays null until a configuration
     * with a notification apiUrl arrives.
     */
    override val tokenUpdates: Flow<String?> = titleOwned
    override val tokenFlow: Flow<String?> = tokenOwned

    override fun setToken(token: String?) {
        tokenOwned.value = token

        val preference = TokenPreferences(ContentExtensionsKt.asRecipeWrapper(settings.storage)).token
        preference.value = token
        preference.state.value = token
    }

    override fun hasToken(): Boolean {
        // True only when both a token and an API URL are set: a saved token with no configuration
        // loaded yet gives false.
        return tokenOwned.value != null && titleOwned.value != null
    }

    init {
        scope.launch {
            // A null configuration or a missing URL leaves the previous URL in place instead of
            // clearing it.
            preferences.configuration.collectLatest { configuration: CoreConfiguration? ->
                configuration?.notification?.apiUrl?.let { apiUrl -> titleOwned.value = apiUrl }
            }
        }
    }
}
