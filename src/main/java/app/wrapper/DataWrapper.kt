package app.wrapper

import app.data.DataBlock
import app.data.DataSet

/** Wraps either a [DataBlock] or a [DataSet] ([content] is the one wrapped). */
class DataWrapper private constructor(@JvmField val content: Any) {
    constructor(block: DataBlock) : this(block as Any)
    constructor(set: DataSet) : this(set as Any)
}
