package emoji

import android.util.SparseArray

/**
 * A node of the emoji lookup tree (emoji2's MetadataRepo.Node): children keyed by codepoint, and the
 * emoji whose codepoint sequence ends here.
 */
class EmojiNode(defaultChildrenSize: Int = 1) {

    private val children = SparseArray<EmojiNode>(defaultChildrenSize)

    var data: EmojiEntry? = null
        private set

    fun get(key: Int): EmojiNode? = children.get(key)

    /** Adds [data] under its codepoints [start] to [end] (inclusive), one level per codepoint. */
    fun put(data: EmojiEntry, start: Int, end: Int) {
        var node = get(data.getCodepointAt(start))
        if (node == null) {
            node = EmojiNode()
            children.put(data.getCodepointAt(start), node)
        }
        if (end > start) {
            node.put(data, start + 1, end)
        } else {
            node.data = data
        }
    }
}
