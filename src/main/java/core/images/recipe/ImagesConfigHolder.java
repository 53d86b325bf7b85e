package core.images.recipe;

import com.allevan.core.images.recipe.ImagesConfiguration;

import flow.MutableStateFlow;
import flow.StateFlowFactory;

public final class ImagesConfigHolder {

    /**
     * Holds null until a configuration is set, so readers must handle the null start value.
     */
    public final MutableStateFlow<ImagesConfiguration> config = StateFlowFactory.create((ImagesConfiguration) null);
}
