/*
 * Tracks which regions the last known location falls inside and stores the chosen region ids,
 * sending them on as remote state. updateRegions replaces the in-memory regions, asks the provider
 * for a location and a region check, then keeps the regions whose radius contains the last known
 * location. selectRegion adds or removes one known region by id. Both paths end in saveRegionIds,
 * which writes and dispatches only when the ids differ from the stored ones.
 */
package app.location

import storage.config.RemoteStateStore
import app.location2.LocationProvider
import com.allevan.core.location.RegionsRemoteStateEntry
import com.allevan.core.location.recipe.Region
import kotlinx.coroutines.flow.first
import remotestate.dispatch.RemoteStateDispatcher
import location.store.RegionsStore
import com.allevan.core.localstorage.LocalStorage as ConfigContext

class ConcreteLocationManager(
  private val context: ConfigContext,
  private val geofenceClient: LocationProvider,
  private val remoteStateStore: RemoteStateDispatcher
) : LocationSource {

  /**
   * The set is copy-on-write, so selectRegion can search it while updateRegions clears and refills
   * it; between clear and addAll it is briefly empty.
   */
  private val regions: MutableSet<Region> = java.util.concurrent.CopyOnWriteArraySet()

  override suspend fun selectRegion(regionId: Int, checked: Boolean) {
    val region = regions.toSet().find { it.id == regionId }

    if (region != null) {
      updateRegion(region, checked)
    }
  }

  suspend fun checkDistanceToLastKnownLocation(regions: Set<Region>) {
    if (regions.isEmpty()) {
      saveRegionIds(emptySet())

      return
    }

    val location = geofenceClient.lastKnownLocation().first()

    // Keeps the regions whose radius contains the last known location
    val regionIds = if (location != null) {
      regions
          .filter { location.distanceTo(it.locationPointRecipe) <= it.radius }
          .map { it.id }
          .toSet()
    } else {
      null
    }

    // With no last known location, every stored id is cleared rather than kept.
    saveRegionIds(regionIds ?: emptySet())
  }

  @Synchronized
  fun saveRegionIds(regionIds: Set<Int>) {
    val currentRegionIds = RegionsStore(RemoteStateStore(context.storage)).load().value

    // Saving {3} while {3} is stored skips both the write and the dispatch.
    if (regionIds != currentRegionIds) {
      val regionIdsState = RegionsStore(RemoteStateStore(context.storage)).load()
      regionIdsState.value = regionIds
      regionIdsState.state.value = regionIds

      remoteStateStore.dispatch(RegionsRemoteStateEntry(regionIds))
    }
  }

  @Synchronized
  fun updateRegion(region: Region, checked: Boolean) {
    val newRegionIds = RegionsStore(RemoteStateStore(context.storage)).load().value.toMutableSet()

    if (checked) {
      newRegionIds.add(region.id)
    } else {
      newRegionIds.remove(region.id)
    }

    saveRegionIds(newRegionIds)
  }

  override suspend fun updateRegions(regions: List<Region>) {
    geofenceClient.requestLocation {
      if (regions.isNotEmpty()) {
        geofenceClient.checkRegions(regions, null)
      }
    }

    this.regions.clear()
    this.regions.addAll(regions)

    checkDistanceToLastKnownLocation(this.regions)
  }
}
