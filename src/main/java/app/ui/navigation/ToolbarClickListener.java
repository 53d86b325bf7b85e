package app.ui.navigation;

import android.view.MenuItem;
import android.widget.Toolbar;

import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;

import kotlin.Pair;

import toolbar.ToolbarStyler;

import app.ui.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarClickListener implements MenuItem.OnMenuItemClickListener {
    public final Object target;
    /**
     * This is 1 when target is a ToolbarStyler and 0 when it is a Pair. Only the constructors set
     * it, so the casts in onMenuItemClick match.
     */
    public final int kind;

    public ToolbarClickListener(ToolbarStyler target) {
        this.kind = 1;
        this.target = target;
    }

    public ToolbarClickListener(Pair pair) {
        this.kind = 0;
        this.target = pair;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 1: {
                ToolbarStyler styler = (ToolbarStyler) this.target;
                Intrinsics.checkNotNullParameter(styler, "this$0");
                // Always reports the click as handled after passing the styler's fragment on.
                FragmentUtils.dismiss(styler.fragment);
                return true;
            }
            default: {
                Pair pair = (Pair) this.target;
                Intrinsics.checkNotNullParameter(pair, "$pair");
                // Returns whatever the listener held in pair.second returns.
                return ((Toolbar.OnMenuItemClickListener) pair.getSecond()).onMenuItemClick(item);
            }
        }
    }
}
