/*
 * Shared dialog button listener that closes the dialog whose button was pressed, whichever button
 * it was.
 */
package app.badges2;

import kotlin.reflect.KProperty;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        KProperty[] properties = BadgesFragment.delegatedProperties;
        dialogInterface.dismiss();
    }
}
