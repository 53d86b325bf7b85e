/*
 * Handles taps on three widget kinds with one listener class. Each constructor stores the tracking
 * event, the widget's layout and parameters, the origin fragment and a kind code. onClick switches
 * on kind, casts the two object fields back to the types that constructor stored, checks they are
 * non-null, reports the event if present, and asks the layout to redirect to the parameters' onTap
 * route from the origin fragment.
 */
package app.widget;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.maps2.AppContainer;
import app.ui.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.widgets.ui.buttonwidget.ButtonWidgetLayout;
import com.allevan.lorroren.widgets.ui.buttonwidget.ButtonWidgetParameters;
import com.allevan.lorroren.widgets.ui.fullwidthwidget.FullWidthImageWidgetLayout;
import com.allevan.lorroren.widgets.ui.imagewidget.ImageWidgetLayout;
import com.allevan.lorroren.widgets.ui.imagewidget.ImageWidgetParameters;
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout;

import tracking.TrackingEvent;

/**
 * On-click listener shared by the button, full-width image and image widgets: tracks the event, if any,
 * then follows the tapped route. {@code kind} selects which widget the listener belongs to.
 */
public final class WidgetClickListener implements View.OnClickListener {
    public final TrackingEvent event;
    public final Object widget, data; // layout and parameters, in an order that depends on kind
    public final Fragment origin;
    /**
     * 0 is the button widget, 1 the full-width image widget, 2 the image widget; only the
     * constructors set it.
     */
    public final int kind;
    
    /**
     * The button constructor stores the layout in widget and the parameters in data.
     */
    public WidgetClickListener(TrackingEvent event, ButtonWidgetLayout layout, ButtonWidgetParameters parameters, Fragment origin) {
        this.event = event;
        this.widget = layout;
        this.data = parameters;
        this.origin = origin;
        this.kind = 0;
    }
    
    /**
     * Here the order is reversed: parameters go to widget and the layout to data, which case 1
     * relies on when casting.
     */
    public WidgetClickListener(TrackingEvent event, FullWidthImageWidgetLayout.FullWidthImageWidgetParameters parameters, FullWidthImageWidgetLayout layout, Fragment origin) {
        this.event = event;
        this.widget = parameters;
        this.data = layout;
        this.origin = origin;
        this.kind = 1;
    }
    /**
     * Same field order as the full-width constructor: parameters in widget, layout in data.
     */
    public WidgetClickListener(TrackingEvent event, ImageWidgetParameters parameters, ImageWidgetLayout layout, Fragment origin) {
        this.event = event;
        this.widget = parameters;
        this.data = layout;
        this.origin = origin;
        this.kind = 2;
    }
    
    @Override
    public void onClick(View view) {
        // Each case must cast widget and data in the order its constructor stored them, or a
        // ClassCastException is thrown.
        switch (kind) {
            case 0: {
                TrackingEvent event = this.event;
                RedirectingWidgetLayout layout = (ButtonWidgetLayout) this.widget;
                ButtonWidgetParameters parameters = (ButtonWidgetParameters) this.data;
                Fragment origin = this.origin;
                
                ButtonWidgetLayout.Companion companion = ButtonWidgetLayout.Companion;
                // These checks fail before anything is tracked or navigated if a captured value is
                // null.
                Intrinsics.checkNotNullParameter(layout, "this$0");
                Intrinsics.checkNotNullParameter(parameters, "$buttonWidgetParams");
                Intrinsics.checkNotNullParameter(origin, "$origin");
                
                // A null event only skips tracking; the redirect below still runs.
                if (event != null) {
                    FragmentUtils.registerNotifier(AppContainer.getContainer(), event);
                }
                
                // The button's onTap is passed on without a null check, unlike the two image
                // cases.
                layout.redirectTo(parameters.onTap, origin);
                break;
            }
            case 1: {
                TrackingEvent event = this.event;
                FullWidthImageWidgetLayout.FullWidthImageWidgetParameters parameters = (FullWidthImageWidgetLayout.FullWidthImageWidgetParameters) this.widget;
                // The layout is held as a RedirectingWidgetLayout, so redirectTo is called through
                // that type.
                RedirectingWidgetLayout layout = (FullWidthImageWidgetLayout) this.data;
                Fragment origin = this.origin;
                
                FullWidthImageWidgetLayout.Companion companion = FullWidthImageWidgetLayout.Companion;
                Intrinsics.checkNotNullParameter(parameters, "$imageWidgetParams");
                Intrinsics.checkNotNullParameter(layout, "this$0");
                Intrinsics.checkNotNullParameter(origin, "$origin");
                
                // Tracking is reported before navigation, so it is sent even when the route is
                // null.
                if (event != null) {
                    FragmentUtils.registerNotifier(AppContainer.getContainer(), event);
                }
                Route route = parameters.onTap;
                // With no onTap route, a tap on the full-width image only reports the event.
                if (route != null) {
                    layout.redirectTo(route, origin);
                }
                break;
            }
            case 2: {
                TrackingEvent event = this.event;
                ImageWidgetParameters parameters = (ImageWidgetParameters) this.widget;
                // As in case 1, the layout comes from data and the parameters from widget.
                RedirectingWidgetLayout layout = (ImageWidgetLayout) this.data;
                Fragment origin = this.origin;
                
                ImageWidgetLayout.Companion companion = ImageWidgetLayout.Companion;
                Intrinsics.checkNotNullParameter(parameters, "$imageWidgetParams");
                Intrinsics.checkNotNullParameter(layout, "this$0");
                Intrinsics.checkNotNullParameter(origin, "$origin");
                
                if (event != null) {
                    FragmentUtils.registerNotifier(AppContainer.getContainer(), event);
                }
                Route route = parameters.onTap;
                // A null onTap leaves the tap as tracking only; otherwise the layout redirects
                // from the origin fragment.
                if (route != null) {
                    layout.redirectTo(route, origin);
                }
                break;
            }
        }
    }
}
