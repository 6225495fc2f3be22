/*
 * Loads wallet transactions between startTime and endTime for the Paging library and keeps only
 * donation entries tied to the club in ClubSession.clubId. Each load first moves the shared
 * startIndex offset when a new key above 1 arrives. It then calls the web service with that
 * offset, filters the returned items and builds a page. Keys are page numbers starting at 1, while
 * the server offset is tracked separately, so the offset only lines up with the key when loads
 * come in increasing key order. getRefreshKey derives a key from the page nearest the anchor.
 */
package com.sky.apps.data.source.paging

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.sky.apps.data.apiDataModel.wallet.WalletTransactionsRes
import com.sky.apps.data.source.remote.webservice.ClubWebService
import unnamed.ClubSession
import java.util.Locale

private const val PAGE_INDEX = 1

class TransactionPagingSource constructor(
    private val service: ClubWebService, private val startTime: String, private val endTime: String
) : PagingSource<Int, WalletTransactionsRes>() {
    private val TAG = TransactionPagingSource::class.java.simpleName
    /**
     * Offset sent to the service; it advances by size on each load with a new key above 1 (a
     * retry of the same key keeps it), so it depends on load order, not on the key itself.
     */
    private var startIndex = 0
    private var size = 20
    /**
     * Last key that moved startIndex, so a repeated load of that key reuses the same offset.
     */
    private var lastAdvancedKey: Int? = null
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WalletTransactionsRes> {
        Log.d(TAG, "load: ")
        // A null key marks the initial load, which is treated as page 1.
        val currentPosition = params.key ?: PAGE_INDEX
        return try {
            params.key?.let {
                if (it > 1 && it != lastAdvancedKey) {
                    startIndex += size
                    lastAdvancedKey = it
                }
            }
            val response =
                service.getWalletTransactions(startTime, endTime, startIndex = startIndex)
            val filteredList = arrayListOf<WalletTransactionsRes>()
            // A missing body or data list throws here; the exception is caught below and returned
            // as LoadResult.Error.
            val data = response.body()!!.result.data!!
            data.forEach {
                val isMetawALessThanZeroOrDonate =
                    it.orderType!!.uppercase(Locale.getDefault()).toBoolean()
                when (isMetawALessThanZeroOrDonate) {
                    it.isCashBack
                    -> {
                        // only donations to the currently selected club are listed
                        Log.d("ClubUtil", "isClubDonate: ")
                        if (when (ClubSession.clubId) {
                                3 -> it.isEsteghlalDonate
                                4 -> it.isPerspolisDonate
                                5 -> it.isSepahanDonate
                                6 -> it.isTraxtorDonate
                                else -> false
                            }
                        ) filteredList.add(it)
                    }
                    it.isDonate -> {
                        Log.d("ClubUtil", "isClubDonate: ")
                        if (when (ClubSession.clubId) {
                                3 -> it.isEsteghlalDonate
                                4 -> it.isPerspolisDonate
                                5 -> it.isSepahanDonate
                                6 -> it.isTraxtorDonate
                                else -> false
                            }
                        ) filteredList.add(it)
                    }
                }
            }
            // The check counts filtered items, so a full server page of 20 that filters down to
            // fewer ends paging. Otherwise the next key jumps by loadSize / 10: for example, key 1
            // with loadSize 60 gives key 7.
            val placeHolderData: Int? =
                if (filteredList.isNullOrEmpty() || filteredList.size < size) {
                    null
                } else {
                    currentPosition + (params.loadSize / 10)
                }
            Log.i(
                TAG, "load: size : ${data.size}"
            )
            Log.d(TAG, "load: response : ${data.size}")
            Log.d(TAG, "load: position : $currentPosition")
            Log.d(TAG, "load: nextKey :  $placeHolderData")
            LoadResult.Page(
                data = filteredList,
                prevKey = if (currentPosition == PAGE_INDEX) null else currentPosition - 1,
                nextKey = placeHolderData
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.e(TAG, "load: error :", exception)
            LoadResult.Error(exception)
        }
    }

    /**
     * Recovers the anchor page's own key from its neighbours: prevKey 2 gives 3, or, with no
     * prevKey, nextKey 4 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, WalletTransactionsRes>): Int? {
        Log.d(TAG, "getRefreshKey: ")
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(
                    anchorPosition
                )?.nextKey?.minus(1)
        }
    }
}
