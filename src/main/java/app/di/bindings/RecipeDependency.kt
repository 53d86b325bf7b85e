package app.di.bindings

/** The [EventDataProcessor] under the name app.event.EventRecipe takes it by. */
interface RecipeDependency : EventDataProcessor
