/*
 * Common contract for toolbar stylers, whose apply() pushes colours and navigation controls onto
 * views. BackClickListener presses back on the activity it was given and does nothing when that
 * activity is null.
 */
package toolbar;

import android.app.Activity;
import android.view.View;

public interface ToolbarStyle {
    public static final CompanionHolder Companion = CompanionHolder.INSTANCE;

    final class BackClickListener implements View.OnClickListener {

        public final Activity activity;

        public BackClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            Activity activity = this.activity;
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    final class CompanionHolder {
        public static final CompanionHolder INSTANCE = new CompanionHolder();
    }

    void apply();
}
