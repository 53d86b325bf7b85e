package app.location2;

import android.location.Location;

import com.allevan.core.location.recipe.Region;

import he.r_2;

import java.util.List;

import mh.d_2;

/**
 * Gives callers a location stream, one-off location requests and region checks.
 */
public interface LocationProvider {
    public d_2<Location> getLocationFlow();

    public void requestLocation(te.a_2<r_2> callback);

    public void checkRegions(List<Region> list, te.a_2<r_2> callback);
}
