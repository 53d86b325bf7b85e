/*
 * Menu item click listener whose behaviour depends on which constructor built it: the
 * ToolbarStyler form sets kind 1, and the g_2 form sets kind 0.
 */
package app.ui.navigation;

import android.view.MenuItem;
import android.widget.Toolbar;

import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;

import he.g_2;

import toolbar.ToolbarStyler;

import app.ui.fragment.FragmentUtils;

import collection.util.l_2;

public final class ToolbarClickListener implements MenuItem.OnMenuItemClickListener {
    public final Object target;
    public final int kind;

    public ToolbarClickListener(ToolbarStyler target) {
        this.kind = 1;
        this.target = target;
    }

    public ToolbarClickListener(g_2 pair) {
        this.kind = 0;
        this.target = pair;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Kind 1 passes the styler's fragment to FragmentUtils.handleToolbarClick and always
        // reports the click as handled. Every other kind, including 0, takes the default branch.
        switch (this.kind) {
            case 1: {
                ToolbarStyler styler = (ToolbarStyler) this.target;
                l_2.d(styler, "this$0");
                FragmentUtils.handleToolbarClick(styler.fragment);
                return true;
            }
            default: {
                g_2 pair = (g_2) this.target;
                // Forces class initialization.
                int classInit = CustomBackButtonToolbar.CLASS_INIT;
                l_2.d(pair, "$pair");
                // The result comes from pair.h cast to Toolbar.OnMenuItemClickListener, so that
                // listener decides whether the click counts as handled. Any other value in that
                // field throws ClassCastException.
                return ((Toolbar.OnMenuItemClickListener) pair.h).onMenuItemClick(item);
            }
        }
    }
}
