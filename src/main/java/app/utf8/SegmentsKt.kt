package app.utf8

import b9.b0_2

// Index of the segment holding byte position pos.
internal fun b0_2.segmentIndex(pos: Int): Int {
  val index = B().binarySearchInts(pos + 1, 0, C().size)
  // inv() turns a miss's encoded -(insertion point) - 1 back into the insertion point.
  return if (index < 0) index.inv() else index
}

// Binary search in [fromIndex, toIndex); returns -(insertion point) - 1 when absent.
internal fun IntArray.binarySearchInts(elem: Int, fromIndex: Int, toIndex: Int): Int {
  var low: Int = fromIndex
  var high: Int = toIndex - 1
  while (low <= high) {
    // ushr keeps the midpoint correct even if low + high overflows Int.
    val mid = (low + high).ushr(1)
    val midVal: Int = this[mid]
    when {
      midVal < elem -> low = mid + 1
      midVal > elem -> high = mid - 1
      else -> return mid
    }
  }
  return -low - 1
}
