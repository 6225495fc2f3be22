/*
 * Wraps each gift-card call of GiftWebService in a cold Flow of ResponseState, so callers can
 * watch loading, success and failure as one stream. Every method follows the same path: emit
 * Loading, call the web service, pass its result through responseMapper and emit that. Any
 * Exception thrown on the way goes to errorMapper and is emitted as Error. Nothing is requested
 * until a flow is collected, and each collection makes its own request. The repository keeps no
 * state apart from the web service and a log tag.
 */
package com.sky.apps.data.source.repository

import android.util.Log
import com.sky.apps.data.apiDataModel.gift.ApplyGiftCardReq
import com.sky.apps.data.apiDataModel.gift.GiftCardDetailResp
import com.sky.apps.data.apiDataModel.giftCard.GiftCategoryList
import com.sky.apps.data.apiDataModel.giftCard.GiftDataResult
import com.sky.apps.data.apiDataModel.giftCard.GiftItem
import com.sky.apps.data.apiDataModel.giftCard.GiftOrderId
import com.sky.apps.data.apiDataModel.giftCard.GiftProduct
import com.sky.apps.data.apiDataModel.giftCard.GiftsResp
import com.sky.apps.data.apiDataModel.giftCard.OrderDetailsResult
import com.sky.apps.data.apiDataModel.giftCard.OrderSubmitGiftReq
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.remote.webservice.GiftWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GiftRepository(private val giftWebService: GiftWebService) :
    BaseRepository() {
    /**
     * Built from the fully qualified class name, so log lines carry the package as well as the
     * class name.
     */
    private val TAG = GiftRepository::class.java.name
    /**
     * Collectors see Loading first and then either the mapped response or an Error. The request
     * runs in the collector's coroutine context because it is made inside the flow block.
     */
    fun getGiftCategory(): Flow<ResponseState<GiftCategoryList>> = flow {
        try {
            Log.d(TAG, "getGiftCategory: ")
            emit(ResponseState.Loading)
            emit(responseMapper(giftWebService.getGiftCategory()))
        } catch (e: Exception) {
            Log.e(TAG, "getGiftCategory: EXCEPTION ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }

    }

    /**
     * The code is passed to getGiftsList unchanged. An empty or unknown code is not checked here,
     * so the outcome depends on the service's response.
     */
    fun getGiftsList(code: String): Flow<ResponseState<GiftsResp>> = flow {

        try {
            Log.d(TAG, "getGiftsList: ")
            emit(ResponseState.Loading)
            emit(responseMapper(giftWebService.getGiftsList(code)))
        } catch (e: Exception) {
            Log.e(TAG, "getGiftsList: EXCEPTION ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }

    }

    /**
     * The id is passed through without checks. The success value is a java.util.ArrayList of
     * GiftItem rather than a wrapper object.
     */
    fun getGiftItem(id :String): Flow<ResponseState<java.util.ArrayList<GiftItem> >> = flow {
        try {
            Log.d(TAG, "getGiftItem: ")
            emit(ResponseState.Loading)
            emit(responseMapper(giftWebService.getGiftItem(id)))
        } catch (e: Exception) {
            Log.e(TAG, "getGiftItem: EXCEPTION ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }

    }

    fun getGiftProduct(id :String): Flow<ResponseState<java.util.ArrayList<GiftProduct> >> = flow {
        try {
            Log.d(TAG, "getGiftProduct: ")
            emit(ResponseState.Loading)
            emit(responseMapper(giftWebService.getGiftProduct(id)))
        } catch (e: Exception) {
            Log.e(TAG, "getGiftProduct: EXCEPTION ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }

    }

    /**
     * The debug log comes after the emit, and emit suspends until the collector has handled the
     * value, so the log appears only once the result has been consumed. In the catch block the
     * Error is likewise emitted before the error is logged.
     */
    fun getGiftOrder(id : String): Flow<ResponseState<OrderDetailsResult>> = flow {
        try {
            emit(ResponseState.Loading)
            emit(
                responseMapper(
                    giftWebService.getOrderDetails(id)
                )
            )
            Log.d(TAG, "getGiftOrder: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "getGiftOrder: error: " + e)
        }
    }

    /**
     * The request object is sent as given, and the mapped result carries the GiftOrderId type.
     */
    fun submitOrderId(orderSubmitGiftReq: OrderSubmitGiftReq): Flow<ResponseState<GiftOrderId>> = flow {
        try {
            emit(ResponseState.Loading)
            emit(
                responseMapper(
                    giftWebService.submitOrder(orderSubmitGiftReq)
                )
            )
            Log.d(TAG, "submitOrderId: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "submitOrderId: error: " + e)
        }
    }

    fun buyGift(id: String): Flow<ResponseState<GiftDataResult>> = flow {
        try {
            emit(ResponseState.Loading)
            emit(
                responseMapper(
                    giftWebService.buyGift(id)
                )
            )
            Log.d(TAG, "buyGift: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "buyGift: error " + e)
        }
    }

    fun getGiftCardDetail(voucherQrCode: String): Flow<ResponseState<GiftCardDetailResp>> = flow {
        try {
            Log.d(TAG, "getGiftCardDetail: ")
            emit(ResponseState.Loading)
            emit(responseMapper(
                giftWebService.getGiftCardDetail(voucherQrCode)
            ))
        } catch (e: Exception) {
            Log.e(TAG, "getGiftCardDetail: EXCEPTION ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }
    }

    /**
     * The success type is Any, so collectors must cast the payload or ignore it. Both id and the
     * request body are forwarded to the service.
     */
    fun applyGiftSerial(
        id: String,
        applyGiftCardReq: ApplyGiftCardReq,
    ): Flow<ResponseState<Any>> =
        flow {
            try {
                Log.d(TAG, "applyGiftSerial: ")
                emit(ResponseState.Loading)
                emit(responseMapper(
                    giftWebService.applyGiftSerial(id, applyGiftCardReq)
                ))
            } catch (exception: Exception) {
                Log.e(TAG, "applyGiftSerial: EXCEPTION ", exception)
                emit(ResponseState.Error(errorMapper(exception)))
            }
        }
}
