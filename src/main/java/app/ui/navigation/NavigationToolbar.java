/*
 * Platform Toolbar subclass that checks its context argument and exposes CLASS_INIT, which
 * ClickForwarder reads to make sure this class is initialized.
 */
package app.ui.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

public class NavigationToolbar extends Toolbar {
    // Read by click listeners to force class initialization.
    public static final int CLASS_INIT;

    static {
        // The value is assigned in the static block rather than at the declaration, so it is not a
        // compile-time constant, and reading it runs this class's initialization.
        CLASS_INIT = 0;
    }

    public NavigationToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
