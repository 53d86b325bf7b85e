package location.module;

import com.allevan.core.location.recipe.LocationConfiguration;

import mh.g0_2;
import mh.l0_2;

/**
 * Shared configuration state. It is null until a configuration is published, so readers must
 * handle null.
 */
public final class LocationConfigurationHolder {

    /*
     * State flow holding the current location configuration, initially null.
     */
    public final g0_2<LocationConfiguration> configuration = l0_2.a(null);

}
