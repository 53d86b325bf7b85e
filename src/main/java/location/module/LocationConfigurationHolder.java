package location.module;

import com.allevan.core.location.recipe.LocationConfiguration;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Shared configuration state. It is null until a configuration is published, so readers must
 * handle null.
 */
public final class LocationConfigurationHolder {

    /*
     * State flow holding the current location configuration, initially null.
     */
    public final MutableStateFlow<LocationConfiguration> configuration = StateFlowKt.MutableStateFlow(null);

}
