/*
 * Base data binding for the location detail screen: it holds the inflated header, text, image and
 * widget views, and it declares the two bound variables, a PageItem and a view model, whose
 * setters the generated subclass implements to mark views for rebinding.
 */
package locationdetail;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import app.locationdetail.ui.ViewModel;
import app.maps2.PageItem;

public abstract class LocationDetailBinding extends ViewDataBinding {
    public final AppBarLayout headerAppBar;
    public final ShapeableImageView imageView;
    /**
     * Bound variables; assign them through setItem and setViewModel, because writing these fields
     * directly does not schedule a rebind in the subclass.
     */
    public ViewModel viewModel;
    public PageItem item;
    public final ImageView addressIcon;
    public final MaterialTextView locationNameText;
    public final CoordinatorLayout rootCoordinator;
    public final MaterialTextView subtitleText;
    public final MaterialTextView websiteText;
    public final CustomBackButtonToolbar toolbar;
    public final WidgetCollectionView widgetCollection;
    public final MaterialTextView addressText;
    public final MaterialTextView descriptionText;
    public static final int INITIAL_FLAGS = 0;

    public abstract void setItem(PageItem item);

    public abstract void setViewModel(ViewModel viewModel);

    /**
     * Parameter order differs from field order, so match by type and position: the plain ImageView
     * becomes addressIcon, the ShapeableImageView becomes imageView, and the five text views fill
     * name, address, subtitle, website and description in that order.
     */
    public LocationDetailBinding(Object obj, View view, int i, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, ImageView imageView, ShapeableImageView shapeableImageView, NestedScrollView nestedScrollView, CustomBackButtonToolbar customBackButtonToolbar, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, WidgetCollectionView widgetCollectionView) {
        super(obj, view, i);
        this.headerAppBar = appBarLayout;
        this.rootCoordinator = coordinatorLayout;
        this.addressIcon = imageView;
        this.imageView = shapeableImageView;
        this.toolbar = customBackButtonToolbar;
        this.locationNameText = materialTextView;
        this.addressText = materialTextView2;
        this.subtitleText = materialTextView3;
        this.websiteText = materialTextView4;
        this.descriptionText = materialTextView5;
        this.widgetCollection = widgetCollectionView;
    }
}
