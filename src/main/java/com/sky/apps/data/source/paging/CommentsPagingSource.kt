/*
 * Loads comments for one polling and product id from ClubWebService for Paging 3, turning each
 * page key into a server start index. load derives the offset from startIndex and size, calls
 * getComments, and writes the offset back into startIndex after a successful response, so that
 * field is state carried from one load to the next in this instance. An unsuccessful response and
 * a thrown exception both go through errorMapper and come back as LoadResult.Error. Paging only
 * moves forward, since prevKey and the refresh key are both null.
 */
package com.sky.apps.data.source.paging

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.data.apiDataModel.club.CommentsResponse
import com.sky.apps.data.apiDataModel.club.CommentsResponseItem
import com.sky.apps.data.source.remote.webservice.ClubWebService
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

/**
 * startIndex is a var because load moves it forward as pages load successfully.
 */
class CommentsPagingSource(
    private val clubWebService: ClubWebService,
    private val pollingId : String,
    private val productId : String,
    private var startIndex: Int,
) :
    PagingSource<Int, CommentsResponseItem>() {

    private val TAG = CommentsPagingSource::class.java.name
    private val PAGE_INDEX = 1
    /**
     * Expected page length: a page with fewer items than this ends paging with a null nextKey.
     */
    private var size = 10

    /**
     * UnknownHostException is checked before IOException because it is a subclass of it, so
     * swapping the branches would hide its own code. Any HTTP status other than 500 takes its code
     * from the raw response and the message AppConfig gives for "0".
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

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentsResponseItem> {
        // The initial load has no key and is treated as page 1.
        val pageNumber = params.key ?: PAGE_INDEX
        Log.d(TAG, "PAGINATION: Page Number $pageNumber")
        try {
            // Keys 1 and null use startIndex as passed in. Every later key asks for startIndex plus
            // size, and startIndex only moves once that load succeeds, so the offset depends on how
            // many loads succeeded, not on the key value.
            var offset = startIndex
            if (params.key != null) {
                if (params.key!! > 1) {
                    offset = startIndex + size
                    Log.d(TAG, "PAGINATION: Start Index $offset")
                }
            }
            val response = clubWebService.getComments(
                startIndex = offset,
                pollingId = pollingId,
                productId = productId
            )
            return if (response.isSuccessful) {
                // Saving the offset only here means a failed load, retried with the same key,
                // starts again from the last successful offset.
                startIndex = offset
                Log.d(TAG, "load: Success ${params.loadSize}")
                val baseResponse = response.body()
                // A missing body, result or data gives an empty list, which makes nextKey null and
                // ends paging.
                val pagedList =
                    (baseResponse?.result?.data as CommentsResponse?) ?: arrayListOf()

                val nextPage = if (pagedList.isNotEmpty() && pagedList.size >= size)
                    // The key step comes from loadSize, not from size. For example, page 1 with
                    // loadSize 30 gives next key 4, loadSize 10 gives 2, and a loadSize below 10
                    // adds 0.
                    pageNumber + params.loadSize / 10
                else
                    null

                Log.d(TAG, "PAGINATION: Next Page $nextPage")

                LoadResult.Page(
                    data = pagedList,
                    prevKey = null,
                    nextKey = nextPage
                )
            } else {
                Log.d(TAG, "load: failed")
                // The unsuccessful response is wrapped so that it goes through the same
                // HttpException mapping as thrown errors.
                LoadResult.Error(errorMapper(HttpException(response)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "load: error :", e)
            return LoadResult.Error(errorMapper(e))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CommentsResponseItem>): Int? {
        Log.d(TAG, "getRefreshKey: ")
        // Refresh always restarts from the first page, because prevKey is always null and earlier
        // pages could not be reached from a later key.
        return null
    }
}
