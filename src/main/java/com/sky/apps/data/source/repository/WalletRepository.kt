/*
 * Wraps the wallet web service as cold Kotlin flows for the layers above. Two methods return
 * Paging streams, and paging sources built around the same web service load their pages. Each
 * other method sends one request per collection. It emits Loading first, then either the response
 * passed through the inherited responseMapper or an Error built by errorMapper. Calls share only
 * the injected web service and the log tag, so they need no set order, and nothing runs until a
 * returned flow is collected.
 */
package com.sky.apps.data.source.repository

import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.sky.apps.data.apiDataModel.more.SimCardCreditRes
import com.sky.apps.data.apiDataModel.wallet.CreateBankCardReq
import com.sky.apps.data.apiDataModel.wallet.CreateBankCardResponse
import com.sky.apps.data.apiDataModel.wallet.InquiryBankCardRes
import com.sky.apps.data.apiDataModel.wallet.PaymentTransactionsRes
import com.sky.apps.data.apiDataModel.wallet.TransactionDescriptionReq
import com.sky.apps.data.apiDataModel.wallet.TransactionDetails
import com.sky.apps.data.apiDataModel.wallet.TransferCreditReq
import com.sky.apps.data.apiDataModel.wallet.WalletCreditRes
import com.sky.apps.data.apiDataModel.wallet.WalletTransactionsRes
import com.sky.apps.data.localDataModel.WalletBalanceRequestModel
import com.sky.apps.data.source.paging.PaymentTransactionsPagingSource
import com.sky.apps.data.source.paging.WalletTransactionPagingSource
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.remote.webservice.WalletWebService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WalletRepository(private val walletWebService: WalletWebService) : BaseRepository() {

    /**
     * Log tag shared by every method, taken from the simple class name.
     */
    private val TAG = WalletRepository::class.java.simpleName
    /**
     * Builds a pager of payment transactions, with page handed to the paging source as its until
     * argument. pageSize sets the page size, and the library's default initial load is three
     * pages, so 60 items for the default of 20.
     */
    fun getPaymentTransactionsWithPagination(
        source: String,
        page: Int,
        pageSize: Int = 20
    ): Flow<PagingData<PaymentTransactionsRes>> {

        // With placeholders off, the list grows only as pages arrive and holds no null slots for
        // unloaded items.
        val config = PagingConfig(
            pageSize = pageSize,     // Number of items per page
            enablePlaceholders = false
        )

        return Pager(
            config = config,
            pagingSourceFactory = {
                Log.d(TAG, "getPaymentTransactionsWithPagination: ")
                PaymentTransactionsPagingSource(
                    webService = walletWebService,
                    source=source,
                    until= page
                )
            }
        ).flow
    }


    /**
     * Same setup as the payment pager, but items come from WalletTransactionPagingSource as
     * WalletTransactionsRes.
     */
    fun getWalletTransactionsWithPagination(
        source: String,
        page: Int,
        pageSize: Int = 20
    ): Flow<PagingData<WalletTransactionsRes>> {

        val config = PagingConfig(
            pageSize = pageSize,     // Number of items per page
            enablePlaceholders = false
        )

        return Pager(
            config = config,
            pagingSourceFactory = {
                Log.d(TAG, "getWalletTransactionsWithPagination: ")
                WalletTransactionPagingSource(
                    webService = walletWebService,
                    source=source,
                    until= page
                )
            }
        ).flow
    }


    /**
     * Declared suspend, yet the body runs only when the returned flow is collected, and each
     * collection sends one request.
     */
    suspend fun applyCreateBankCard(req: CreateBankCardReq): Flow<ResponseState<CreateBankCardResponse>> = flow {

        emit(ResponseState.Loading)
        // The try wraps only the request and its mapping, so the emit of the result stays outside
        // it.
        val result: ResponseState<CreateBankCardResponse> = try {
            responseMapper(
                walletWebService.applyCreateBankCard(req)
            )
        }
        catch (e:CancellationException){
            // Rethrown so that cancelling the collecting coroutine stops the flow rather than
            // being reported as an Error state.
            throw e
        }
        catch (e:Exception){
            e.printStackTrace()
            // Any request or mapping failure is turned into an Error state, so the flow ends
            // normally.
            Log.e(TAG, "applyCreateBankCard: error: "+e, )
            ResponseState.Error(errorMapper(e))
        }
        emit(result)
        Log.d(TAG, "applyCreateBankCard: ")

    }

     /**
      * Emits Loading, then the mapped SIM credit response for mobileNumber. Any exception inside
      * the try is printed, turned into one Error emission and then logged.
      */
     fun getSimCardCredit(mobileNumber: String): Flow<ResponseState<SimCardCreditRes>> = flow {

        try {
            emit(ResponseState.Loading)
            emit(
                responseMapper(
                    walletWebService.getSimCredit(mobileNumber)
                )
            )
            Log.d(TAG, "getSimCardCredit: ")
        }
        catch (e:Exception){
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "getSimCardCredit: error: "+e, )
        }

    }


    /**
     * Logs nothing on success and passes the exception itself to Log.e, so its stack trace goes to
     * the log.
     */
    fun getTransactionDetails(transactionId: String):Flow<ResponseState<TransactionDetails>> = flow {
        try {
            emit(ResponseState.Loading)
            emit(
                responseMapper(
                    walletWebService.getTransactionDetails(transactionId)
                )
            )

        }catch (E: Exception){
            Log.e(TAG, "getTransactionDetails: ",E )
            emit(ResponseState.Error(errorMapper(E)))

        }

    }

     /**
      * With no argument, a freshly built WalletBalanceRequestModel is used, and the web service
      * call receives what its getWalletBalanceMap returns.
      */
     fun getWalletCredit(walletBalanceRequestModel: WalletBalanceRequestModel = WalletBalanceRequestModel()): Flow<ResponseState<WalletCreditRes>> = flow {

        try {
            emit(ResponseState.Loading)
            emit(
                responseMapper(
                    walletWebService.getWalletCredit(walletBalanceRequestModel.getWalletBalanceMap())
                )
            )
            Log.d(TAG, "getWalletCredit: ")
        }
        catch (e:Exception){
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "getWalletCredit: error: "+e, )
        }

    }


     /**
      * Fetches one page of wallet transactions as a single list instead of through Paging.
      * startDatetime and endDatetime go out as from and to, followed by status, type, page and
      * pageSize in that order.
      */
     fun getWalletTransactions(
        startDatetime: String,
        endDatetime: String,
        source: String,
        status: String,
        type: String,
        page: Int,
        pageSize: Int = 20
    ): Flow<ResponseState<ArrayList<WalletTransactionsRes>>> = flow {

        try {
            emit(ResponseState.Loading)
            emit(
                responseMapper(
                    walletWebService.getWalletTransactions2(from = startDatetime, to = endDatetime,status, type, page, pageSize)
                )
            )
            Log.d(TAG, "getWalletTransactions: ")
        }
        catch (e:Exception){
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "getWalletTransactions: error: "+e, )
        }

    }

     /**
      * The result is typed as Any, so collectors get only the state that responseMapper produces,
      * with no typed payload.
      */
     fun saveTransactionDescription(transactionId: String, description: TransactionDescriptionReq): Flow<ResponseState<Any>> = flow {

        try {
            emit(ResponseState.Loading)
            emit(
                responseMapper(
                    walletWebService.saveTransactionDescription(transactionId, description)
                )
            )
            Log.d(TAG, "saveTransactionDescription: ")
        }
        catch (e:Exception){
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "saveTransactionDescription: error: "+e, )
        }

    }

     /**
      * Emits the list of card inquiries the service returns and leaves it to the collector to read
      * that list.
      */
     suspend fun isBankCardCreatedBefore(): Flow<ResponseState<ArrayList<InquiryBankCardRes>>> = flow {

        try {
            emit(ResponseState.Loading)
            emit(
                responseMapper(
                    walletWebService.isBankCardCreatedBefore()
                )
            )
            Log.d(TAG, "isBankCardCreatedBefore: ")
        }
        catch (e:Exception){
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "isBankCardCreatedBefore: error: "+e, )
        }

    }

     /**
      * Sends transferCreditReq for mobileNumber. Failures are printed, mapped by errorMapper and
      * emitted, and the log line is written after the Error emission.
      */
     fun transferCredit(mobileNumber: String, transferCreditReq: TransferCreditReq): Flow<ResponseState<Any>> = flow {

        try {
            emit(ResponseState.Loading)
            emit(
                responseMapper(
                    walletWebService.transferCredit(mobileNumber, transferCreditReq)
                )
            )
            Log.d(TAG, "transferCredit: ")
        }
        catch (e:Exception){
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "transferCredit: error: "+e, )
        }

    }

}
