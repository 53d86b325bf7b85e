package com.allevan.maps.locationdetail

import analytics.ScreenChangeEvent
import analytics.track
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.dialogs.ThemedFragment
import app.locationdetail.ui.ViewModel
import app.maps2.AppContainer
import app.maps2.PageItem
import app.screens.Screen
import app.theme.Theme
import com.allevan.lorroren.ui.viewBinding
import com.allevan.maps.recipe.LocationDetailData
import com.allevan.tournamentofroses.R
import kotlinx.serialization.json.Json
import locationdetail.LocationDetailBinding
import recipe.maps.MapsConfigurationHolder
import toolbar.BackButtonToolbarStyler
import toolbar.ToolbarStyle

/**
 * The location detail screen: the Maps configuration's location that its [LocationDetailParams]
 * name (kept in the arguments, so the screen can be made again), shown through its data binding
 * (location_detail_fragment, LocationDetailBinding): the texts as its [PageItem], the address,
 * the header image (the location's first image) and the bottom widget collection from its
 * [ViewModel]. Like the other screens it covers what it is shown over, with its toolbar's back
 * button, and sends its screen view on resume.
 */
class LocationDetailFragment : ThemedFragment() {
    val params: LocationDetailParams by lazy {
        Json.decodeFromString(LocationDetailParams.serializer(), requireArguments().getString(PARAMS)!!)
    }

    /** The shown location, as the Maps configuration holds it now. */
    val location: LocationDetailData?
        get() = AppContainer.resolve<MapsConfigurationHolder>().configuration.value?.locations?.get(params.locationId)

    override val binding: LocationDetailBinding by viewBinding { inflater ->
        DataBindingUtil.inflate<LocationDetailBinding>(inflater, R.layout.location_detail_fragment, null, false)
    }

    override val toolbarStyle: ToolbarStyle
        get() = BackButtonToolbarStyler(this, binding.toolbar, Theme.colors.topBarColors())

    private val viewModel: ViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = modelClass.cast(ViewModel(location!!))!!
        }
        ViewModelProvider(this, factory).get(ViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val location = location ?: return
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setItem(PageItem(location.name, location.subtitle, null, location.description))
        binding.setViewModel(viewModel)
        location.bottomWidgetCollection?.let { binding.widgetCollection.setWidgets(it.widgets, null, this) }
    }

    override fun onResume() {
        super.onResume()
        AppContainer.getContainer().track(ScreenChangeEvent(Screen(params.analytics.screenName, "location_detail"), emptyMap()))
    }

    companion object {
        private const val PARAMS = "locationDetailParams"

        fun of(params: LocationDetailParams) = LocationDetailFragment().apply {
            arguments = Bundle().apply { putString(PARAMS, Json.encodeToString(LocationDetailParams.serializer(), params)) }
        }
    }
}
