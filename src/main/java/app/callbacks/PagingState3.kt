/*
 * Keeps a snapshot of the loaded pages, the anchor position, the paging config and the number of
 * leading placeholders, and maps an item index to the page that holds it. Equality, hashing and
 * the string form all use these four values.
 */
package app.callbacks

import androidx.paging.PagingSource
import androidx.paging.PagingConfig

class PagingState3(
    val pages: List<PagingSource.LoadResult.Page<*, *>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
    val leadingPlaceholderCount: Int
) {

    fun findPageForIndex(index: Int): PagingSource.LoadResult.Page<*, *>? {
        // Returns null when no page has data, which includes an empty page list.
        return pages.firstOrNull { it.data.isNotEmpty() }?.let { firstNonEmpty ->
            var remaining = index - leadingPlaceholderCount
            var pageIndex = 0
            // Subtracts each page's size until the offset fits in the current page or the last
            // page is reached. Example: page sizes 3 and 5 with 2 placeholders and index 6 give
            // offset 4, which passes page 0 (last index 2), becomes 1, and resolves to page 1.
            while (pageIndex < pages.lastIndex && remaining > pages[pageIndex].data.lastIndex) {
                remaining -= pages[pageIndex].data.size
                pageIndex++
            }
            // An index inside the leading placeholders gives a negative offset and resolves to the
            // first page with data, not to page 0. An index past the end resolves to the last
            // page.
            if (remaining < 0) {
                firstNonEmpty
            } else {
                pages[pageIndex]
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        var u: Boolean
        if (other is PagingState3) {
            if (pages == other.pages && anchorPosition == other.anchorPosition &&
                config == other.config && leadingPlaceholderCount == other.leadingPlaceholderCount) {
                u = true
            } else {
                u = false
            }
        } else {
            u = false
        }
        return u
    }

    /**
     * Adds the member hashes, counting a null anchor as 0, so states that are equal hash the same.
     */
    override fun hashCode(): Int {
        var pagesHash = pages.hashCode()
        val anchorHash = anchorPosition?.hashCode() ?: 0
        var totalHash = pagesHash + anchorHash
        totalHash += config.hashCode()
        totalHash += leadingPlaceholderCount
        return totalHash
    }

    override fun toString(): String = buildString {
        append("PagingState(pages=")
        append(pages)
        append(", anchorPosition=")
        append(anchorPosition)
        append(", config=")
        append(config)
        append(", leadingPlaceholderCount=")
        val placeholderCount = leadingPlaceholderCount
        append(placeholderCount)
        append(')')
    }
}
