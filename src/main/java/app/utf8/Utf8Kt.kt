/*
 * Hex digit helpers plus a UTF-8 scan. utf16LengthOfCodePoints walks the bytes one code point at a
 * time and adds each one's UTF-16 length. It stops when it reaches codePointIndex, runs out of
 * bytes, or meets a sequence it rejects. The wrapper functions pass their arguments straight
 * through.
 */
package app.utf8

import b9.f_2
import b9.i_2

/**
 * Lowercase only. A digit's position in the array equals its value, so HEX_DIGITS[10] is 'a'.
 */
@JvmField
internal val HEX_DIGITS: CharArray = charArrayOf(
  '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',
)

internal fun hexDigitChars(): CharArray = HEX_DIGITS

/**
 * Accepts both cases, so 'B' and 'b' both give 11; any other char throws IllegalArgumentException.
 */
internal fun hexDigitToInt(c: Char): Int = when (c) {
  in '0'..'9' -> c - '0'
  in 'a'..'f' -> c - 'a' + 10
  in 'A'..'F' -> c - 'A' + 10
  else -> throw IllegalArgumentException("Unexpected hex digit: $c")
}

internal fun utf16LengthOfUtf8Prefix(bs: ByteArray, codePointIndex: Int): Int {
  return utf16LengthOfCodePoints(bs, codePointIndex)
}

internal fun writeBufferSlice(source: i_2, buffer: f_2, offset: Int, byteCount: Int) {
  val data: ByteArray = source.h()
  buffer.write(data, offset, byteCount)
}

internal fun hexCharValue(c: Char): Int = hexDigitToInt(c)

