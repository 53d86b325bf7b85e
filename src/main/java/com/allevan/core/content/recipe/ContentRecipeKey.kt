/*
 * Serializable data-provider key that identifies a recipe by name and version.
 */
package com.allevan.core.content.recipe

import dataprovider.DataProviderKey
import kotlinx.serialization.Serializable

@Serializable
data class ContentRecipeKey(
    val name: String,
    val version: Int,
) : DataProviderKey(4)
