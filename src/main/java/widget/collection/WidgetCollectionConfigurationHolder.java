package widget.collection;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Container of the Configuration used in this widget
 */
public final class WidgetCollectionConfigurationHolder {
    /**
     * Configuration of this widget
     */
    public final MutableStateFlow<WidgetCollectionConfiguration> configuration = StateFlowKt.MutableStateFlow(null);
}
