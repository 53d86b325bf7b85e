/*
 * Holds the views of a web page screen: a ConstraintLayout root, a LinearProgressIndicator, a
 * toolbar with a custom back button and the WebView. The constructor also accepts a
 * MaterialTextView but does not keep it as a field.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;

public final class WebViewBinding implements ViewBinding {
    public final LinearProgressIndicator progressBar;
    public final ConstraintLayout root;
    public final CustomBackButtonToolbar toolbar;
    public final WebView webView;

    public WebViewBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, LinearProgressIndicator linearProgressIndicator, CustomBackButtonToolbar customBackButtonToolbar, WebView webView) {
        this.root = constraintLayout;
        this.progressBar = linearProgressIndicator;
        this.toolbar = customBackButtonToolbar;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
