package emoji

import app.ui.binding.IncludedLayoutBinding
import flatbuffer.MetadataItemTable
import metadata.MetadataTable

/**
 * One emoji of the metadata repo built by [IncludedLayoutBinding]'s metadata constructor (emoji2's
 * EmojiMetadata): [index] is its position in the repo's metadata list, which the repo keeps in host.
 */
class EmojiEntry(private val repo: IncludedLayoutBinding, private val index: Int) {

    /** The metadata item of this emoji, read into a per-thread item table. */
    fun metadataItem(): MetadataItemTable {
        val item = ITEM.get()!!
        (repo.host as MetadataTable).item(item, index)
        return item
    }

    /** Codepoint [index] of this emoji's codepoint sequence. */
    fun getCodepointAt(index: Int): Int = metadataItem().codepoint(index)

    companion object {
        private val ITEM = ThreadLocal.withInitial { MetadataItemTable() }
    }
}
