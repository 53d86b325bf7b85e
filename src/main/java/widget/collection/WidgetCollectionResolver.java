package widget.collection;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import org.jetbrains.annotations.Nullable;

/**
 * Finds a widget collection instance by name in the configuration that the holder currently
 * carries. Bound as a provider in WidgetCollectionModule and read by WidgetCollectionInitializer.
 */
public final class WidgetCollectionResolver {
    public final WidgetCollectionConfigurationHolder holder;

    public WidgetCollectionResolver(WidgetCollectionConfigurationHolder holder) {
        this.holder = holder;
    }

    /** {@link #findInstance}, under the name the widget collection view uses. */
    @Nullable
    public WidgetCollectionConfiguration.Instance get(String name) {
        return findInstance(name);
    }

    /**
     * Reads the holder's configuration at call time; null while no configuration is loaded or when
     * no instance has this name.
     */
    @Nullable
    public WidgetCollectionConfiguration.Instance findInstance(String name) {
        WidgetCollectionConfiguration configuration = holder.configuration.getValue();
        return configuration == null ? null : configuration.getInstances().get(name);
    }
}
