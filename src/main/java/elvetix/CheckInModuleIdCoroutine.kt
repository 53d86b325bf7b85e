/*
 * Posts a check-in for one module id and routes the outcome. run loads the Elvetix data on the
 * main thread, builds an authorized POST from the check-in URL plus the module and session ids,
 * and collects the response flow. Each emitted string goes to CheckInSuccessCollector, and an
 * upstream exception goes to CheckInErrorHandler. The handler logs it, reports a failure event,
 * runs CheckInFailureCoroutine on the main thread and clears the stored tokens on 401 or 403.
 */
package elvetix

import app.analytics.Navigation
import com.allevan.pelvalia.elvetix.model.ElvetixData
import component.FanscanComponent
import app.maps2.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import app.http.HttpException.HttpStatusException
import app.http.HttpRequest

class CheckInModuleIdCoroutine(private val fragment: ElvetixFragment, private val moduleId: String) {

	suspend fun run() {
		// Suspends until the load finishes on the main thread; the cast below throws if
		// elvetixData is still null.
		withContext(Dispatchers.Main) { fragment.loadElvetixData() }

		val elvetixComponent = fragment.elvetixComponent
		val httpClient = elvetixComponent.httpClient
		val elvetixUrl = (fragment.elvetixData as ElvetixData).checkinUrl

		val request = HttpRequest.Builder()
		// The !! throws before any request is built if no JWT is stored, while a missing session
		// id becomes an empty last path segment.
		val jwt = AppContainer.authStore(elvetixComponent.session.preferences).jwt.get()!!
		val sessionId = AppContainer.authStore(elvetixComponent.session.preferences).sessionId.get() ?: ""

		// The base URL is joined directly to the ids, so a base ending in "/checkin/" with module
		// m1 and session s9 gives ".../checkin/m1/s9".
		request.url("$elvetixUrl$moduleId/${sessionId}")
		request.header("Authorization", "Bearer $jwt")
		request.method("POST", "")

		// catch only handles errors raised upstream by the fetch flow; an exception thrown inside
		// CheckInSuccessCollector.emit is not routed to CheckInErrorHandler.
		AppContainer.fetchAsStringFlow(httpClient, request.build())
			.catch { e ->
				CheckInErrorHandler(fragment, moduleId).handle(e)
			}
			.collect(CheckInSuccessCollector(moduleId, fragment))
	}

	// Static nested class for error handling (does not capture outer state)
	class CheckInErrorHandler(
		private val fragment: ElvetixFragment,
		private val moduleId: String
	) {
		suspend fun handle(e: Throwable) {
			AppContainer.log(AppContainer.instance().logger, "Failure to checkIn on HTTP call: ${e.message}")

			Navigation.handle(
				AppContainer.instance(),
				FanscanComponent.CheckInFailedEvent(moduleId)
			)

			withContext(Dispatchers.Main) { CheckInFailureCoroutine(fragment).run() }

			val elvetixComponent = fragment.elvetixComponent
			// Rejected credentials are dropped from the store
			if ((e as? HttpStatusException)?.statusCode == 403 ||
				(e as? HttpStatusException)?.statusCode == 401) {
				AppContainer.authStore(elvetixComponent.session.preferences).jwt.set(null)
				AppContainer.authStore(elvetixComponent.session.preferences).refreshToken.set(null)
			}
		}
	}

	// Static nested class for success collection (does not capture outer state)
	class CheckInSuccessCollector(
		private val moduleId: String,
		private val fragment: ElvetixFragment
	) : FlowCollector<String> {
		override suspend fun emit(value: String) {

			AppContainer.log(AppContainer.instance().logger, "Successfully updated performed checkIn")
			Navigation.handle(
				AppContainer.instance(),
				FanscanComponent.CheckInSucceededEvent(moduleId)
			)

			withContext(Dispatchers.Main) { fragment.checkInSuccess() }
		}
	}
}
