/*
 * Keeps the last keyboard visibility seen and the show/hide callbacks.
 */
package app.lorroren;

public final class ImeVisibilityState {
	public boolean visible;

	public interface VisibilityListener {
		void onHidden();

		void onShown();
	}
}
