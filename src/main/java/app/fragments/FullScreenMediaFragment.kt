/*
 * Shows one full-screen image described by a FullScreenMediaData value. That value is either
 * passed to the constructor or decoded from a JSON string by parseData. The fragment reads it
 * through data to load the bitmap and to name the screen view it reports. Its toolbar style wires
 * the binding's back and close buttons.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import app.content4.ContentExtensionsKt
import app.analytics.ScreenViewEvent
import app.dialogs.ArgumentDataFragment
import app.maps2.AppContainer
import app.screens.Screen
import app.theme.Theme
import com.allevan.lorroren.databinding.FullScreenMediaFragmentBinding
import com.allevan.lorroren.fullscreenmedia.data.FullScreenMediaData
import com.allevan.lorroren.ui.viewBinding
import serialization.JsonSerializable.Companion as ConstructorData
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import app.ui.fragment.FragmentUtils
import toolbar.ToolbarStyle
import toolbar.ButtonsToolbarStyler
import kotlin.reflect.typeOf

class FullScreenMediaFragment : ArgumentDataFragment<FullScreenMediaData> {

    override val toolbarStyle: ToolbarStyle
        get() = ButtonsToolbarStyler(
            fragment = this,
            backButton = binding.navigateBackButton,
            closeButton = binding.navigateCloseButton,
            topBarColor = Theme.colors.topBarColors()
        )

    /**
     * Passes null as the data; a no-argument constructor is what the system needs to recreate a
     * fragment.
     */
    constructor() : super(null)

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so returning here reports another screen
        // view built from data.screenNameAnalytics with no extra parameters.
        FragmentUtils.registerNotifier(AppContainer.getContainer(),
            ScreenViewEvent(
                ContentExtensionsKt.createWebViewSource(Screen.Companion, data.screenNameAnalytics),
                emptyMap()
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
        // This runs after super.onViewCreated, so the colour replaces any background the
        // superclass set on this view.
        binding.root.setBackgroundColor(Theme.colors.backgroundColor())
        binding.imageFullScreen.setImageBitmap(ContentExtensionsKt.loadBitmap(data))
    }

    override fun parseData(encodedData: String): FullScreenMediaData {
        val json = AppContainer.getContainer().get<Json>()
        return try {
            json.decodeFromString(
                json.serializersModule.serializer(typeOf<FullScreenMediaData>()),
                encodedData
            ) as FullScreenMediaData
        } catch (e: SerializationException) {
            // A SerializationException is logged and rethrown so the caller still fails on bad
            // input; other exceptions pass through unlogged.
            AppContainer.logError(AppContainer.getContainer().logger, "String decoding of $ConstructorData went wrong: $e")
            throw e
        }
    }
}
