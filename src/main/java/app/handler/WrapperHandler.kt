package app.handler

import app.wrapper.DataWrapper

/** A handler over a [DataWrapper] (FragmentUtils.toHandler). */
class WrapperHandler(@JvmField val wrapper: DataWrapper)
