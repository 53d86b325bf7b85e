package serialization.util

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Returned to every caller of toDescriptorArray with no input, so it must stay empty.
 */
internal val EMPTY = emptyArray<SerialDescriptor>()

/**
 * Returns the element names of this descriptor.
 */
fun SerialDescriptor.elementNames(): Set<String> = when (this) {
    is ElementNamesDescriptor -> elementNames()
    // presized to the element count
    else -> HashSet<String>(elementsCount).apply {
        for (i in 0 until elementsCount)
            add(getElementName(i))
    }
}

/**
 * Null and empty lists both return the shared EMPTY array, so no new zero-length array is
 * allocated per call.
 */
internal fun List<SerialDescriptor>?.toDescriptorArray() = if (this.isNullOrEmpty()) EMPTY else toTypedArray()

/**
 * Returns the classifier of this type as a [KClass]; fails for any other classifier.
 */
@Suppress("UNCHECKED_CAST")
internal fun KType.asKClass(): KClass<Any> =
    (classifier.let { it as? KClass<*> ?: throw IllegalStateException("Only KClass supported as classifier, got $it") }) as KClass<Any>
