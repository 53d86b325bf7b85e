package app.content.manager

import com.allevan.core.content.manager.Content

/** Failures of the [ContentManager] that name the content they concern. */
sealed class ContentManagerException(message: String, cause: Throwable?) : Exception(message, cause) {
    /** Applying [content] failed with [cause]. */
    class ApplyingError(cause: Throwable, val content: Content) : ContentManagerException("Applying failed for $content", cause)

    /** [content] has no readable content configuration (which recipes it holds). */
    class ConfigurationError(val content: Content, cause: Throwable?) : ContentManagerException("No content configuration for $content", cause)
}

/** Why an opened content could not be processed (see processOpenedContent). */
sealed class ContentProcessingException(message: String) : Exception(message) {
    /** The content is past the Opened state. */
    class AlreadyProcessed : ContentProcessingException("Content is already processed")

    /** The content's archive is not opened yet. */
    class NotOpened : ContentProcessingException("Content is not opened")

    /** No registered recipe is enabled in the content. */
    class NoRecipes : ContentProcessingException("No recipes to process the content with")
}
