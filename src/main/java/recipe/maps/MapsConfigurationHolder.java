/*
 * Holds the current maps configuration in a MutableStateFlow that stays null until a value is set.
 */
package recipe.maps;

import com.allevan.maps.recipe.MapsConfiguration;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MapsConfigurationHolder {

    public final MutableStateFlow<MapsConfiguration> configuration = StateFlowKt.MutableStateFlow(null);
}
