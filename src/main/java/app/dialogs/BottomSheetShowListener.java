/*
 * Shared show listener that opens a bottom sheet dialog fully expanded and sets it to skip the
 * collapsed state when it is hidden.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.allevan.tournamentofroses.R;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    
    public static final BottomSheetShowListener INSTANCE = new BottomSheetShowListener();
    
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The cast assumes a BottomSheetDialog; any other dialog type throws ClassCastException.
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface)
            .findViewById(R.id.design_bottom_sheet);
        // If the sheet view is not found, the dialog is left as it is.
        if (bottomSheet != null) {
            BottomSheetBehavior from = BottomSheetBehavior.from(bottomSheet);
            Intrinsics.checkNotNullExpressionValue(from, "from(it)");
            from.setState(BottomSheetBehavior.STATE_EXPANDED);
            from.setSkipCollapsed(true);
        }
    }
}
