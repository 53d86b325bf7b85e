package app.geomap.ui

import analytics.ScreenChangeEvent
import analytics.track
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.geomap.GeoMapLayout
import app.maps2.AppContainer
import app.screens.Screen
import com.allevan.maps.geomap.data.GeoMapData
import kotlinx.serialization.json.Json

/**
 * The geo map feature's screen: shows the map of its GeoMapData (kept in the arguments, so the
 * screen can be made again) and sends its screen view on resume.
 */
class GeoMapScreen() : Fragment() {
    constructor(data: GeoMapData) : this() {
        arguments = Bundle().apply { putString(DATA, Json.encodeToString(GeoMapData.serializer(), data)) }
    }

    val data: GeoMapData by lazy {
        Json.decodeFromString(GeoMapData.serializer(), requireArguments().getString(DATA)!!)
    }

    /** The map, while the view exists. */
    var layout: GeoMapLayout? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        GeoMapLayout(this, data).also { layout = it }

    override fun onResume() {
        super.onResume()
        AppContainer.getContainer().track(ScreenChangeEvent(Screen(data.analytics.screenName, "geo_map"), emptyMap()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        layout = null
    }

    private companion object {
        const val DATA = "geoMapData"
    }
}
