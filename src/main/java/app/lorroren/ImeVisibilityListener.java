/*
 * Watches global layout passes of a window and reports soft-keyboard (IME) visibility changes to a
 * listener. On each pass it reads the root insets of the decor view and compares the result with
 * the flag kept in a shared ImeVisibilityState. Only a change fires a callback. Because the flag
 * starts false, the first pass with the keyboard showing fires onShown, and no onHidden fires
 * before any onShown.
 */
package app.lorroren;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ImeVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final ImeVisibilityState state;
	public final ImeVisibilityState.VisibilityListener listener;
	public final Window window;

	public ImeVisibilityListener(Window window, ImeVisibilityState imeVisibilityState, ImeVisibilityState.VisibilityListener visibilityListener) {
		this.window = window;
		this.state = imeVisibilityState;
		this.listener = visibilityListener;
	}

	@Override
	public final void onGlobalLayout() {
		// Stays false when the decor view has no root insets yet (for example before it is
		// attached), so the keyboard then counts as hidden.
		boolean imeVisible = false;
		Window window = this.window;
		ImeVisibilityState imeVisibilityState = this.state;
		ImeVisibilityState.VisibilityListener visibilityListener = this.listener;
		Intrinsics.checkNotNullParameter(window, "$window");
		Intrinsics.checkNotNullParameter(imeVisibilityState, "this$0");
		Intrinsics.checkNotNullParameter(visibilityListener, "$listener");
		View decorView = window.getDecorView();
		WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(decorView);
		if (rootWindowInsets != null) {
			imeVisible = rootWindowInsets.isVisible(WindowInsetsCompat.Type.ime());
		}
		// Notify only when the visibility changed since the last layout pass
		if (imeVisibilityState.visible != imeVisible) {
			// The flag is stored before the callback runs, so a layout pass started from inside
			// the callback sees the new state and does not notify twice.
			imeVisibilityState.visible = imeVisible;
			if (imeVisible) {
				visibilityListener.onShown();
			} else {
				visibilityListener.onHidden();
			}
		}
	}
}
