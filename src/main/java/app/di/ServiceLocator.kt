/*
 * Answers container lookups from the ModuleRegistry's bindings and takes locales and zone from the
 * device.
 */
package app.di

import android.app.Application
import app.container.Container
import app.container.Resolved
import app.logging.Logger2
import app.registry.FeatureParams
import java.time.ZoneId
import java.util.Locale
import kotlin.reflect.KClass

/** The app's one container: lookups answered from the registry's bindings; the container itself answers for [Container]. */
class ServiceLocator(
    override val logger: Logger2,
    private val registry: ModuleRegistry,
    private val application: Application,
) : Container() {
    /**
     * Resolved holds null when no binding matches. A PROVIDER binding builds a new instance on
     * each call.
     */
    override fun resolve(type: KClass<*>, qualifier: Any?, params: FeatureParams): Resolved =
        Resolved(if (type == Container::class) this else registry.lookup(type, qualifier)?.instance(this, params))

    /**
     * Copies the configuration's LocaleList into a list, keeping its order.
     */
    override val locales: List<Locale>
        get() = application.resources.configuration.locales.let { list -> List(list.size()) { list[it] } }

    override val zoneId: ZoneId
        get() = ZoneId.systemDefault()
}
