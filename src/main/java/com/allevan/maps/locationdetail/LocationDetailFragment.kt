package com.allevan.maps.locationdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.maps2.AppContainer
import com.allevan.maps.recipe.LocationDetailData
import kotlinx.serialization.json.Json
import recipe.maps.MapsConfigurationHolder

/**
 * The location detail screen: the name, subtitle, address and description of the Maps
 * configuration's location that its [LocationDetailParams] name (kept in the arguments, so the
 * screen can be made again). The data-bound location_detail_fragment layout
 * (locationdetail.LocationDetailBinding) also holds the header image and the bottom widget
 * collection; it waits for its WidgetCollectionView, so this screen lays out the texts itself.
 */
class LocationDetailFragment : Fragment() {
    val params: LocationDetailParams by lazy {
        Json.decodeFromString(LocationDetailParams.serializer(), requireArguments().getString(PARAMS)!!)
    }

    /** The shown location, as the Maps configuration holds it now. */
    val location: LocationDetailData?
        get() = AppContainer.resolve<MapsConfigurationHolder>().configuration.value?.locations?.get(params.locationId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val texts = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val location = location
        // Absent texts are left out, as the binding hides them.
        listOfNotNull(location?.name, location?.subtitle, location?.address, location?.description).forEach { text ->
            texts.addView(TextView(requireContext()).apply { this.text = text })
        }
        return ScrollView(requireContext()).apply { addView(texts) }
    }

    companion object {
        private const val PARAMS = "locationDetailParams"

        fun of(params: LocationDetailParams) = LocationDetailFragment().apply {
            arguments = Bundle().apply { putString(PARAMS, Json.encodeToString(LocationDetailParams.serializer(), params)) }
        }
    }
}
