package app.container

import app.locator.ServiceLocator
import app.logging.Logger2
import app.registry.FeatureParams
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.reflect.KClass

/**
 * Resolves a type under a qualifier to what its binding makes. `null` as the qualifier means the
 * unqualified binding ([Unit]).
 */
abstract class Container {
    abstract fun resolve(type: KClass<*>, qualifier: Any?, params: FeatureParams): Resolved

    fun get(type: KClass<*>, qualifier: Any?, params: FeatureParams): Resolved = resolve(type, qualifier, params)

    inline fun <reified T : Any> get(qualifier: Any? = Unit, params: FeatureParams = FeatureParams()): T =
        ServiceLocator.unwrap(resolve(T::class, qualifier, params)) as T

    abstract val logger: Logger2

    /** The app's locales, the current one first. */
    abstract val locales: List<Locale>

    abstract val zoneId: ZoneId

    /** The app's clock, in [zoneId]. */
    open val clock: AppClock get() = AppClock { ZonedDateTime.now(zoneId) }
}

fun interface AppClock {
    fun now(): ZonedDateTime
}

/** What a lookup found: the bound instance, or null when nothing is bound. */
class Resolved(@JvmField val value: Any?) {
    @JvmField val instance: Any? = value
}
