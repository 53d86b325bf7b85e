/*
 * Static view helpers: they load an image within the hosting fragment's lifecycle, set localized
 * text, hide a text view when its text is absent and set visibility from a boolean.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.localization.StringResolver;

import app.maps2.AppContainer;

import app.ui.fragment.FragmentUtils;


import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBindings {
    public static final void loadImage(ImageView imageView, String str) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Fragment androidFragment = FragmentManager.findFragment(imageView);
        if (androidFragment == null) {
            String str3 = "View " + imageView + " does not have a Fragment set";
            IllegalStateException illegalStateException = new IllegalStateException(str3);
            throw illegalStateException;
        }
        // Runs the image task in the fragment's lifecycle scope, so it starts only once the
        // fragment is started and is cancelled when that lifecycle is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(androidFragment);
        ImageLoadTask lambda = new ImageLoadTask(str, imageView, null);
        lifecycleScope.launchWhenStarted(lambda);
    }

    public static final void setLocalizedText(TextView textView, String str2) {
        // Uses the resolver taken from the global app container, not one passed in by the caller.
        textView.setText(FragmentUtils.stringResolver(AppContainer.getContainer()).localizeOrKey(str2));
    }

    public static final void setLocalizedTextOrHide(TextView textView, StringResolver stringResolver2, String str3) {
        Object obj;
        Intrinsics.checkNotNullParameter(stringResolver2, "localizationService");
        // A null string leaves obj null and hides the view (8 is GONE). Otherwise the text is set
        // and the view is made visible (0 is VISIBLE).
        if (str3 == null) {
            obj = null;
        } else {
            textView.setText(stringResolver2.localizeOrKey(str3));
            textView.setVisibility(0);
            Unit st = Unit.INSTANCE;
            obj = st;
        }
        if (obj == null) {
            textView.setVisibility(8);
        }
    }

    public static final void setVisible(View view, boolean z) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view takes no layout space.
        int vis = z ? 0 : 8;
        view.setVisibility(vis);
    }
}
