package app.data

/**
 * The data a feature screen is built from, as its decoding-error logs name it ("String decoding
 * of ... went wrong").
 */
class FragmentData {
    companion object {
        override fun toString(): String = "FragmentData"
    }
}
