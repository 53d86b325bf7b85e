/*
 * Gathers modules and the bindings they register. Initialize stores the given modules, runs each
 * module's register once (nested modules join as they are registered), and then hands every stored
 * module the container. Lookups read the bindings by type and qualifier.
 */
package app.di

import app.container.Container
import app.di.binding.Binding
import app.maps2.AppContainer
import app.registry.ComponentRegistrar
import app.registry.FeatureParams
import binding.BindingKind
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Collects the modules (one per class, see [AssemblyKey]) and their bindings, keyed by type and
 * qualifier.
 */
class ModuleRegistry : ComponentRegistrar {
    private val modules = LinkedHashMap<AssemblyKey, ComponentModule>()
    private val registered = LinkedHashSet<AssemblyKey>()
    private val bindings = ConcurrentHashMap<Pair<KClass<*>, Any>, Binding>()

    fun register(vararg modules: ComponentModule) {
        for (module in modules) this.modules.putIfAbsent(AssemblyKey(module), module)
    }

    /** Runs every module's register, nested ones included, then every module's hook with the container. */
    fun initialize(modules: List<ComponentModule>) {
        register(*modules.toTypedArray())
        // The loop walks a copy because a module's register may add nested modules to the map.
        // RegisterModules runs those right away, and the registered set keeps each from running
        // twice.
        for (module in this.modules.values.toList()) registerModules(module)
        val container = AppContainer.getContainer()
        // This copy is taken after all registrations, so nested modules get the container too.
        for (module in this.modules.values.toList()) module.setResolver(container)
    }

    override fun registerModules(vararg modules: ComponentModule) {
        for (module in modules) {
            val key = AssemblyKey(module)
            this.modules.putIfAbsent(key, module)
            // Since putIfAbsent keeps the first instance of a class, a later instance of the same
            // class is never registered.
            if (registered.add(key)) this.modules.getValue(key).register(this)
        }
    }

    /**
     * A null qualifier is stored as Unit, so null and Unit name the same binding. A later
     * registration under the same key replaces the earlier one.
     */
    override fun registerProvider(type: KClass<*>, kind: BindingKind, qualifier: Any?, factory: Function2<Container, FeatureParams, Any?>): Binding =
        Binding(kind, factory).also { bindings[type to (qualifier ?: Unit)] = it }

    fun lookup(type: KClass<*>, qualifier: Any?): Binding? = bindings[type to (qualifier ?: Unit)]
}
