/*
 * Shows a rationale dialog; when its confirm callback runs, it requests the permissions and sends
 * into the producer's channel whether all were granted.
 */
package app.permissions

import androidx.fragment.app.FragmentActivity

import com.allevan.lorroren.permissions.ConcretePermissionManager

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class RationaleDialogAction(
	private val manager: ConcretePermissionManager,
	private val rationale: permissions.RationalePanelConfig,
	private val activity: FragmentActivity,
	private val permissions: Array<out String>,
) {
	suspend operator fun invoke(result: ProducerScope<Boolean>) {
		val callback = RationaleConfirmCallback(result)
		manager.dialogs.showDialog(
			rationale.title,
			rationale.message ?: "",
			rationale.positiveButtonString,
			null,
			callback,
			null,
			null,
			false,
		)
		// Keeps the producer open, so the callback can still send after showDialog returns.
		result.awaitClose()
	}

	private inner class RationaleConfirmCallback(private val result: ProducerScope<Boolean>) : () -> Unit {
		override fun invoke() {
			manager.scope.launch {
				val collector = RationaleResultCollector(manager, activity, permissions)
				collector(result)
			}
		}
	}

}
