package flatbuffer

import androidx.emoji2.text.flatbuffer.Table
import java.nio.ByteBuffer

/**
 * One emoji metadata item table (emoji2's flatbuffer MetadataItem) with the raw field access the
 * metadata repo's index builder reads.
 */
class MetadataItemTable : Table() {

    val position: Int
        get() = bb_pos

    val buffer: ByteBuffer?
        get() = bb

    /** Offset of the field at [vtableOffset] relative to the table, or 0 when the field is absent. */
    fun offsetOf(vtableOffset: Int): Int = __offset(vtableOffset)

    /** Points this table at [position] in [buffer]. */
    fun assign(position: Int, buffer: ByteBuffer): MetadataItemTable {
        __reset(position, buffer)
        return this
    }

    /** Codepoint [index] of the codepoint vector (field 16), 0 when the vector is absent. */
    fun codepoint(index: Int): Int {
        val o = __offset(16)
        return if (o != 0) bb.getInt(__vector(o) + index * 4) else 0
    }
}
