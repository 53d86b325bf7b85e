/*
 * Holds typed references to the views of the check-in success sheet. inflate builds the layout
 * with no parent and passes the root to bind. bind finds five children by id and gives them, with
 * the root, to the private constructor.
 */
package com.allevan.pelvalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevan.tournamentofroses.R;

/**
 * View binding of res/layout/scan_success_fragment.xml (the sheet shown after an accepted
 * check-in): its container, icon, title, description and OK button.
 */
public final class ScanSuccessFragmentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout container;
    public final ImageView scannerIconIv;
    public final TextView titleTv;
    public final TextView descriptionTv;
    public final Button okButton;

    private ScanSuccessFragmentBinding(FrameLayout rootView, LinearLayout container, ImageView scannerIconIv,
            TextView titleTv, TextView descriptionTv, Button okButton) {
        this.rootView = rootView;
        this.container = container;
        this.scannerIconIv = scannerIconIv;
        this.titleTv = titleTv;
        this.descriptionTv = descriptionTv;
        this.okButton = okButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only this form exists: the root is inflated with no parent and is not attached anywhere.
     */
    public static ScanSuccessFragmentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.scan_success_fragment, null, false));
    }

    /** Fails with the name of the first view the layout lacks. */
    public static ScanSuccessFragmentBinding bind(View rootView) {
        // Indexes 0 to 4 match the constructor arguments below, so reordering ids needs the casts
        // reordered too.
        int[] ids = {R.id.container, R.id.scannerIconIv, R.id.titleTv, R.id.descriptionTv, R.id.okButton};
        View[] views = new View[ids.length];
        // The first id not found ends the lookup, and its resource name goes into the message.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // rootView must be a FrameLayout, and each found view must match its field's type, or a
        // ClassCastException is thrown.
        return new ScanSuccessFragmentBinding((FrameLayout) rootView, (LinearLayout) views[0], (ImageView) views[1],
                (TextView) views[2], (TextView) views[3], (Button) views[4]);
    }
}
