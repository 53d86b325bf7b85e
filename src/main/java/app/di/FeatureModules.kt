package app.di

import app.di.bindings.EventDataModule
import app.features.NavigationFeature
import app.fullscreenmedia.FullScreenMediaModule
import app.links2.LinksModule
import feature.base.RegistrationDataModule
import app.modules.AppModule
import app.route.RouteModule
import app.permissions.PermissionsPlugin
import app.rootlayout.RootLayoutModule
import app.tabbar.TabBarModule
import app.theme.ThemeModule
import maps.MapsModule
import onboarding.OnboardingModule
import renravel.DiFeatureModule
import widget.collection.WidgetCollectionModule

/**
 * The app's modules that KibaApplication registers after GeofenceModule: the top ones only, the
 * others are nested in them (app.modules.AppModule: storage, platform conditions, content
 * (injection.AppModule), core, location, images, screens, notifications, remote state).
 * ServicesModule (the Android context module) is registered before them; RootLayoutModule binds the root view's holder
 * and recipe. TabBarModule binds the tab bar feature (LorroRen.TabBar), its view model and the
 * navigator its routes and error dialogs go through. The other top modules join this list as they come into the build:
 * app.di.bindings.FeatureModule (EventDataModule binds its event data until then),
 * app.pelvalia.PelvaliaModule (RegistrationDataModule binds
 * the registration recipe, its holder and condition until then). RouteModule binds the route
 * controller (the navigator under the onboarding's name).
 */
object FeatureModules {
    val modules: List<ComponentModule> = listOf(
        AppModule(),
        LinksModule(),
        PermissionsPlugin(),
        ThemeModule(),
        DiFeatureModule(),
        RootLayoutModule(),
        TabBarModule(),
        MapsModule(),
        EventDataModule(),
        RegistrationDataModule(),
        WidgetCollectionModule(),
        NavigationFeature(),
        RouteModule(),
        OnboardingModule(),
        FullScreenMediaModule(),
    )
}
