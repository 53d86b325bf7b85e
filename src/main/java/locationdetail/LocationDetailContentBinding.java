/*
 * View binding for a location detail layout with a map, an action button, and back and close
 * navigation controls; it only stores the views it is given, and getRoot returns the
 * ConstraintLayout root.
 */
package locationdetail;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;

import viewbinding.ViewBinding;

public final class LocationDetailContentBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialButton actionButton;
    public final NavigateBackButton backButton;
    public final NavigateCloseButton closeButton;
    public final MapView mapView;

    /**
     * The caller supplies every view already located; nothing is looked up or checked for null
     * here.
     */
    public LocationDetailContentBinding(ConstraintLayout rootView, MapView mapView, MaterialButton actionButton, NavigateBackButton backButton, NavigateCloseButton closeButton) {
        this.rootLayout = rootView;
        this.mapView = mapView;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
