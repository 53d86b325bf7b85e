/*
 * Shared touch listener that returns true for every event, marking each touch as consumed so it is
 * not handled further.
 */
package app.dialogs;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();
    
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ThemedFragment.Companion companion = ThemedFragment.Companion;
        return true; //consume touch event
    }
}
