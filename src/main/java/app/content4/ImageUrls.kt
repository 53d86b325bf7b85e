package app.content4

import com.allevan.core.images.recipe.ContentImage

/** The images' names (their file names in the image directories), in order, duplicates kept. */
val Collection<ContentImage>.imageUrls: List<String>
    get() = map { it.name }
