package app.fragments

import android.os.Bundle
import android.view.View
import app.content4.createWebViewSource
import app.content4.loadBitmap
import app.dialogs.ArgumentDataFragment
import app.maps2.AppContainer
import app.screens.Screen
import app.theme.ThemeHolder
import com.allevan.lorroren.databinding.FullScreenMediaFragmentBinding
import com.allevan.lorroren.fullscreenmedia.data.FullScreenMediaData
import com.allevan.lorroren.ui.viewBinding
import fragmentdata.ConstructorData
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import navigation.NavigationRequest
import toolbar.ToolbarStyle
import toolbar.ToolbarStyler
import util.registerNotifier
import kotlin.reflect.typeOf

class FullScreenMediaFragment : ArgumentDataFragment<FullScreenMediaData> {

    /**
     * Lazy so the binding is read only once the styler is first used. ThemedFragment.onViewCreated
     * calls it after the view exists, and the buttons are not available before then.
     */
    override val viewModel: ToolbarStyle by lazy {
        ToolbarStyler(
            fragment = this,
            backButton = binding.navigateBackButton,
            closeButton = binding.navigateCloseButton,
            topBarColors = ThemeHolder.colors.topBarColors
        )
    }

    /**
     * The framework re-creates fragments through a no-argument constructor, so this one has to
     * stay.
     */
    constructor() : super(null)

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the screen is reported again each time the user returns to
        // it.
        AppContainer.getContainer().registerNotifier(
            trackingContextChange = NavigationRequest(
                updater = Screen.createWebViewSource(analyticsName = data.screenNameAnalytics),
                target = emptyMap()
            )
        )
    }

    override val binding: FullScreenMediaFragmentBinding
            by viewBinding(FullScreenMediaFragmentBinding::inflate)

    constructor(constructorData: FullScreenMediaData) : super(constructorData)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setBackgroundColor(ThemeHolder.colors.backgroundColor())
        binding.imageFullScreen.setImageBitmap(data.loadBitmap())
    }

    override fun decodeData(encodedData: String): FullScreenMediaData {
        val json = AppContainer.getContainer().get<Json>()
        return try {
            json.decodeFromString(
                serializer(json.serializersModule, typeOf<FullScreenMediaData>()),
                encodedData
            ) as FullScreenMediaData
        } catch (e: SerializationException) {
            // The error is logged and then rethrown, so a malformed argument still fails instead
            // of yielding empty data.
            AppContainer.getContainer().logger.error("String decoding of $ConstructorData went wrong: $e")
            throw e
        }
    }
}
