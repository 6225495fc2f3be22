package metadata

import androidx.emoji2.text.flatbuffer.Table
import flatbuffer.MetadataItemTable
import java.nio.ByteBuffer

/**
 * The emoji metadata list table (emoji2's flatbuffer MetadataList) with the raw field access the
 * metadata repo's index builder reads: vtable offsets, the table position and its buffer.
 */
class MetadataTable : Table() {

    val position: Int
        get() = bb_pos

    val buffer: ByteBuffer?
        get() = bb

    /** Offset of the field at [vtableOffset] relative to the table, or 0 when the field is absent. */
    fun offsetOf(vtableOffset: Int): Int = __offset(vtableOffset)

    /** Points this table at [position] in [buffer]. */
    fun assign(position: Int, buffer: ByteBuffer): MetadataTable {
        __reset(position, buffer)
        return this
    }

    /** Entry [index] of the list vector (field 6), read into [item]; null when the list is absent. */
    fun item(item: MetadataItemTable, index: Int): MetadataItemTable? {
        val o = __offset(6)
        return if (o != 0) item.assign(__indirect(__vector(o) + index * 4), bb) else null
    }
}
