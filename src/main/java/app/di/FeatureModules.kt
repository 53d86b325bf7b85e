package app.di

import app.di.bindings.FeatureModule
import app.features.NavigationFeature
import app.fullscreenmedia.FullScreenMediaModule
import app.links2.LinksModule
import app.modules.AppModule
import app.pelvalia.PelvaliaModule
import app.rootlayout.RootLayoutModule
import app.permissions.PermissionsPlugin
import app.tabbar.TabBarModule
import app.theme.ThemeModule
import maps.MapsModule
import onboarding.OnboardingModule
import renravel.DiFeatureModule
import widget.collection.WidgetCollectionModule

/**
 * The app's modules that KibaApplication registers after GeofenceModule: the top ones only, the
 * others are nested in them (app.modules.AppModule: storage, platform conditions, content
 * (injection.AppModule), core, location, images, screens, notifications, remote state;
 * PelvaliaModule: registration, microsite, Pelvalia features, navigation, view models, attendee,
 * conditions; MapsModule: geo map and maps features). ServicesModule comes with AndroidContextModule; RootLayoutModule binds the root view's holder and recipe.
 */
object FeatureModules {
    val modules: List<ComponentModule> = listOf(
        AppModule(),
        FeatureModule(),
        NavigationFeature(),
        FullScreenMediaModule(),
        LinksModule(),
        PelvaliaModule(),
        PermissionsPlugin(),
        TabBarModule(),
        ThemeModule(),
        MapsModule(),
        OnboardingModule(),
        DiFeatureModule(),
        WidgetCollectionModule(),
        RootLayoutModule(),
    )
}
