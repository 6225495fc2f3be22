/*
 * Wraps each card web-service call in a cold flow that emits ResponseState.Loading, then the
 * call's response passed through the inherited responseMapper, or, if anything in that sequence
 * throws, an Error built by errorMapper. The methods share only the injected CardWebService and
 * the log tag, so they can be collected in any order. Each new collection repeats the request, and
 * nothing is cached.
 */
package com.sky.apps.data.source.repository

import android.util.Log
import com.sky.apps.data.apiDataModel.cardBalance.CreditCardBalanceRes
import com.sky.apps.data.apiDataModel.wallet.CardRandomKeyRes
import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.data.apiDataModel.wallet.NewCardReq
import com.sky.apps.data.apiDataModel.wallet.UpdateCard
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.remote.webservice.CardWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CardRepository(private val cardWebService: CardWebService) : BaseRepository() {

    val TAG = CardRepository::class.java.simpleName

    /**
     * Nothing is requested until the flow is collected. The success log runs only after emit
     * returns, which means after the collector has handled the mapped list.
     */
    fun getCardsList() = flow<ResponseState<ArrayList<CardsRes>>> {
        try {
            emit(ResponseState.Loading)
            val cardsList = cardWebService.getCardsList()
            emit(responseMapper(cardsList))
            Log.d(TAG, "getCardsList: ")
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure after Loading leaves the collector with Loading followed by Error, and
            // Error is the last value this flow emits.
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "getCardsList: exception caught: $e ")
        }
    }

    fun addCard(newCardReq: NewCardReq) = flow<ResponseState<CardsRes>> {
        try {
            Log.d(TAG, "addCard: ")
            emit(ResponseState.Loading)
            val result = cardWebService.addCard(newCardReq)
            emit(responseMapper(result))
        } catch (e: Exception) {
            Log.e(TAG, "addCard: exception caught: $e ")
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
        }
    }

    /**
     * Because this method is marked suspend, callers must invoke it from a coroutine, yet the
     * delete request itself runs only when the returned flow is collected. The star-projected type
     * gives collectors no typed payload.
     */
    suspend fun deleteCard(cardId: String): Flow<ResponseState<*>> = flow {
        try {
            emit(ResponseState.Loading)
            emit(responseMapper(cardWebService.deleteCard(cardId)))
            Log.d(TAG, "deleteCard: ")

        } catch (e: Exception) {
            // Unlike the other methods, this one does not print the stack trace; only the tagged
            // log records the exception.
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "deleteCard: exception caught: $e ")
        }
    }

    fun editCard(updateCard: UpdateCard): Flow<ResponseState<CardsRes>> = flow {
        try {
            emit(ResponseState.Loading)

            emit(responseMapper(cardWebService.editCard(updateCard)))
            Log.d(TAG, "editCard: ")
        } catch (exp: Exception) {
            exp.printStackTrace()
            emit(ResponseState.Error(errorMapper(exp)))
            Log.e(TAG, "editCard: exception caught: $exp ")
        }

    }

    fun getAesSecurity(id: String) = flow<ResponseState<CardRandomKeyRes>> {
        try {
            emit(ResponseState.Loading)
            val result = cardWebService.getCardAesSecurityKey(id)
            emit(responseMapper(result))
            Log.d(TAG, "getAesSecurity: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "getAesSecurity: exception caught: $e ")
        }
    }

    /**
     * All four values are forwarded unchanged to the web service in the order cvv2,
     * secondPassword, cardId, timestamp; nothing here validates or formats them.
     */
    fun getCardBalance(
        cvv2: String,
        secondPassword: String,
        cardId: String,
        timestamp: Long
    ) = flow<ResponseState<CreditCardBalanceRes>> {
        try {
            emit(ResponseState.Loading)
            val res = cardWebService
                .getCardBalance(cvv2, secondPassword, cardId, timestamp)
            emit(responseMapper(res))
            Log.d(TAG, "getCardBalance: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "getCardBalance: exception caught: $e ")
        }
    }

    /**
     * The request map is passed through as-is, so the caller decides its key names and value
     * types. The Any payload leaves typing of the mapped result to the collector.
     */
    fun getOtpByPan(cardOtpReq: Map<String, Any>) = flow<ResponseState<Any>> {
        try {
            emit(ResponseState.Loading)
            val res = cardWebService.getCreditCardOtpByCardPanWithTarget(cardOtpReq)
            emit(responseMapper(res))
            Log.d(TAG, "getOtpByPan: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "getOtpByPan: exception caught: $e ")
        }
    }


    /**
     * Same sequence as getOtpByPan, except that it calls getCreditCardOtpByCardIdWithTarget
     * instead of getCreditCardOtpByCardPanWithTarget.
     */
    fun getOtpById(cardOtpReq: Map<String, Any>) = flow<ResponseState<Any>> {
        try {
            emit(ResponseState.Loading)
            val res = cardWebService.getCreditCardOtpByCardIdWithTarget(cardOtpReq)
            emit(responseMapper(res))
            Log.d(TAG, "getOtpById: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "getOtpById: exception caught: $e ")
        }
    }


}
