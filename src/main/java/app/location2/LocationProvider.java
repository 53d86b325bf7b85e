/*
 * Declares a location source: a Flow of Location values, plus a location request and a region
 * check that each take a no-argument callback returning Unit.
 */
package app.location2;

import android.location.Location;

import com.allevan.core.location.recipe.Region;

import kotlin.Unit;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface LocationProvider {
    public Flow<Location> lastKnownLocation();

    public void requestLocation(kotlin.jvm.functions.Function0<Unit> callback);

    public void checkRegions(List<Region> list, kotlin.jvm.functions.Function0<Unit> callback);
}
