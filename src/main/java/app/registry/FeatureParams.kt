package app.registry

/** Values handed with a lookup to the binding's factory, in order. */
class FeatureParams(@JvmField vararg val values: Any?)
