/*
 * Holds typed references to the check-in screen's views. inflate builds the layout and passes its
 * root to bind. bind looks up nine required children by id, groups the camera views and the
 * permission views into the two nested holders, and hands everything to the private constructor.
 * Callers then reach the views through final fields, so a binding never changes once bind returns.
 */
package com.allevan.pelvalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevan.tournamentofroses.R;
import com.budiyev.android.codescanner.CodeScannerView;

/**
 * View binding of res/layout/elvetix_fragment.xml (the fan check-in screen): the switcher between
 * the camera content and the permission content.
 */
public final class ElvetixFragmentBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout, so that view has to be one.
     */
    public final FrameLayout rootView;
    public final ViewSwitcher contentSwitcher;
    public final CameraViewSwitcher cameraViewSwitcher;
    public final PermissionLayout permissionLayout;

    /** The camera content: the scanner's preview, the scan frame and the error views. */
    public static final class CameraViewSwitcher {
        public final FrameLayout cameraContent;
        public final CodeScannerView scannerView;
        public final View scanFrame;
        public final View errorSquare;
        public final TextView errorTv;

        /**
         * Package-private, so holders are built by code in this package such as bind, never by
         * outside callers.
         */
        CameraViewSwitcher(FrameLayout cameraContent, CodeScannerView scannerView, View scanFrame,
                View errorSquare, TextView errorTv) {
            this.cameraContent = cameraContent;
            this.scannerView = scannerView;
            this.scanFrame = scanFrame;
            this.errorSquare = errorSquare;
            this.errorTv = errorTv;
        }
    }

    /** Shown instead of the camera when the camera permission is not granted. */
    public static final class PermissionLayout {
        public final LinearLayout permissionContent;
        public final TextView titleTv;
        public final TextView descriptionTv;

        PermissionLayout(LinearLayout permissionContent, TextView titleTv, TextView descriptionTv) {
            this.permissionContent = permissionContent;
            this.titleTv = titleTv;
            this.descriptionTv = descriptionTv;
        }
    }

    /**
     * Private: bind is the only way in, and it has already checked that every required view
     * exists.
     */
    private ElvetixFragmentBinding(FrameLayout rootView, ViewSwitcher contentSwitcher,
            CameraViewSwitcher cameraViewSwitcher, PermissionLayout permissionLayout) {
        this.rootView = rootView;
        this.contentSwitcher = contentSwitcher;
        this.cameraViewSwitcher = cameraViewSwitcher;
        this.permissionLayout = permissionLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given any parent's layout params.
     */
    public static ElvetixFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root afterwards, so bind always receives the layout's own
     * root; attachToParent true needs a non-null parent for addView.
     */
    public static ElvetixFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.elvetix_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first view the layout lacks. */
    public static ElvetixFragmentBinding bind(View rootView) {
        // The order of ids fixes the indexes below: 0 is the switcher, 1 to 5 the camera holder, 6
        // to 8 the permission holder; reordering ids means moving the casts with them.
        int[] ids = {R.id.contentSwitcher, R.id.cameraContent, R.id.scannerView, R.id.scanFrame,
                R.id.errorSquare, R.id.errorTv, R.id.permissionContent, R.id.permissionTitleTv,
                R.id.permissionDescriptionTv};
        View[] views = new View[ids.length];
        // Stops at the first missing id: if scanFrame at index 3 is absent, the exception names
        // that id and ids 4 to 8 are never looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // A view whose type differs from its field throws ClassCastException here; scanFrame and
        // errorSquare are kept as plain Views, so any type fits.
        CameraViewSwitcher camera = new CameraViewSwitcher((FrameLayout) views[1],
                (CodeScannerView) views[2], views[3], views[4], (TextView) views[5]);
        PermissionLayout permission = new PermissionLayout((LinearLayout) views[6],
                (TextView) views[7], (TextView) views[8]);
        return new ElvetixFragmentBinding((FrameLayout) rootView, (ViewSwitcher) views[0], camera, permission);
    }
}
