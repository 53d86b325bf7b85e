/*
 * Two-argument Kotlin function that creates a ButtonWidgetLayout in the context of the parent
 * ViewGroup it receives; the module registers its single INSTANCE under the button layout's JSON
 * parameter name.
 */
package widget.collection;

import android.view.ViewGroup;

import com.allevan.lorroren.widgets.ui.buttonwidget.ButtonWidgetLayout;

import app.container.Container;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonLayoutFactory extends Lambda implements Function2 {
    public static final ButtonLayoutFactory INSTANCE = new ButtonLayoutFactory();
    
    public ButtonLayoutFactory() {
        super(2);
    }
    
    public final Object invoke(Object object, Object object2) {
        Container $this$bindWidget = (Container)object;
        ViewGroup it = (ViewGroup)object2;
        Intrinsics.checkNotNullParameter($this$bindWidget, "$this$bindWidget");
        Intrinsics.checkNotNullParameter(it, "it");
        
        // Passes no attribute set and 0 as default style attribute, the usual values for an
        // Android view built in code.
        return new ButtonWidgetLayout(it.getContext(), null, 0);
    }
}
