package app.locationdetail.ui

import android.text.Spanned
import android.text.SpannedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allevan.maps.recipe.LocationDetailData

/**
 * The location detail screen's view model: what locationdetail.LocationDetailBinding shows of a
 * location besides its texts (app.maps2.PageItem): whether the subtitle, the address and the
 * bottom widget collection show, the address, and the header image (the location's first image).
 */
class ViewModel(location: LocationDetailData) : androidx.lifecycle.ViewModel() {
    /** Whether the subtitle shows. */
    @JvmField
    val visibility: LiveData<Boolean> = MutableLiveData(location.subtitle != null)

    @JvmField
    val addressVisibility: LiveData<Boolean> = MutableLiveData(location.address != null)

    @JvmField
    val address: LiveData<Spanned> = MutableLiveData(location.address?.let { SpannedString(it) })

    /** Whether the bottom widget collection shows. */
    @JvmField
    val itemVisibility: LiveData<Boolean> = MutableLiveData(location.bottomWidgetCollection != null)

    /** The header image's name in the images. */
    @JvmField
    val imageUrl: LiveData<String> = MutableLiveData(location.images?.firstOrNull())
}
