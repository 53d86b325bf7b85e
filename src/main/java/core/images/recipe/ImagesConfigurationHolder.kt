package core.images.recipe

/** The images recipe's holder under the name ImagesRecipe uses; the same class as [ImagesConfigHolder]. */
typealias ImagesConfigurationHolder = ImagesConfigHolder
