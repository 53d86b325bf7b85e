package core.images.recipe;

import com.allevan.core.images.recipe.ImagesConfiguration;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ImagesConfigHolder {

    /**
     * Holds null until a configuration is set, so readers must handle the null start value.
     */
    public final MutableStateFlow<ImagesConfiguration> config = StateFlowKt.MutableStateFlow((ImagesConfiguration) null);

    /** The same flow as config, under the name ImagesRecipe reads. */
    public MutableStateFlow<ImagesConfiguration> getConfiguration() {
        return config;
    }
}
