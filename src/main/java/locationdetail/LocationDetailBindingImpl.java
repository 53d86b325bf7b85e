/*
 * Fills the location detail views from a PageItem and a view model, updating only what changed.
 * Setters and LiveData callbacks OR bits into mDirtyFlags under the object lock and ask for a
 * rebind. executeBindings then takes and clears those bits, copies the item's text fields,
 * re-registers and reads each view model LiveData whose bit is set, and applies text and
 * visibility to the matching views. VIEW_IDS only lets mapBindings locate views that carry no
 * expression.
 */
package locationdetail;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.allevan.tournamentofroses.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.locationdetail.ui.ViewModel;
import app.maps2.PageItem;
import app.ui.ViewBindings;

public class LocationDetailBindingImpl extends LocationDetailBinding {
    /**
     * Maps the layout ids of views that have no binding expression to their slots in the array
     * that mapBindings fills, so they can be handed to the base constructor.
     */
    public static final SparseIntArray VIEW_IDS;
    public final LinearLayout mboundView3;
    // Bits 0x01-0x10: view model LiveData fields, 0x20: item, 0x40: view model, 0x80: full rebind.
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.ablLocationDetailHeader, 9);
        sparseIntArray.put(R.id.simpleToolbarLocationDetail, 10);
        sparseIntArray.put(R.id.nsvLocationDetailContent, 11);
        sparseIntArray.put(R.id.ivLocationDetailAddressIcon, 12);
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear the flags under the lock; a change that arrives while the views are
        // being updated sets new bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PageItem item = this.item;
        ViewModel viewModel = this.viewModel;
        // 0xa0 keeps the item bit 0x20 and the full-rebind bit 0x80, so item text is rewritten on
        // either; for example, after setItem alone the flags are 0x20 and this mask yields 0x20.
        long itemDirtyFlags = dirtyFlags & 0xa0L;
        String description;
        String subtitle;
        String name;
        String website;
        // A null item leaves all four strings null, which clears the text views and hides the
        // description.
        if (itemDirtyFlags != 0L && item != null) {
            description = item.description;
            subtitle = item.subtitle;
            name = item.name;
            website = item.website;
        } else {
            website = null;
            description = null;
            subtitle = null;
            name = null;
        }
        boolean visible;
        Spanned address;
        boolean itemVisible;
        String imageUrl;
        boolean addressVisible;
        // 0xdf is every bit except the item bit, so a change to the item alone skips all LiveData
        // reads below.
        if ((dirtyFlags & 0xdfL) != 0L) {
            // Each LiveData branch fires on its own bit, on 0x40 for a new view model, or on 0x80.
            // Re-registering under the same slot number moves observation to the current view
            // model's LiveData, and a missing or null value unboxes to false.
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData visibilityData = viewModel != null ? viewModel.visibility : null;
                updateLiveDataRegistration(0, visibilityData);
                visible = safeUnbox(visibilityData != null ? (Boolean) visibilityData.getValue() : null);
            } else {
                visible = false;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData addressVisibilityData = viewModel != null ? viewModel.addressVisibility : null;
                updateLiveDataRegistration(1, addressVisibilityData);
                addressVisible = safeUnbox(addressVisibilityData != null ? (Boolean) addressVisibilityData.getValue() : null);
            } else {
                addressVisible = false;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData addressData = viewModel != null ? viewModel.address : null;
                updateLiveDataRegistration(2, addressData);
                address = addressData != null ? (Spanned) addressData.getValue() : null;
            } else {
                address = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData itemVisibilityData = viewModel != null ? viewModel.itemVisibility : null;
                updateLiveDataRegistration(3, itemVisibilityData);
                itemVisible = safeUnbox(itemVisibilityData != null ? (Boolean) itemVisibilityData.getValue() : null);
            } else {
                itemVisible = false;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData imageUrlData = viewModel != null ? viewModel.imageUrl : null;
                updateLiveDataRegistration(4, imageUrlData);
                imageUrl = imageUrlData != null ? (String) imageUrlData.getValue() : null;
            } else {
                imageUrl = null;
            }
        } else {
            addressVisible = false;
            imageUrl = null;
            visible = false;
            address = null;
            itemVisible = false;
        }
        // A null URL hides the image without loading anything; otherwise the image is loaded and
        // shown.
        if ((dirtyFlags & 0xd0L) != 0L) {
            ImageView imageView = this.imageView;
            int imageVisibility;
            if (imageUrl != null) {
                ViewBindings.loadImage(imageView, imageUrl);
                imageVisibility = View.VISIBLE;
            } else {
                imageVisibility = View.GONE;
            }
            imageView.setVisibility(imageVisibility);
        }
        // mboundView3 follows addressVisibility, while addressText below is shown only when an
        // address value exists.
        if ((dirtyFlags & 0xc2L) != 0L) {
            ViewBindings.setVisible(this.mboundView3, addressVisible);
        }
        if (itemDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.locationNameText, name);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.websiteText, website);
            TextView descriptionView = this.descriptionText;
            int descriptionVisibility;
            if (description != null) {
                descriptionView.setText(description);
                descriptionVisibility = View.VISIBLE;
            } else {
                descriptionVisibility = View.GONE;
            }
            descriptionView.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextView addressView = this.addressText;
            int addressVisibility;
            if (address != null) {
                addressView.setText(address);
                addressVisibility = View.VISIBLE;
            } else {
                addressVisibility = View.GONE;
            }
            addressView.setVisibility(addressVisibility);
        }
        // Subtitle text comes from the item but its visibility comes from the view model, so the
        // two are set under different flags.
        if ((dirtyFlags & 0xc1L) != 0L) {
            ViewBindings.setVisible(this.subtitleText, visible);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            ViewBindings.setVisible(this.widgetCollection, itemVisible);
        }
    }

    /**
     * True while any dirty bit is set, including the initial full-rebind bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * 0x80 is contained in every mask used in executeBindings, so the next pass rewrites every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * The first argument is the slot number passed to updateLiveDataRegistration, so slots 0 to 4
     * map to visibility, address visibility, address, item visibility and image URL; any other
     * slot reports no change.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeViewModelVisibility((LiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelAddressVisibility((LiveData) obj, i2);
        }
        if (i == 2) {
            return onChangeViewModelAddress((LiveData) obj, i2);
        }
        if (i == 3) {
            return onChangeViewModelItemVisibility((LiveData) obj, i2);
        }
        if (i != 4) {
            return false;
        }
        return onChangeViewModelImageUrl((LiveData) obj, i2);
    }

    /**
     * Only change code 0 marks the field dirty; returning true lets the base binding schedule a
     * rebind, while false leaves the bits untouched.
     */
    private boolean onChangeViewModelVisibility(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelAddressVisibility(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelAddress(LiveData<Spanned> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelItemVisibility(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelImageUrl(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Setting bit 0x40 makes every LiveData branch re-read and re-register against the new view
     * model on the next pass.
     */
    @Override
    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Bit 0x20 reaches only the item text branch, leaving the views driven by the view model as
     * they are.
     */
    @Override
    public void setItem(PageItem pageItem) {
        this.item = pageItem;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * mapBindings walks the inflated tree into an array of 13 views, using the VIEW_IDS entries to
     * place views that have no expression.
     */
    public LocationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, null, VIEW_IDS));
    }

    private LocationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // 5 is the number of LiveData observer slots, matching registrations 0 to 4 in
        // executeBindings.
        super(bindingComponent, view, 5, (AppBarLayout) views[9], (CoordinatorLayout) views[0], (ImageView) views[12], (ShapeableImageView) views[5], (NestedScrollView) views[11], (CustomBackButtonToolbar) views[10], (MaterialTextView) views[4], (MaterialTextView) views[7], (MaterialTextView) views[6], (MaterialTextView) views[1], (MaterialTextView) views[2], (WidgetCollectionView) views[8]);
        // Starting with all bits set and then calling invalidateAll, which replaces them with
        // 0x80, guarantees a full first pass.
        this.mDirtyFlags = -1L;
        // Clears the layout tags that were used to find the bound views during mapping.
        this.rootCoordinator.setTag(null);
        this.imageView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) views[3];
        this.mboundView3 = linearLayout;
        linearLayout.setTag(null);
        this.locationNameText.setTag(null);
        this.addressText.setTag(null);
        this.subtitleText.setTag(null);
        this.websiteText.setTag(null);
        this.descriptionText.setTag(null);
        this.widgetCollection.setTag(null);
        // Storing the binding in the root view's tag lets it be looked up again from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
