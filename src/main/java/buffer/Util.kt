package buffer

import okio.Buffer
import okio.Options
import okio.Segment

val HEX_DIGIT_BYTES = "0123456789abcdef".toByteArray(Charsets.UTF_8)

fun rangeEquals(
  segment: Segment,
  segmentPos: Int,
  bytes: ByteArray,
  bytesLimit: Int,
): Boolean {
  var segment = segment
  var segmentPos = segmentPos
  var segmentLimit = segment.limit
  var data = segment.data

  // Starts at index 1, so the caller must have matched bytes[0] already and guaranteed enough
  // bytes remain.
  for (i in 1 until bytesLimit) {
    if (segmentPos == segmentLimit) {
      segment = segment.next!!
      segmentPos = segment.pos
      segmentLimit = segment.limit
      data = segment.data
    }

    if (data[segmentPos] != bytes[i]) return false
    segmentPos++
  }

  return true
}

/**
 * Reads the UTF-8 line that ends at index [newline] and skips its line break, which is either
 * `\n` or `\r\n`.
 */
fun Buffer.readUtf8Line(newline: Long): String {
  // Guards index 0, where no carriage return can precede the newline.
  if (newline > 0L) {
    val carriageReturn = newline - 1L
    if (this[carriageReturn] == '\r'.code.toByte()) {
      val line = readString(carriageReturn, Charsets.UTF_8)
      skip(2L)
      return line
    }
  }
  val line = readString(newline, Charsets.UTF_8)
  skip(1L)
  return line
}

/**
 * Returns the index of the element in [options] that is a prefix of this byte string, or -1 if no
 * element is a prefix. If the buffer ends before a choice can be made, returns -2 when
 * [selectTruncated] is true.
 *
 * This method does not consume the byte string.
 */
fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean): Int {
  // An empty buffer cannot pick any option.
  val head = head ?: return if (selectTruncated) -2 else -1
  var seg: Segment? = head

  var data = head.data
  var pos = head.pos
  var limit = head.limit

  var triePos = 0

  var prefixIndex = -1

  navigateTrie@ while (true) {
    val trieChar = options.trie[triePos++]
    val possiblePrefixIndex = options.trie[triePos++]
    // Remember the longest option that fully matched so far, returned if a later byte fails.
    if (possiblePrefixIndex != -1) prefixIndex = possiblePrefixIndex

    // Null means the data ended exactly at a trie node.
    if (seg == null) break

    var trieJump: Int
    if (trieChar < 0) {
      // Scan: the next bytes must match a run of trie bytes in order.
      val trieLimitOffset = triePos - trieChar // equal to triePos + trieLimit since trieChar < 0.
      while (true) {
        val byte = data[pos++].toInt() and 0xff
        if (byte != options.trie[triePos++]) return prefixIndex
        val scanOrSelectNextSegment = triePos == trieLimitOffset
        if (pos == limit) {
          seg = seg!!.next!!
          pos = seg.pos
          limit = seg.limit
          data = seg.data
          // Segments form a circular list, so coming back to head means the buffer is exhausted.
          if (seg === head) {
            if (!scanOrSelectNextSegment) break@navigateTrie // Data ran out before the scan finished.
            seg = null // Data ran out just as the scan finished.
          }
        }
        if (scanOrSelectNextSegment) {
          // The whole run matched.
          trieJump = options.trie[triePos]
          break
        }
      }
    } else {
      // Select: the next byte picks one of trieChar choices.
      val selectChoiceJumpLimit = triePos + trieChar
      val byte = data[pos++].toInt() and 0xff
      while (true) {
        if (triePos == selectChoiceJumpLimit) return prefixIndex
        if (byte != options.trie[triePos]) {
          triePos++ // Keep looking.
          continue
        }
        if (pos == limit) {
          seg = seg!!.next!!
          pos = seg.pos
          limit = seg.limit
          data = seg.data
          if (seg === head) seg = null
        }
        trieJump = options.trie[triePos + trieChar]
        break
      }
    }

    // Non-negative jumps are option indexes; negative ones are negated trie offsets of the next
    // node.
    if (trieJump >= 0) return trieJump // Found prefix.
    triePos = -trieJump
  }

  // Reached only when the data ended mid-match.
  return if (selectTruncated) -2 else prefixIndex
}
