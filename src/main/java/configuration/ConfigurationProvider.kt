package configuration

import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.localstorage.LocalStorage

/**
 * The app's configuration sources, bound by app.modules.AppModule as a provider: the local
 * storage and the run configuration of the initial content.
 */
class ConfigurationProvider(
    val localStorage: LocalStorage,
    val runConfiguration: RunConfiguration,
)