// UTF-16 length of the first codePointIndex code points of UTF-8 bytes;
// -1 when a control character (other than \n and \r) or U+FFFD comes first.
internal fun utf16LengthOfCodePoints(
  bs: ByteArray,
  codePointIndex: Int,
): Int {
  // i is the byte cursor, index counts the code points already passed, and utf16Len sums their
  // UTF-16 lengths.
  var i = 0
  var index = 0
  var utf16Len = 0

  while (i < bs.size) {
    val b0: Byte = bs[i]
    if (b0 >= 0) {
      val codePoint: Int = b0.toInt()
      // The target test comes before validation, so the code point at codePointIndex is never
      // checked; only the ones before it can cause -1.
      if (index++ == codePointIndex) return utf16Len
      if ((codePoint != '\n'.code && codePoint != '\r'.code &&
          ((codePoint in 0x0000..0x001f) || (codePoint in 0x007f..0x009f))) ||
        (codePoint == 0xfffd)
      ) {
        return -1
      }

      utf16Len += if (codePoint < 0x10000) 1 else 2
      i += 1
      // Consumes a run of further ASCII bytes here without going back through the lead-byte
      // dispatch; each one adds one UTF-16 char.
      while (i < bs.size && bs[i] >= 0) {
        val continuation0: Int = bs[i].toInt()
        if (index++ == codePointIndex) return utf16Len
        if ((continuation0 != '\n'.code && continuation0 != '\r'.code &&
            ((continuation0 in 0x0000..0x001f) || (continuation0 in 0x007f..0x009f))) ||
          (continuation0 == 0xfffd)
        ) {
          return -1
        }

        utf16Len += if (continuation0 < 0x10000) 1 else 2
        i += 1
      }
    } else if (b0.toInt() shr 5 == -2) {
      // A truncated sequence at the target position still returns the length so far; anywhere
      // earlier it gives -1.
      if (bs.size <= i + 1) {
        if (index == codePointIndex) return utf16Len
        return -1
      }

      val b1 = bs[i + 1]
      if (b1.toInt() and 0xc0 != 0x80) {
        if (index == codePointIndex) return utf16Len
        return -1
      }

      // Example: C3 A9 as signed bytes are -61 and -87. -61 shl 6 xor -87 is 0xF69, and xor 0xF80
      // gives 0xE9.
      val codePoint = 0xf80 xor (b0.toInt() shl 6) xor b1.toInt()
      // Values below 0x80 are overlong two-byte forms and are rejected like a malformed sequence.
      if (codePoint < 0x80) {
        if (index == codePointIndex) return utf16Len
        return -1
      }

      if (index++ == codePointIndex) return utf16Len
      if ((codePoint != '\n'.code && codePoint != '\r'.code &&
          ((codePoint in 0x0000..0x001f) || (codePoint in 0x007f..0x009f))) ||
        (codePoint == 0xfffd)
      ) {
        return -1
      }

      utf16Len += if (codePoint < 0x10000) 1 else 2
      i += 2
    } else if (b0.toInt() shr 4 == -2) {
      if (bs.size <= i + 2) {
        if (index == codePointIndex) return utf16Len
        return -1
      }

      val b1 = bs[i + 1]
      if (b1.toInt() and 0xc0 != 0x80) {
        if (index == codePointIndex) return utf16Len
        return -1
      }

      val b2 = bs[i + 2]
      if (b2.toInt() and 0xc0 != 0x80) {
        if (index == codePointIndex) return utf16Len
        return -1
      }

      val codePoint = 0xfffe1f80.toInt() xor (b0.toInt() shl 12) xor (b1.toInt() shl 6) xor
        b2.toInt()
      if (codePoint < 0x800) {
        if (index == codePointIndex) return utf16Len
        return -1
      }

      // Surrogate values are not valid code points, so three-byte forms of them are rejected.
      if (codePoint in 0xd800..0xdfff) {
        if (index == codePointIndex) return utf16Len
        return -1
      }

      if (index++ == codePointIndex) return utf16Len
      if ((codePoint != '\n'.code && codePoint != '\r'.code &&
          ((codePoint in 0x0000..0x001f) || (codePoint in 0x007f..0x009f))) ||
        (codePoint == 0xfffd)
      ) {
        return -1
      }

      utf16Len += if (codePoint < 0x10000) 1 else 2
      i += 3
    } else if (b0.toInt() shr 3 == -2) {
      if (bs.size <= i + 3) {
        if (index == codePointIndex) return utf16Len
        return -1
      }

      val b1 = bs[i + 1]
      if (b1.toInt() and 0xc0 != 0x80) {
        if (index == codePointIndex) return utf16Len
        return -1
      }

      val b2 = bs[i + 2]
      if (b2.toInt() and 0xc0 != 0x80) {
        if (index == codePointIndex) return utf16Len
        return -1
      }

      val b3 = bs[i + 3]
      if (b3.toInt() and 0xc0 != 0x80) {
        if (index == codePointIndex) return utf16Len
        return -1
      }

      val codePoint = 0x381f80 xor
        (b0.toInt() shl 18) xor
        (b1.toInt() shl 12) xor
        (b2.toInt() shl 6) xor
        b3.toInt()
      if (codePoint > 0x10ffff) {
        if (index == codePointIndex) return utf16Len
        return -1
      }

      if (codePoint in 0xd800..0xdfff) {
        if (index == codePointIndex) return utf16Len
        return -1
      }

      // Four-byte forms below 0x10000 are overlong. Every accepted four-byte form adds two UTF-16
      // chars below.
      if (codePoint < 0x10000) {
        if (index == codePointIndex) return utf16Len
        return -1
      }

      if (index++ == codePointIndex) return utf16Len
      if ((codePoint != '\n'.code && codePoint != '\r'.code &&
          ((codePoint in 0x0000..0x001f) || (codePoint in 0x007f..0x009f))) ||
        codePoint == 0xfffd
      ) {
        return -1
      }

      utf16Len += if (codePoint < 0x10000) 1 else 2
      i += 4
    } else {
      // Any other lead byte, including a stray continuation byte, is handled like a malformed
      // sequence.
      if (index == codePointIndex) return utf16Len
      return -1
    }
  }

  // Reached when codePointIndex is negative or at or past the number of code points, so the whole
  // input's UTF-16 length comes back.
  return utf16Len
}
