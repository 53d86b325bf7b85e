package app.feature

/**
 * A feature the app can show, bound in the container as a provider under its feature key
 * (FragmentUtils.bindFeature).
 */
interface Feature
