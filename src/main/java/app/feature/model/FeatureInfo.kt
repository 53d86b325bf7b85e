package app.feature.model

import com.allevan.lorroren.navigation.feature.info.FeatureKey

/**
 * The feature key and the identifier that tell an open screen of the feature apart (the
 * feature resolver's RedirectionHash).
 */
data class FeatureInfo(val key: FeatureKey, val identifier: String?)
