package recipe;

import com.allevan.core.recipe.CoreConfiguration;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CoreConfigurationHolder {
    /**
     * Holds null until a configuration is set, so readers must handle null.
     */
    public final MutableStateFlow<CoreConfiguration> configuration = StateFlowKt.MutableStateFlow(null);

    /** The same flow as configuration, under the name the remote-state dispatcher reads. */
    public MutableStateFlow<CoreConfiguration> getState() {
        return configuration;
    }
}
