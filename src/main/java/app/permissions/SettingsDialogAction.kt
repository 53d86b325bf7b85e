/*
 * Shows a settings dialog. Its open callback launches the settings screen and then forwards the
 * next settings result into the channel, and its dismiss callback sends false. invoke then
 * suspends in awaitClose, which keeps the channel open so the callbacks can send into it after
 * showDialog returns.
 */
package app.permissions

import com.allevan.lorroren.permissions.ConcretePermissionManager

import app.permissions.PermissionsContract.PermissionsContractData as SettingsRequest

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class SettingsDialogAction(
	private val manager: ConcretePermissionManager,
	private val dialogData: permissions.SettingsPanelConfig,
	private val permissions: Array<out String>,
) {
	suspend operator fun invoke(result: ProducerScope<Boolean>) {
		val openCallback = SettingsOpenCallback(dialogData, result)
		val dismissCallback = SettingsDismissCallback(result)
		manager.dialogs.showDialog(
			dialogData.title,
			dialogData.message ?: "",
			dialogData.positiveButtonString,
			dialogData.negativeButtonString,
			openCallback,
			dismissCallback,
			null,
			false,
		)
		result.awaitClose()
	}

	private inner class SettingsOpenCallback(
		private val dialogData: permissions.SettingsPanelConfig,
		private val result: ProducerScope<Boolean>,
	) : () -> Unit {
		override fun invoke() {
			val intent = dialogData.intentToOpen
			// Only opens the settings screen when some activity can handle the intent.
			if (intent.resolveActivity(manager.context.packageManager) != null) {
				// The request carries the intent and the permissions as a set; when resultLauncher
				// is null, the launch is skipped.
				manager.resultLauncher?.launch(SettingsRequest(intent, permissions.toSet()), null)
				// Receiving in the manager's scope lets the callback return at once while the
				// result is awaited.
				manager.scope.launch {
					SettingsResultCollector(result, manager)()
				}
			} else {
				// Nothing can open the settings screen: the permissions stay denied.
				result.trySend(false)
			}
		}
	}

	private class SettingsDismissCallback(private val result: ProducerScope<Boolean>) : () -> Unit {
		override fun invoke() {
			result.trySend(false)
		}
	}

}
