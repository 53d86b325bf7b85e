package app.data

/** A single block of data; FragmentUtils.wrapBlock puts it in a [app.wrapper.DataWrapper]. */
interface DataBlock
