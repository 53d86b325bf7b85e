package app.di.bindings

/**
 * The [EventDataProcessor] under the name it is bound by (FeatureModule) and resolved for
 * EventRecipe (ActivityBindingFactory); ScheduleItemStore implements it.
 */
interface ScheduleItemSource : RecipeDependency
