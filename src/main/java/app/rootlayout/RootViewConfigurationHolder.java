package app.rootlayout;

import com.allevan.lorroren.rootview.RootViewConfiguration;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The root view configuration ("lorroRen/rootView"), set by its ConfigRecipe when the content is
 * applied and read by RootLayoutResolverJob. Holds null until a configuration is set.
 */
public final class RootViewConfigurationHolder {
    public final MutableStateFlow<RootViewConfiguration> configuration = StateFlowKt.MutableStateFlow(null);
}
