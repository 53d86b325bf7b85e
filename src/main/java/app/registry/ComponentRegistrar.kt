package app.registry

import app.container.Container
import app.di.ComponentModule
import app.di.binding.Binding
import binding.BindingKind
import kotlin.reflect.KClass

/** What modules register their bindings and nested modules into. */
interface ComponentRegistrar {
    fun registerProvider(type: KClass<*>, kind: BindingKind, qualifier: Any?, factory: Function2<Container, FeatureParams, Any?>): Binding

    fun bind(type: KClass<*>, kind: BindingKind, qualifier: Any?, factory: Function2<Container, FeatureParams, Any?>): Binding =
        registerProvider(type, kind, qualifier, factory)

    /** Adds nested modules: their bindings go into this registrar and their hooks run like the others'. */
    fun registerModules(vararg modules: ComponentModule)
}
