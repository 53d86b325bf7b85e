package com.allevan.lorroren.permissions

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity

/**
 * Shows the permission manager's dialogs (rationale, open-settings) over the activity the manager
 * works for.
 */
class PermissionDialogs {

    /**
     * The activity the dialogs are shown over; set by the permission manager.
     */
    @Volatile
    var activity: FragmentActivity? = null

    /**
     * Shows a dialog with a positive and, when negativeButton is not null, a negative button; each
     * button calls its callback. onCancel is called when the dialog is cancelled (back, outside
     * touch), which only a cancelable dialog allows. Without an activity nothing can be shown, and
     * the dialog counts as cancelled (onNegative, else onCancel).
     */
    fun showDialog(
        title: String?,
        message: String,
        positiveButton: String?,
        negativeButton: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?,
        onCancel: (() -> Unit)?,
        cancelable: Boolean,
    ) {
        val host = activity
        if (host == null || host.isFinishing) {
            (onNegative ?: onCancel)?.invoke()
            return
        }
        val show = {
            val builder = AlertDialog.Builder(host)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveButton) { _, _ -> onPositive?.invoke() }
                .setOnCancelListener { onCancel?.invoke() }
            if (negativeButton != null) {
                builder.setNegativeButton(negativeButton) { _, _ -> onNegative?.invoke() }
            }
            builder.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post { show() }
    }
}
