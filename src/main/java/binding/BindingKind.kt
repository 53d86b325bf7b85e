package binding

enum class BindingKind {
    /** The factory runs once; every lookup gets that one instance. */
    SINGLETON,

    /** The factory runs on every lookup. */
    PROVIDER,
}
