package app.di.binding

import app.container.Container
import app.registry.FeatureParams
import binding.BindingKind

/** One registered factory. A SINGLETON builds its instance on the first lookup, once across threads. */
class Binding(val kind: BindingKind, private val factory: Function2<Container, FeatureParams, Any?>) {
    @Volatile private var instance: Any? = null

    fun instance(container: Container, params: FeatureParams): Any? {
        if (kind == BindingKind.PROVIDER) return factory.invoke(container, params)
        instance?.let { return it }
        return synchronized(this) { instance ?: factory.invoke(container, params).also { instance = it } }
    }
}
