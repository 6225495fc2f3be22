/*
 * Declares the Retrofit endpoints for wallet balance, SIM balance, transaction history, bills,
 * wallet top-up, in-app payment and wallet cards, each as a suspend function. Methods that return
 * Response<BaseResponse<T>> hand the HTTP status to the caller, ready for
 * BaseRepository.responseMapper. Methods that return BaseResponse<T> directly make Retrofit throw
 * HttpException on a non-2xx status, which callers can map with
 * BaseRepository.errorMapper(Exception). Four methods share the path
 * payment/v1.0/transactions/user and differ only in query parameters and their defaults.
 */
package com.sky.apps.data.source.remote.webservice

import com.sky.apps.data.apiDataModel.base.BaseResponse
import com.sky.apps.data.apiDataModel.more.PwaPayRes
import com.sky.apps.data.apiDataModel.more.SimCardCreditRes
import com.sky.apps.data.apiDataModel.wallet.CreateBankCardReq
import com.sky.apps.data.apiDataModel.wallet.CreateBankCardResponse
import com.sky.apps.data.apiDataModel.wallet.IncreaseCreditSubmitReq
import com.sky.apps.data.apiDataModel.wallet.InquiryBankCardRes
import com.sky.apps.data.apiDataModel.wallet.InquiryPaymentRes
import com.sky.apps.data.apiDataModel.wallet.PaymentConfirmReq
import com.sky.apps.data.apiDataModel.wallet.PaymentConfirmRes
import com.sky.apps.data.apiDataModel.wallet.PaymentSubmitRes
import com.sky.apps.data.apiDataModel.wallet.PaymentTransactionsRes
import com.sky.apps.data.apiDataModel.wallet.TransactionDescriptionReq
import com.sky.apps.data.apiDataModel.wallet.TransactionDetails
import com.sky.apps.data.apiDataModel.wallet.TransferCreditReq
import com.sky.apps.data.apiDataModel.wallet.WalletCreditRes
import com.sky.apps.data.apiDataModel.wallet.WalletTransactionRes
import com.sky.apps.data.apiDataModel.wallet.WalletTransactionsRes
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WalletWebService {


    /**
     * Each map entry is sent as its own query parameter, so an empty map sends the request with no
     * filters.
     */
    @GET("account/wallet/v1.1/balance")
    suspend fun getWalletCredit(@QueryMap queryMap: Map<String, String>):Response<BaseResponse<WalletCreditRes>>

    /**
     * The number is placed into the path as one segment, URL-encoded by Retrofit.
     */
    @GET("mci/account/v1.0/balance/{mobileNumber}")
    suspend fun getSimCredit(@Path("mobileNumber") mobileNumber: String): Response<BaseResponse<SimCardCreditRes>>

    /**
     * Retrofit sends each argument as given and omits only null values, so an empty string still
     * goes out as a parameter with no value; size is 20 when the caller leaves it out.
     */
    @GET("payment/v1.1/transactions/user")
    suspend fun getPaymentTransactions(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("source") source: String,
        @Query("status") status: String,
        @Query("orderType") orderType: String,
        @Query("start") start: Int,
        @Query("size") size: Int = 20
    ): Response<BaseResponse<ArrayList<PaymentTransactionsRes>>>

    /**
     * Uses the same path as getLastBills but filters on type rather than orderType.
     */
    @GET("payment/v1.0/transactions/user")
    suspend fun getWalletTransactions(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("source") source: String,
        @Query("status") status: String,
        @Query("type") type: String,
        @Query("start") start: Int,
        @Query("size") size: Int = 20
    ): Response<BaseResponse<ArrayList<WalletTransactionRes>>>

    /**
     * Reads from the account service instead of payment and sends no source filter.
     */
    @GET("account/v1.0/transactions/user")
    suspend fun getWalletTransactions2(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("status") status: String,
        @Query("orderType") orderType: String,
        @Query("start") start: Int,
        @Query("size") size: Int = 20
    ): Response<BaseResponse<ArrayList<WalletTransactionsRes>>>

    /**
     * With only from and to given, this asks for the first 10 WALLET transactions of type BILL;
     * status is sent empty, not left out.
     */
    @GET("payment/v1.0/transactions/user")
    suspend fun getLastBillsWithAnyType(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("source") source: String = "WALLET",
        @Query("status") status: String = "",
        @Query("type") type: String = "BILL",
        @Query("start") start: Int = 0,
        @Query("size") size: Int = 10
    ): BaseResponse<ArrayList<WalletTransactionRes>>

    /**
     * Same defaults as getLastBillsWithAnyType, plus a billType filter and a page size of 50.
     */
    @GET("payment/v1.0/transactions/user")
    suspend fun getLastBills(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("source") source: String = "WALLET",
        @Query("status") status: String = "",
        @Query("type") type: String = "BILL",
        @Query("billType") billType: String = "",
        @Query("start") start: Int = 0,
        @Query("size") size: Int = 50
    ): BaseResponse<ArrayList<WalletTransactionRes>>

    /**
     * The request object is serialized as the PUT body by the configured converter.
     */
    @PUT("payment/v1.0/transaction/{transactionId}/description")
    suspend fun saveTransactionDescription(
        @Path("transactionId") transactionId: String,
        @Body request: TransactionDescriptionReq
    ): Response<BaseResponse<Any>>

    @GET("payment/wallet/v1.0/{paymentId}")
    suspend fun inquiryPayPwa(
        @Path("paymentId") paymentId: String
    ): BaseResponse<InquiryPaymentRes>

    /**
     * Same paymentId path as inquiryPayPwa, with the withdraw action done through PUT.
     */
    @PUT("payment/wallet/v1.0/{paymentId}/withdraw")
    suspend fun payPwa(
        @Path("paymentId") paymentId: String
    ): BaseResponse<PwaPayRes>

    @POST("payment/card/v1.0/wallet/submit")
    suspend fun submitWalletIncrease(
        @Body request: IncreaseCreditSubmitReq
    ): BaseResponse<PaymentSubmitRes>

    /**
     * The three timeout values are sent as ordinary request headers named CONNECT_TIMEOUT,
     * READ_TIMEOUT and WRITE_TIMEOUT, each set to 60000.
     */
    @PUT("payment/card/v1.0/wallet/{paymentId}/confirm")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    suspend fun confirmWalletIncrease(
        @Path("paymentId") paymentId: String,
        @Body request: PaymentConfirmReq
    ): BaseResponse<PaymentConfirmRes>

    @GET("account/v1.0/transaction/{transactionId}")
    suspend fun getTransactionDetails(
        @Path("transactionId") transactionId: String
    ): Response<BaseResponse<TransactionDetails>>

    @PUT("account/wallet/v1.0/transfer/{mobileNumber}/default")
    suspend fun transferCredit(
        @Path("mobileNumber") mobileNumber: String,
        @Body request: TransferCreditReq
    ): Response<BaseResponse<Any>>

    /**
     * Shares its path with applyCreateBankCard: GET reads the list of wallet cards, POST creates
     * one.
     */
    @GET("account/v1.0/walletcard")
    suspend fun isBankCardCreatedBefore(): Response<BaseResponse<ArrayList<InquiryBankCardRes>>>

    @POST("account/v1.0/walletcard")
    suspend fun applyCreateBankCard(
        @Body request: CreateBankCardReq
    ): Response<BaseResponse<CreateBankCardResponse>>
}
