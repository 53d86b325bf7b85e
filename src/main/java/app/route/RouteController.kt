package app.route

import navigation.Navigator

/**
 * The route controller the onboarding is handed (OnboardingModule's ContextProvider and
 * ControllerBinder look it up): the app's navigator (navigation.Navigator, bound by TabBarModule)
 * under the name the onboarding knows it by. Routes and alerts go to that navigator.
 */
class RouteController(navigator: Navigator) : Navigator by navigator
