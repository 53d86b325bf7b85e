package navigators

/**
 * Navigates between features; bound in the container by renravel.DiFeatureModule, a new
 * [DefaultFeatureNavigator] on each lookup.
 */
interface FeatureNavigator
