package app.permissions

import com.allevan.lorroren.permissions.ConcretePermissionManager

import kotlinx.coroutines.channels.ProducerScope

internal class SettingsResultCollector(private val result: ProducerScope<Boolean>, private val manager: ConcretePermissionManager) {
	/**
	 * Handles one settings result per call; trySend fails without throwing once the flow is
	 * closed.
	 */
	suspend operator fun invoke() {
		// Waits for the next result coming back from the settings screen.
		result.trySend(manager.settingsLauncher.receive())
	}
}
