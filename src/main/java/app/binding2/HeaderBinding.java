/*
 * Wraps a WidgetCollectionHeaderView that is itself the layout's root, so getRoot returns that
 * header view.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.allevan.lorroren.widgets.ui.header.WidgetCollectionHeaderView;

public final class HeaderBinding implements ViewBinding {
    public final WidgetCollectionHeaderView root;

    public HeaderBinding(WidgetCollectionHeaderView widgetCollectionHeaderView) {
        this.root = widgetCollectionHeaderView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
