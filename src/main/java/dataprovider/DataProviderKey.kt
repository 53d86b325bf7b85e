package dataprovider

/**
 * Base class of the keys under which content data is provided (see ContentRecipeKey). It holds
 * nothing itself: equality, hashing and serialization come from the data-class subclasses.
 *
 * The Int that subclasses pass (`DataProviderKey(4)`) is a merged-class selector left over from
 * the shrunk build, not a value of the key; it is accepted and not kept. The no-argument
 * constructor is the one the serialization plugin uses for decoded subclasses.
 */
abstract class DataProviderKey() {
    constructor(@Suppress("UNUSED_PARAMETER") mergedClassSelector: Int) : this()
}
