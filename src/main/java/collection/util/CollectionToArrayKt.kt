/*
 * Copies a collection into an array by walking its iterator, allowing for the iterator yielding
 * more or fewer elements than size reports. Both versions start at size, grow when more arrive,
 * and trim or null-mark the end when fewer arrive.
 */
package collection.util

private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

internal fun Collection<*>.toArray(): Array<out Any?> {
  if (isEmpty()) return EMPTY_ARRAY
  val iterator = iterator()
  if (!iterator.hasNext()) return EMPTY_ARRAY
  var result = arrayOfNulls<Any>(size)
  var i = 0
  while (true) {
    result[i++] = iterator.next()
    if (i >= result.size) {
      if (!iterator.hasNext()) return result
      // Grow by about half, capped just below Int.MAX_VALUE
      var newSize = (i * 3 + 1) ushr 1
      if (newSize <= i) {
        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
        newSize = Int.MAX_VALUE - 2
      }
      result = result.copyOf(newSize)
    } else {
      if (!iterator.hasNext()) return result.copyOf(i)
    }
  }
}

internal fun <T> Collection<*>.toArray(array: Array<T?>): Array<T?> {
  if (isEmpty()) {
    if (array.isNotEmpty()) array[0] = null
    return array
  }
  val iterator = iterator()
  if (!iterator.hasNext()) {
    if (array.isNotEmpty()) array[0] = null
    return array
  }
  // The caller's array is reused when it holds at least size elements; otherwise a new array of
  // the same component type is made with length size.
  var result = if (array.size >= size) {
    array
  } else java.lang.reflect.Array.newInstance(
    array.javaClass.componentType, size) as Array<T?>

  var i = 0
  while (true) {
    result[i++] = iterator.next() as T
    if (i >= result.size) {
      if (!iterator.hasNext()) return result
      // Grow by about half, capped just below Int.MAX_VALUE
      var newSize = (i * 3 + 1) ushr 1
      if (newSize <= i) {
        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
        newSize = Int.MAX_VALUE - 2
      }
      result = result.copyOf(newSize)
    } else {
      if (!iterator.hasNext()) {
        // When the caller's array was filled in place, mark the end with null
        if (result === array) array[i] = null
        else result = result.copyOf(i)
        return result
      }
    }
  }
}
