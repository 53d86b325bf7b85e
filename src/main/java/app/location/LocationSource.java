/*
 * Contract for selecting a region by index with a flag and replacing the region list, both as
 * suspend functions taking a Continuation.
 */
package app.location;

import com.allevan.core.location.recipe.Region;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface LocationSource {
	Object selectRegion(int index, boolean value, Continuation<? super Unit> continuation);

	Object updateRegions(List<Region> regions, Continuation<? super Unit> continuation);
}
