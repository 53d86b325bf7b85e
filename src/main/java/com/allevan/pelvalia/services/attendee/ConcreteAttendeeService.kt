package com.allevan.pelvalia.services.attendee

import app.http.HTTPClient
import app.http.HttpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.registration.RegistrationState
import remotestate.EventConfigSource
import storage.TokenStorage
import util.credentials

class ConcreteAttendeeService(
    val tokenStorage: TokenStorage,
    val eventConfigSource: EventConfigSource,
    private val httpClient: HTTPClient,
    private val configProvider: RegistrationState,
) : AttendeeCallback {

    /**
     * Fetches run on a scope owned by this service, off the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Returns at once; the request runs in the background.
     */
    override fun onAttendeeReady() {
        scope.launch {
            val authToken: String? = tokenStorage.preferences.credentials().token().get()
            val attendeeToken: String? = tokenStorage.preferences.credentials().userID().get()
            val registrationConfig = configProvider.registrationConfigFlow.value

            // If the token, attendee id or registration config is missing, nothing is requested or
            // dispatched.
            if (authToken != null && attendeeToken != null && registrationConfig != null) {
                // The attendeeApiUrl setting, when given, is the API base. Otherwise only hosts under
                // the staging or production event domains get an API base; any
                // other host leaves the base empty.
                val baseUrl = when {
                    registrationConfig.attendeeApiUrl != null -> registrationConfig.attendeeApiUrl
                    registrationConfig.host.endsWith(suffix = ".events-staging.pelvalia.com", ignoreCase = true) -> "https://api.events-staging.pelvalia.com/api"
                    registrationConfig.host.endsWith(suffix = ".events.pelvalia.com", ignoreCase = true) -> "https://api.events.pelvalia.com/api"
                    else -> ""
                }
                val endpoint = "$baseUrl/brand/${registrationConfig.brandId}/event/${registrationConfig.eventId}/attendee/tokens/$attendeeToken"
                val request = HttpRequest.Builder().apply {
                    url(endpoint)
                    header("Authorization", "Bearer $authToken")
                }.build()

                // Each answer is merged into the stored Pelvalia state and sent on; a refused
                // request (401/403) clears the stored token and attendee id.
                httpClient.execute(request)
                    .catch { FetchErrorHandler(this@ConcreteAttendeeService, null).invoke(this, it, null) }
                    .collect(AttendeeCollector(this@ConcreteAttendeeService))
            }
        }
    }
}
