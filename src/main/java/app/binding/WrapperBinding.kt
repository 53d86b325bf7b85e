package app.binding

import app.wrapper.DataWrapper

/** A binding over a [DataWrapper] (FragmentUtils.toBinding). */
class WrapperBinding(@JvmField val wrapper: DataWrapper)
