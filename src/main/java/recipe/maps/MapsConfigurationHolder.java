package recipe.maps;

import com.allevan.maps.recipe.MapsConfiguration;

import flow.MutableStateFlow;
import flow.StateFlowFactory;

public final class MapsConfigurationHolder {

    /**
     * Holds null until a configuration is set, so collectors first see null.
     */
    public final MutableStateFlow<MapsConfiguration> configuration = StateFlowFactory.create(null);
}
