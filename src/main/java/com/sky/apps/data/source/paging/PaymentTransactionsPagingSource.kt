/*
 * Loads wallet payment transactions for Paging 3, reading the pocket filters, filter value and
 * transaction types from static members of WalletTransactionsFragment on every load, so changing
 * them affects later loads of this instance. Before each request, startIndex moves forward by size
 * once for each distinct key above 1, and lastAdvancedKey keeps a retried key from moving it
 * again. That move happens before the call, so startIndex stays advanced if the request then
 * fails. Any error is mapped through errorMapper into LoadResult.Error, and pages are only loaded
 * forward.
 */
package com.sky.apps.data.source.paging

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.data.apiDataModel.wallet.PaymentTransactionsRes
import com.sky.apps.data.source.remote.webservice.WalletWebService
import com.sky.apps.ui.wallet.transactions.main.WalletTransactionsFragment
import unnamed.ChargeUtils
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

class PaymentTransactionsPagingSource(
    private val walletWebService: WalletWebService,
    private val source: String,
    private var startIndex: Int
) : PagingSource<Int, PaymentTransactionsRes>() {

    private val TAG = PaymentTransactionsRes::class.java.simpleName
    private val PAGE_INDEX = 1
    /**
     * Page length used both to move startIndex forward and as the minimum page length that still
     * yields a next key.
     */
    private var size = 20
    /**
     * Holds the last key that moved startIndex forward, so a repeated load of that key reuses the
     * same offset.
     */
    private var lastAdvancedKey: Int? = null

    /**
     * Keeps the same mapping order as in the comments source: HTTP 500 gives a fixed message, and
     * UnknownHostException is tested before its parent IOException.
     */
    fun errorMapper(exception: Exception): LocalException {
        return if (exception is HttpException) {
            Log.e(TAG, "errorMapper: Error Code :  ${exception.code()}")
            if (exception.code() == 500)
                LocalException(
                    500,
                    "کاربر گرامی، تعداد درخواست های شما بیش از حد مجاز است.\nلطفا دقایقی دیگر مراجعه فرمایید.",
                    0
                )
            else
                LocalException(
                    exception.response()!!.raw().code(),
                    AppConfig.getErrorMessage("0")
                )
        } else if (exception is UnknownHostException) {
            Log.e(TAG, "errorMapper: UNKNOWN_HOST_EXCEPTION ")
            LocalException(2)
        } else if (exception is IOException) {
            Log.e(TAG, "errorMapper: IO_EXCEPTION ")
            LocalException(3)
        } else {
            Log.e(TAG, "errorMapper: UNKNOWN_EXCEPTION")
            LocalException(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PaymentTransactionsRes> {
        val pageNumber = params.key ?: PAGE_INDEX
        Log.d(TAG, "load: ")
        try {
            Log.i(TAG, "load: ")
            if (params.key != null) {
                // Example: with startIndex 0, key 3 first sets startIndex to 20 and
                // lastAdvancedKey to 3. A retry of key 3 stays at 20, and keys 1 and null never
                // move it.
                if (params.key!! > 1 && params.key != lastAdvancedKey) {
                    startIndex += size
                    lastAdvancedKey = params.key
                }
            }
            val response = walletWebService.getPaymentTransactions(
                ChargeUtils.resolve(WalletTransactionsFragment.cashPocketFilter),
                ChargeUtils.resolve(WalletTransactionsFragment.cardPocketFilter),
                source,
                WalletTransactionsFragment.filterValue,
                WalletTransactionsFragment.joinTransactionsTypes(),
                startIndex
            )
            // A failed status is raised as an HttpException and mapped to an error result.
            if (!response.isSuccessful) throw HttpException(response)
            val baseResponse = response.body()
            val pagedList =
                (baseResponse?.result?.data as ArrayList<PaymentTransactionsRes>?) ?: arrayListOf()

            Log.i(TAG, "load: list size : " + pagedList.size)

            val nextPage = if (pagedList.isNotEmpty() && pagedList.size >= size)
                // Example: page 1 with loadSize 20 gives next key 3. Loading that key then moves
                // startIndex forward by 20, because the step is always size, whatever the key gap
                // is.
                pageNumber + params.loadSize / 10
            else
                null

            return LoadResult.Page(
                data = pagedList,
                prevKey = null,
                nextKey = nextPage
            )
        } catch (e: Exception) {
            // Also catches failures from the unchecked cast and from resolving the filters, not
            // only network errors.
            e.printStackTrace()
            Log.e(TAG, "load: error :", e)
            return LoadResult.Error(errorMapper(e))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PaymentTransactionsRes>): Int? {
        Log.d(TAG, "getRefreshKey: ")
        // Refresh always restarts from the first page, because prevKey is always null and earlier
        // pages could not be reached from a later key.
        return null
    }
}
