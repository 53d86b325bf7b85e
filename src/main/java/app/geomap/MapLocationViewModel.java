/*
 * ViewModel that holds the location provider and layout controller and builds two dialog configs
 * once: a rationale panel asking for location access and a settings panel shown after denial. The
 * context is used only during construction and is not kept.
 */
package app.geomap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import app.layout3.LayoutController;
import app.localization.StringResolver;
import app.location2.LocationProvider;
import app.translation.LocalizationHelper;

import com.allevan.tournamentofroses.R;

import permissions.RationalePanelConfig;
import permissions.SettingsPanelConfig;

import kotlin.jvm.internal.Intrinsics;

public class MapLocationViewModel extends ViewModel {
    public final LocationProvider permissionChecker;
    public final LayoutController locationSettings;
    public final RationalePanelConfig locationRequestDialog;
    public final SettingsPanelConfig deniedDialog;
    public MapLocationViewModel(LocationProvider locationProvider, LayoutController layoutController, StringResolver stringResolver, Context context) {
        this.permissionChecker = locationProvider;
        this.locationSettings = layoutController;
        // Formats the title resource with the app label from the package manager, so the rationale
        // names the app.
        String string = context.getResources().getString(R.string.maps__geoMap__location_request__title, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr…ckageManager).toString())");
        // Title and message come from Android resources, while the button text is looked up
        // through the string resolver.
        this.locationRequestDialog = new RationalePanelConfig(string, context.getResources().getString(R.string.maps__geoMap__location_request__message), LocalizationHelper.localize(stringResolver, "common.ok"));
        String localize = LocalizationHelper.localize(stringResolver, "maps.geoMap.location_denied.title");
        String localize2 = LocalizationHelper.localize(stringResolver, "maps.geoMap.location_denied.message");
        String localize3 = LocalizationHelper.localize(stringResolver, "common.settings");
        String localize4 = LocalizationHelper.localize(stringResolver, "common.cancel");
        // Opens the system app-details settings screen when the denied panel's settings action is
        // chosen.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI is "package:" followed by this app's package name, e.g. "a.b" gives
        // "package:a.b", so settings open on this app.
        intent.setData(Uri.parse(Intrinsics.stringPlus("package:", context.getPackageName())));
        this.deniedDialog = new SettingsPanelConfig(localize, localize2, localize3, localize4, intent);
    }
}
