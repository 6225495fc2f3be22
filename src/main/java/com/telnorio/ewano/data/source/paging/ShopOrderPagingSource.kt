/*
 * Loads shop orders in pages of 20 for the Paging library: load turns the page key into an offset,
 * fetches that slice and collects the flow through ShopOrderLoadCollector, which must assign
 * loadResult before load returns it.
 */
package com.telnorio.ewano.data.source.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.paging.loaders.ShopOrderLoadCollector
import com.telnorio.ewano.core.data.repository.thirdParty.ThirdPartyRepository
import com.telnorio.ewano.core.data.source.entity.thirdParty.ResultShopOrderEntity

class ShopOrderPagingSource(
    private val thirdPartyRepository: ThirdPartyRepository

) : BasePagingSource<Int, ResultShopOrderEntity>() {
    var previousKey: Int? = null
    /**
     * Reading it in load throws unless the collector assigned it during collection.
     */
    lateinit var loadResult: PagingSource.LoadResult<Int, ResultShopOrderEntity>
    private val PAGE_INDEX = 1
    private var startIndex = 0
    val TAG = "ShopOrderPagingSource"
    val size = 20


    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, ResultShopOrderEntity> {
        // A null key marks the first load and counts as page 1.
        val pageIndex = params.key ?: PAGE_INDEX
        val key = params.key
        if (key != null) {
            if (key > 1) {
                // For a key above 1 the offset is taken from the page number. With
                // size 20, page 2 starts at 20 and page 3 starts at 40.
                startIndex = (pageIndex - 1) * size
            }
        }
        val response = thirdPartyRepository.getShopOrders(
            size,
            startIndex
        )
        response.collect(ShopOrderLoadCollector(this, pageIndex, params))
        return loadResult
    }

    override fun getRefreshKey(state: PagingState<Int, ResultShopOrderEntity>): Int? {
        // Steps back one from the nearest page's next key, so nextKey 3 gives refresh key 2; the
        // result is null without an anchor or a next key.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

}
