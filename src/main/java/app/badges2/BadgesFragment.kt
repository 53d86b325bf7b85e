package app.badges2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.ArgumentDataFragment
import app.locator.ServiceLocator
import app.maps2.AppContainer
import app.registry.FeatureParams
import com.allevan.lorroren.ui.viewBinding
import com.allevan.pelvalia.badges.initializer.BadgesData
import com.allevan.pelvalia.databinding.BadgesFragmentBinding
import kotlinx.serialization.SerializationException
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

    override fun parseData(serializedJson: String): BadgesData {
        val json = ServiceLocator.unwrap(AppContainer.getContainer().get(Json::class, Unit, FeatureParams())) as Json
        return try {
            json.decodeFromString(BadgesData.serializer(), serializedJson)
        } catch (e: SerializationException) {
            AppContainer.logError(AppContainer.getContainer().logger, "String decoding of BadgesData went wrong: $e")
            throw e
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.badgesList.layoutManager = LinearLayoutManager(requireContext())
    }

    companion object {
        /** The screen's delegated properties (the view binding), as the dialogs' listeners read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(BadgesFragment::binding)
    }
}
