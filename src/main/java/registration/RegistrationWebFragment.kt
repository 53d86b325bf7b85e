package registration

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.ScreenViewEvent
import app.analytics.track
import app.content4.ContentExtensionsKt
import app.maps2.AppContainer
import app.screens.Screen
import app.ui.ViewModelFactory
import com.allevan.lorroren.navigation.route.Route
import com.allevan.pelvalia.registration.model.RegistrationData
import com.allevan.pelvalia.registration.ui.RegistrationWebData
import kotlinx.coroutines.launch
import navigation.Navigator
import webview.BaseWebViewFragment

/**
 * The registration screen (screen type 7 of ScreenDataWrapper): the registration page in the web
 * view, with [RegistrationBridge] as its JavaScript interface. The page's reply is handed to
 * [RegistrationViewModel] to be saved; then this screen closes and the feature that asked for the
 * registration (the data's onSuccessFeatureInfo) opens.
 */
class RegistrationWebFragment : BaseWebViewFragment<RegistrationWebData> {
    /** The framework recreates fragments through this constructor; the data comes from the arguments. */
    constructor() : super(null)

    constructor(registrationWebData: RegistrationWebData) : super(registrationWebData)

    val registrationViewModel: RegistrationViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(RegistrationViewModel::class.java)
    }

    override fun parseData(serializedJson: String): RegistrationWebData = decodeData(RegistrationWebData.serializer(), serializedJson)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before the page loads (the base class loads it), so the page finds the bridge.
        binding.webview.addJavascriptInterface(RegistrationBridge(::onRegistrationData), JAVASCRIPT_INTERFACE)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        AppContainer.getContainer().track(ScreenViewEvent(ContentExtensionsKt.createWebViewSource(Screen.Companion, data.analytics.screenName), emptyMap()))
    }

    /** The page's reply, on the bridge's thread: saved on the screen's scope, then the asking feature opens. */
    private fun onRegistrationData(registrationData: RegistrationData) {
        AppContainer.logInfo(AppContainer.getContainer().logger, "Registration reply of type ${registrationData.type}")
        lifecycleScope.launch {
            // The reply's tokens are the attendee's credentials: the bearer token of the attendee
            // and check-in requests, and the attendee id that the attendee is fetched by.
            val credentials = AppContainer.getStateStores(registrationViewModel.store.storage)
            credentials.jwt.set(registrationData.data.jwt)
            credentials.userID().set(registrationData.data.attendeeId)
            registrationViewModel.saveAndSendRegistrationData()
            val next = data.registrationData.onSuccessFeatureInfo
            // Pushed onto its navigation stack: leaving it is popping that stack.
            parentFragmentManager.popBackStack()
            if (next != null) {
                AppContainer.resolve<Navigator>().navigate(Route.Push(next), null)
            }
        }
    }

    companion object {
        /** The name the registration page calls the bridge by (window.Android.sendDataToPTWebView). */
        const val JAVASCRIPT_INTERFACE = "Android"
    }
}
