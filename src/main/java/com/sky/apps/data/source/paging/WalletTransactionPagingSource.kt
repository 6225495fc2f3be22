/*
 * Pages wallet transactions from WalletWebService using filters read from
 * WalletTransactionsFragment, and turns failures into LocalException codes. The offset starts at
 * the constructor's startIndex and lives in this instance, so it carries over from one load to the
 * next. load advances that offset for each new key above 1, requests that offset, and sets the
 * next key from how many items came back. Failures are passed through errorMapper and returned as
 * an error result. Paging only goes forward, since every page has a null prevKey and refresh
 * returns null.
 */
package com.sky.apps.data.source.paging

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.data.apiDataModel.wallet.WalletTransactionsRes
import com.sky.apps.data.source.remote.webservice.WalletWebService
import com.sky.apps.ui.wallet.transactions.main.WalletTransactionsFragment
import retrofit2.HttpException
import unnamed.ChargeUtils
import java.io.IOException
import java.net.UnknownHostException

class WalletTransactionPagingSource(
    private val walletWebService: WalletWebService,
    private val source: String,
    private var startIndex: Int
) :
    PagingSource<Int, WalletTransactionsRes>() {
    private val TAG = WalletTransactionPagingSource::class.java.simpleName
    private val PAGE_INDEX = 1
    private var size = 20
    /**
     * Key that last advanced startIndex; a retried load with this key keeps the current offset.
     */
    private var lastAdvancedKey: Int? = null
    /**
     * HTTP 500 gets a fixed user message with code 500, and other HTTP errors keep the response
     * status with the generic message for "0". Network failures get code 2 or 3, and anything else
     * gets code 1.
     */
    fun errorMapper(exception: Exception): LocalException {
        if (exception is HttpException) {
            Log.e(TAG, "errorMapper: Error Code :  ${exception.code()}")
            return if (exception.code() == 500) {
                LocalException(
                    500,
                    "کاربر گرامی، تعداد درخواست های شما بیش از حد مجاز است.\nلطفا دقایقی دیگر مراجعه فرمایید.",
                    0
                )
            } else {
                // response()!! relies on the HttpException carrying its response, as the one
                // thrown in load does.
                LocalException(
                    exception.response()!!.raw().code,
                    AppConfig.getErrorMessage("0")
                )
            }
        }
        // UnknownHostException is a subclass of IOException, so it must be tested first or it
        // would get code 3.
        if (exception is UnknownHostException) {
            Log.e(TAG, "errorMapper: UNKNOWN_HOST_EXCEPTION ")
            return LocalException(2)
        }
        if (exception is IOException) {
            Log.e(TAG, "errorMapper: IO_EXCEPTION ")
            return LocalException(3)
        }
        Log.e(TAG, "errorMapper: UNKNOWN_EXCEPTION")
        return LocalException(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WalletTransactionsRes> {
        Log.d(TAG, "load: ")
        val currentPosition = params.key ?: PAGE_INDEX
        return try {
            Log.i(TAG, "load: ")
            params.key?.let {
                // The offset grows by size for each new keyed load above 1, for example from 0 to
                // 20 and then 40; a retry of the same key keeps it.
                if (it > 1 && it != lastAdvancedKey) {
                    startIndex += size
                    lastAdvancedKey = it
                }
            }
            // Filter values are read from WalletTransactionsFragment at call time, so changing
            // them affects only the loads made afterwards.
            val response =
                walletWebService.getWalletTransactions2(
                    ChargeUtils.pocketFilterValue(
                        WalletTransactionsFragment.cashPocketFilter
                    ),
                    ChargeUtils.pocketFilterValue(
                        WalletTransactionsFragment.cardPocketFilter
                    ),
                    WalletTransactionsFragment.filterValue,
                    WalletTransactionsFragment.joinTransactionsTypes(),
                    startIndex
                )
            // A failed status is raised as an HttpException and mapped to an error result.
            if (!response.isSuccessful) throw HttpException(response)
            // A null body, result or data list becomes an empty page, which also ends paging
            // because its next key is null.
            var data: ArrayList<WalletTransactionsRes>? =
                response.body()?.result?.data as ArrayList<WalletTransactionsRes>?
            if (data == null) data = arrayListOf()
            Log.i(
                TAG, "load: list size : ${data.size}"
            )
            // For example, with size 20 and loadSize 20, a full page at key 3 gives next key 5.
            // Any page under 20 items yields null and stops appending.
            val placeHolderData: Int? = if (data.isNullOrEmpty() || data.size < size) {
                null
            } else {
                currentPosition + (params.loadSize / 10)
            }
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = placeHolderData
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.e(TAG, "load: error :", exception)
            // The caller receives the mapped LocalException rather than the raw exception.
            LoadResult.Error(errorMapper(exception))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, WalletTransactionsRes>): Int? {
        Log.d(TAG, "getRefreshKey: ")
        // Refresh always restarts from the first page, because prevKey is always null and earlier
        // pages could not be reached from a later key.
        return null
    }
}
