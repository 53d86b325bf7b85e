/*
 * Checks how a ModuleRegistry wires nested modules into the container. Two Root modules are
 * registered, and each one registers its Nested module through registerModules. The registry is
 * then installed in AppContainer through a ServiceLocator before initialize runs. The container
 * that comes out is checked for four things: it is handed to the first Nested module, a SINGLETON
 * binding returns one shared instance, a PROVIDER binding builds a new instance on each call, and
 * an unbound type resolves to a null value.
 */
package app.di

import app.container.Container
import app.logging2.CompositeLogTree
import app.maps2.AppContainer
import app.registry.ComponentRegistrar
import binding.BindingKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModuleRegistryTest {
    /**
     * Keeps the container passed to setResolver so the test can compare it. It registers two
     * StringBuilder bindings: a SINGLETON under the Unit tag and a PROVIDER under the "fresh" tag.
     */
    class Nested : ComponentModule {
        var hooked: Container? = null
        override fun setResolver(container: Container) { hooked = container }
        override fun register(componentRegistrar: ComponentRegistrar) {
            componentRegistrar.registerProvider(StringBuilder::class, BindingKind.SINGLETON, Unit) { _, _ -> StringBuilder() }
            // joinToString uses ", " as its default separator, so FeatureParams("a", "b") builds
            // "a, b".
            componentRegistrar.registerProvider(StringBuilder::class, BindingKind.PROVIDER, "fresh") { _, p -> StringBuilder(p.values.joinToString()) }
        }
    }

    class Root(private val nested: Nested) : ComponentModule {
        override fun setResolver(container: Container) = ComponentModule.ComponentModuleDefaults.setResolver(this, container)
        override fun register(componentRegistrar: ComponentRegistrar) = componentRegistrar.registerModules(nested)
    }

    @Test fun nestedModuleIsRegisteredOnceAndHooked() {
        val nested = Nested()
        val registry = ModuleRegistry()
        registry.register(Root(nested), Root(Nested()))
        // The locator is installed before initialize and before getContainer is read, so the
        // container checked below is the one this registry produced.
        AppContainer.locator = ServiceLocator(CompositeLogTree(), registry, RuntimeEnvironment.getApplication())
        registry.initialize(emptyList())
        val container = AppContainer.getContainer()
        assertSame(container, nested.hooked)

        // The lookup with a null tag and the default lookup must reach the same SINGLETON binding,
        // so both return the same StringBuilder.
        val single: StringBuilder = container.get(null)
        assertSame(single, container.get<StringBuilder>())
        val first: StringBuilder = container.get("fresh", app.registry.FeatureParams("a", "b"))
        assertEquals("a, b", first.toString())
        // The PROVIDER binding runs its factory on every get, so a second "fresh" lookup is a
        // different object.
        assertNotSame(first, container.get<StringBuilder>("fresh"))
        // A type with no binding gives a result whose value is null; it does not throw.
        assertNull(container.resolve(Int::class, Unit, app.registry.FeatureParams()).value)
        assertSame(container, container.get<app.container.Container>())
    }
}
