/*
 * Declares the Retrofit endpoints for wallet balance, transaction history, receipts, credit
 * activation, registration, contract and terms approval, and withdrawal calculation. Every method
 * is a suspend call that returns Retrofit's Response wrapping a BaseResponse. HTTP error codes
 * therefore come back as an unsuccessful Response rather than as an exception, while network
 * failures are still thrown. Filters travel as string maps, one query parameter per entry, and
 * identifiers are filled into path segments. Calls whose reply carries nothing useful are typed as
 * BaseResponse of Any?.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

import com.telnorio.ewano.core.data.source.entity.account.RegisterCreditRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.ActiveCreditRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.ActiveGiftBalanceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.BankCardsTransactionRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.CalculateAmountRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.CreditRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.LorbeRelRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceId
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletTransactionBalancesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletTransactionDetailsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletTransactionRemoteResponse

interface AccountWalletWebService {
    //wallet balance:
    @GET("account/wallet/v1.3/balance")
    suspend fun getWalletBalance(@QueryMap walletBalanceRequestMap: Map<String, String>): Response<BaseResponse<WalletBalanceRemoteResponse>>

    //Wallet Transactions:
    @GET("account/v1.0/transactions/user")
    suspend fun getWalletTransactions(@QueryMap map: Map<String, String>): Response<BaseResponse<List<WalletTransactionRemoteResponse>>>

    /**
     * Fetches the receipt for one transaction, and Retrofit URL-encodes transactionId into the
     * path segment.
     */
    @GET("account/v1.0/receipt/{transactionId}")
    suspend fun getWalletTransactionBalances(@Path("transactionId") transactionId: String): Response<BaseResponse<WalletTransactionBalancesRemoteResponse>>

    /**
     * Takes the same id as the receipt call but uses a different path and returns the full details
     * model.
     */
    @GET("account/v1.0/transaction/{transactionId}")
    suspend fun getTransactionDetails(@Path("transactionId") transactionId: String): Response<BaseResponse<WalletTransactionDetailsRemoteResponse>>

    //Wallet Other:
    @POST("account/credit/v1.0")
    suspend fun activeCredit(): Response<BaseResponse<ActiveCreditRemoteResponse>>

    /**
     * Lists card-payment transactions from the payment service rather than the account service,
     * with filters taken from the map.
     */
    @GET("payment/v1.1/transactions/user")
    suspend fun getTransferTransactions(@QueryMap map: Map<String, String>): Response<BaseResponse<List<BankCardsTransactionRemoteResponse>>>

    //Other:

    @POST("account/credit/v1.0/user/registration")
    suspend fun registerCredit(@Body registerCreditRemoteRequest: RegisterCreditRemoteRequest): Response<BaseResponse<Any?>>

    @GET("account/credit/v1.0")
    suspend fun getCredit(): Response<BaseResponse<CreditRemoteResponse>>

    /**
     * Sends the wallet balance id as a JSON body to approve a campaign balance.
     */
    @POST("core/v2.0/campaign/scny1403/approve")
    suspend fun activeGiftBalance(@Body walletBalanceId: WalletBalanceId): Response<BaseResponse<ActiveGiftBalanceRemoteResponse>>

    /**
     * The contract id is fixed in the path, so this always fetches the same contract. Its result
     * shares the nullable terms model with getLorbeRel.
     */
    @GET("account/credit/v1.0/contract/10c18037-071c-4b34-b2a2-926c79b7202c")
    suspend fun getCreditContract(): Response<BaseResponse<LorbeRelRemoteResponse?>>

    /**
     * Sends a POST with no body, and the reply payload is left untyped.
     */
    @POST("account/credit/v1.0/contract/verify")
    suspend fun verifyContract(): Response<BaseResponse<Any?>>

    @GET("account/credit/v1.0/terms/d8ff1f84-6624-4491-a488-d0e08a063dbc")
    suspend fun getLorbeRel(): Response<BaseResponse<LorbeRelRemoteResponse?>>

    @POST("account/credit/v1.0/terms/verify")
    suspend fun verifyRules(): Response<BaseResponse<Any?>>

    /**
     * Withdrawal calculation parameters go in the query map, and the result may be null.
     */
    @GET("account/v1.0/withdraw/calculate")
    suspend fun calculateRemainAmount(
        @QueryMap
        map: Map<String, String>
    ): Response<BaseResponse<CalculateAmountRemoteResponse?>>
}
