package com.allevan.lorroren.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private val requestCount = AtomicInteger()

/**
 * Shows the system permission request for the permissions and returns, for each of them, whether
 * it is granted afterwards. The request goes through the activity's result registry, so it can be
 * made at any point of the activity's life.
 */
suspend fun askPermissions(activity: FragmentActivity, vararg permissions: String): Map<String, Boolean> =
    withContext(Dispatchers.Main.immediate) {
        suspendCancellableCoroutine { continuation ->
            var launcher: ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "askPermissions#" + requestCount.incrementAndGet(),
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { result ->
                launcher?.unregister()
                // A permission missing from the result (request interrupted) counts as not granted.
                if (continuation.isActive) continuation.resume(permissions.associateWith { result[it] == true })
            }
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(arrayOf(*permissions))
        }
    }
