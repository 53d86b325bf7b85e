/*
 * Asks for the permissions, adds them to the manager's stored set of asked permissions, sends the
 * result map into the channel, then suspends until the channel closes.
 */
package app.permissions

import androidx.fragment.app.FragmentActivity

import com.allevan.lorroren.permissions.ConcretePermissionManager

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

import com.allevan.lorroren.permissions.askPermissions


internal class RequestPermissionsAction(
	private val activity: FragmentActivity,
	private val permissions: Array<out String>,
	private val manager: ConcretePermissionManager,
) {
	suspend operator fun invoke(result: ProducerScope<Map<String, Boolean>>) {
		val map = askPermissions(activity, *permissions)
		// The stored set is copied before new names are added, and repeated names collapse.
		val set = manager.config.askedPermissions().value.toMutableSet()
		// Adds the permissions of this request to the stored set.
		set.addAll(permissions)
		val store = manager.config.askedPermissions()
		store.value = set
		// Both the stored value and its state get the new set, so readers of either one see it.
		store.state.value = set
		result.trySend(map)
		result.awaitClose()
	}
}
