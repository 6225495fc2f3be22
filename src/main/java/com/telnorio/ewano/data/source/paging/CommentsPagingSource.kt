/*
 * Pages club comments for one polling id and one product id, moving an offset forward by size,
 * which is 10, for each new key. load passes the repository flow to MultiCaseCollector, which must
 * assign result before load returns it, or the lateinit read throws. startIndex is state kept
 * between loads, so the offset depends on the order in which keys arrive, not on the key value
 * alone.
 */
package com.telnorio.ewano.data.source.paging

import androidx.paging.PagingState
import app.paging.loaders.MultiCaseCollector
import com.telnorio.ewano.core.data.repository.club.ClubRepository
import com.telnorio.ewano.core.data.source.entity.club.CommentsEntityItem

class CommentsPagingSource(
    private val clubRepository: ClubRepository,
    private val pollingId: String,
    private val productId: String,
    private var startIndex: Int
) : BasePagingSource<Int, CommentsEntityItem>() {

    val TAG: String = CommentsPagingSource::class.java.name
    private val PAGE_INDEX = 1
    var size: Int = 10
    private var lastAdvancedKey: Int? = null
    lateinit var result: LoadResult<Int, CommentsEntityItem>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentsEntityItem> {
        val pagePosition = params.key ?: PAGE_INDEX

        params.key?.let {
            // A repeated key above 1 (a retry) leaves the offset where it is.
            if (it > PAGE_INDEX && it != lastAdvancedKey) {
                // For example, if startIndex starts at 0, key 2 gives 10 and key 3 gives 20, while
                // a null key keeps the current offset.
                startIndex += size
                lastAdvancedKey = it
            }
        }

        val flow = clubRepository.getComments(
            startIndex,
            pollingId,
            productId
        )

        flow.collect(MultiCaseCollector(this, params, pagePosition))
        return result

    }

    /**
     * The refresh key is the nearest page's nextKey minus 1, so a page with no nextKey gives null.
     */
    override fun getRefreshKey(state: PagingState<Int, CommentsEntityItem>): Int? {
        return state.anchorPosition?.let { intValue ->
            state.closestPageToPosition(intValue)
                .let { state.closestPageToPosition(intValue)?.nextKey?.minus(1) }
        }
    }

}
