package app.links2;

import com.allevan.lorroren.links.LinksConfiguration;

import mh.g0_2;
import mh.l0_2;

public final class LinksConfigurationHolder {
    /**
     * Final, so this g0_2 instance stays fixed for the holder's lifetime.
     */
    public final g0_2<LinksConfiguration> configuration = l0_2.a(null);
}
