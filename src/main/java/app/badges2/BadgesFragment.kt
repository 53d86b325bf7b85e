package app.badges2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.track
import app.http.HTTPClient
import app.storage.BadgesApiService
import app.storage.FileRecord
import app.storage.StorageDirectory
import com.allevan.core.localstorage.LocalStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import storage.config.ConfigStore
import java.io.File
import app.dialogs.ArgumentDataFragment
import app.maps2.AppContainer
import com.allevan.lorroren.ui.viewBinding
import com.allevan.pelvalia.badges.initializer.BadgesData
import com.allevan.pelvalia.databinding.BadgesFragmentBinding
import kotlinx.serialization.json.Json
import kotlin.reflect.KProperty

/**
 * The badges screen (screen type 5 of ScreenDataWrapper): the "earned/total" count above the
 * badge cards.
 */
class BadgesFragment : ArgumentDataFragment<BadgesData> {
    /** The framework recreates fragments through this constructor; the data comes from the arguments. */
    constructor() : super(null)

    constructor(badgesData: BadgesData) : super(badgesData)

    override val binding: BadgesFragmentBinding by viewBinding(BadgesFragmentBinding::inflate)

    override fun parseData(serializedJson: String): BadgesData = decodeData(BadgesData.serializer(), serializedJson)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.badgesList.layoutManager = LinearLayoutManager(requireContext())
        val adapter = BadgesAdapter { badge -> AppContainer.getContainer().track(BadgeClick(badge.id)) }
        binding.badgesList.adapter = adapter
        val viewModel = ViewModelProvider(this, viewModelFactory(File(requireContext().filesDir, IMAGE_FOLDER).path))[BadgesViewModel::class.java]
        // The badges come from the screen's URL (plus the configured path, see BadgesApiService).
        if (viewModel.badgesUrl == null) viewModel.badgesUrl = data.url
        @Suppress("UNCHECKED_CAST")
        val badges = viewModel.badges.value as Flow<List<BadgeViewData>>
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.count.collect { binding.countTv.text = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            badges.catch { AppContainer.logError(AppContainer.getContainer().logger, "couldn't show the badges", it) }.collect {
                adapter.badges.clear()
                adapter.badges.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /** Builds the view model on the app's HTTP client, JSON and local storage, its images kept in [imageDir]. */
    private fun viewModelFactory(imageDir: String) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val configStore = ConfigStore(AppContainer.resolve<LocalStorage>())
            val service = BadgesApiService(AppContainer.resolve<HTTPClient>(), AppContainer.resolve<Json>(), configStore, imageDir)
            return BadgesViewModel(StorageDirectory(service, FileRecord(configStore, imageDir), imageDir)) as T
        }
    }

    companion object {
        /** The folder (under the app's files) that the badge images are synced into. */
        const val IMAGE_FOLDER = "badges"

        /** The screen's delegated properties (the view binding), as the dialogs' listeners read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(BadgesFragment::binding)
    }
}
