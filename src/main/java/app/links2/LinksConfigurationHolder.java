/*
 * Holds one observable configuration slot as a state flow that stays null until something assigns
 * a value.
 */
package app.links2;

import com.allevan.lorroren.links.LinksConfiguration;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LinksConfigurationHolder {
    public final MutableStateFlow<LinksConfiguration> configuration = StateFlowKt.MutableStateFlow(null);
}
