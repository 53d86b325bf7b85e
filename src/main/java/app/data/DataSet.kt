package app.data

/** A set of data; FragmentUtils.wrapSet puts it in a [app.wrapper.DataWrapper]. */
interface DataSet
