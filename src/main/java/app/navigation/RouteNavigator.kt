package app.navigation

/** The app's navigator (bound as navigation.Navigator), under the name the schedule list uses. */
typealias RouteNavigator = navigation.Navigator
