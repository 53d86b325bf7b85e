/*
 * Requests the permissions through the manager, uses only the first emitted result map, and sends
 * one Boolean into the channel; an empty map counts as all granted.
 */
package app.permissions

import androidx.fragment.app.FragmentActivity

import com.allevan.lorroren.permissions.ConcretePermissionManager

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.first

internal class RationaleResultCollector(
	private val manager: ConcretePermissionManager,
	private val activity: FragmentActivity,
	private val permissions: Array<out String>,
) {
	suspend operator fun invoke(result: ProducerScope<Boolean>) {
		val map = manager.requestPermissions(activity, *permissions).first()
		// True only when every requested permission was granted.
		result.trySend(map.all { it.value })
	}
}
