/*
 * Declares the credit-account calls for transactions, bill payment, identification, card issuance
 * and wallet-card settings. Most calls take the credit account id as a URL-encoded path segment
 * and wrap their results in BaseResponse; the contract and terms calls return the raw body
 * instead. Several endpoints share a path and differ only by HTTP method or query, so the method
 * annotation is what selects the operation. Each call returns a Response, so HTTP error codes come
 * back as unsuccessful responses rather than as exceptions.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.core.data.source.entity.close_credit.PayCreditBillsRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.CardStyleRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaBillRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaDurationRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaEntranceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileToRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaTransactionsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.CreditIdentifyRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.CreditIssuesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.BelbeRoRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.CreditSimStatusRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.CreditTransactionsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.CreditUuidRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.IdentifyRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.InstallmentSummeryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PayPrileRaBillsResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.StateAndCitiesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.StatusRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.close.PrileRaCycleRemoteResponse
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CreditWebServices {

    /**
     * All four values are sent as query parameters: for example, startIndex 0 and size 20 yield
     * ?from=<startingTime>&to=<endingTime>&start=0&size=20. The time strings pass through
     * unchanged apart from URL encoding.
     */
    @GET("account/credit/v1.0/transactions")
    suspend fun getTransactions(
        @Query("from") startingTime  : String,
        @Query("to")   endingTime    : String,
        @Query("start") startIndex   : Int,
        @Query("size") size          : Int,
    ) : Response<BaseResponse<List<CreditTransactionsRemoteResponse>>>

    /**
     * The order value is fixed in the path string, so this call always requests datestatus
     * ordering; getDebtsStatus reads the same path with billtype ordering.
     */
    @GET("credit/v1.0/account/{craditAccountId}/bill?order=datestatus")
    suspend fun getDebts(
        @Path("craditAccountId") craditAccountId: String,
    ) : Response<BaseResponse<List<DebtEntity>>>

    @GET("credit/v1.0/account/{creditAccountId}/bill?order=billtype")
    suspend fun getDebtsStatus(
        @Path("creditAccountId") creditAccountId : String
    ) : Response<BaseResponse<List<DebtEntity>>>

    @POST("credit/v1.0/account/{creditAccountId}/perform")
    suspend fun payPrileRaBills(
        @Path("creditAccountId") creditAccountId : String,
        @Body creditBillsRequestBody: PayCreditBillsRequestBody
    ) : Response<BaseResponse<PayPrileRaBillsResponse>>

    @POST("credit/v1.0/user/identify")
    suspend fun identifyUser(
        @Body requestBody: IdentifyRequestBody
    ) : Response<BaseResponse<CreditIdentifyRemoteResponse>>

    /**
     * The one-time code goes in the query string of a GET rather than in a body.
     */
    @GET("auth/v1.0/otp/verify/credit")
    suspend fun verifyOtp(
        @Query("code") otpCode : String
    ) : Response<BaseResponse<Any>>

    @GET("account/credit/v1.0/sim/status")
    suspend fun getSimStatus() : Response<BaseResponse<CreditSimStatusRemoteResponse>>

    @POST("account/hampa/v1.0/card/reprint")
    suspend fun cardIssuance() : Response<BaseResponse<StatusRemoteResponse>>

    /**
     * The caller supplies the whole URL: a relative one is resolved against the base URL, and an
     * absolute one replaces it.
     */
    @GET
    suspend fun getStateAndCities(
        @Url url:String
    ): Response<BaseResponse<List<StateAndCitiesRemoteResponse>>>

    /* <--- Close credit cycle ---> */

    @GET("credit/v1.0/account/{id}/summary")
    suspend fun prileRaSummary(
        @Path("id") id : String
    ) : Response<BaseResponse<PrileRaCycleRemoteResponse>>

    @GET("credit/v1.0/account/{creditAccountId}/user/faq")
    suspend fun getFaq(
        @Path("creditAccountId") creditAccountId : String
    ) : Response<BaseResponse<List<PrileToRemoteResponse>>>

    /**
     * Both ids fill separate path segments: for example, account a1 and transaction t9 give
     * .../account/a1/bill/t9/installment/summary.
     */
    @GET("credit/v1.0/account/{creditAccountId}/bill/{transactionId}/installment/summary")
    suspend fun getInstallmentSummary(
        @Path("creditAccountId") creditAccountId: String,
        @Path("transactionId") transactionId : String
    ) : Response<BaseResponse<InstallmentSummeryRemoteResponse>>

    /**
     * Reads the same path as sendSelectedDuration, but without the dom query.
     */
    @GET("credit/v1.0/account/{creditAccountId}/bill/duration")
    suspend fun getDuration(
        @Path("creditAccountId") creditAccountId : String
    ) : Response<BaseResponse<PrileRaDurationRemoteResponse>>

    /**
     * Adds the chosen day as dom, so 15 gives .../bill/duration?dom=15. It is still a GET and has
     * the same response type as getDuration.
     */
    @GET("credit/v1.0/account/{creditAccountId}/bill/duration")
    suspend fun sendSelectedDuration(
        @Path("creditAccountId") creditAccountId : String,
        @Query("dom") selectedDay : Int
    ) : Response<BaseResponse<PrileRaDurationRemoteResponse>>

    /**
     * Unlike getDebts and getDebtsStatus, the ordering here is a query value the caller supplies
     * on the same bill path.
     */
    @GET("credit/v1.0/account/{id}/bill")
    suspend fun prileRaBill(
        @Path("id") id : String,
        @Query ("order") order : String
    ) : Response<BaseResponse<List<PrileRaBillRemoteResponse>>>

    @GET("credit/v1.0/account/{creditAccountId}/entrance")
    suspend fun getPrileRaEntranceStatus(
        @Path("creditAccountId") creditAccountId : String
    ) : Response<BaseResponse<PrileRaEntranceRemoteResponse>>

    /**
     * Each map entry becomes one query parameter; an empty map sends the path with no query
     * string.
     */
    @GET("account/v1.0/transactions/user")
    suspend fun prileRaTransactions(
        @QueryMap map : HashMap<String,String>
    ) : Response<BaseResponse<List<PrileRaTransactionsRemoteResponse>>>

    @GET("credit/v1.0/account/{creditAccountId}/user/contract")
    suspend fun getPrileRaContract(
        @Path("creditAccountId") creditAccountId : String
    ) : Response<ResponseBody>

    @GET("credit/v1.0/account/{creditAccountId}/user/terms")
    suspend fun getPrileRaTerms(
        @Path("creditAccountId") creditAccountId : String
    ) : Response<ResponseBody>

    /**
     * Shares its path with exit; POST here and DELETE there are what select the operation.
     */
    @POST("credit/v1.0/account/{creditAccountId}/user")
    suspend fun activatePrileRaContract(
        @Path("creditAccountId") creditAccountId : String,
    ) : Response<BaseResponse<Any>>

    /**
     * Same endpoint as getPrileRaTerms.
     */
    @GET("credit/v1.0/account/{creditAccountId}/user/terms")
    suspend fun getCreditTerms(
        @Path("creditAccountId") creditAccountId : String,
    ) : Response<ResponseBody>

    /**
     * The path string ends in a trailing space, so it differs from getPrileRaContract.
     */
    @GET("credit/v1.0/account/{creditAccountId}/user/contract " )
    suspend fun getCreditContract(
        @Path("creditAccountId") creditAccountId : String,
    ) : Response<ResponseBody>

    @DELETE("credit/v1.0/account/{creditAccountId}/user")
    suspend fun exit(
        @Path("creditAccountId") creditAccountId : String,
    ) : Response<BaseResponse<Any>>


    /* <-- credit card --> */

    @GET("account/hampa/v1.0/card")
    suspend fun getCardsStyles()
    : Response<BaseResponse<List<CardStyleRemoteResponse>>>

    @GET("account/hampa/v1.0/card/issuance/fee")
    suspend fun getIssuanceCardExpenses()
    : Response<BaseResponse<CreditIssuesRemoteResponse>>

    @POST("account/hampa/v1.0/card/issuance/fee/perform")
    suspend fun issuancePurchase(@Body balances : Map<String, @JvmSuppressWildcards List<String>>)
     : Response<BaseResponse<CreditUuidRemoteResponse>>

    @GET("account/hampa/v1.0/card/reissue/fee")
    suspend fun getReissueCardExpenses()
     : Response<BaseResponse<BelbeRoRemoteResponse>>

    /**
     * Mirrors issuancePurchase on the reissue path, and the same wildcard suppression applies.
     */
    @POST("account/hampa/v1.0/card/reissue/fee/perform")
    suspend fun reissuePurchase(@Body balances : Map<String, @JvmSuppressWildcards List<String>>)
    : Response<BaseResponse<CreditUuidRemoteResponse>>

    /**
     * cancelCredit and exitFromCredit use the same path; DELETE here and PUT there are the only
     * difference.
     */
    @DELETE("account/credit/v1.0/cancel")
    suspend fun cancelCredit()
    : Response<BaseResponse<Any>>

    @PUT("account/credit/v1.0/cancel")
    suspend fun exitFromCredit()
    : Response<BaseResponse<Any>>

    /**
     * The status string becomes the last path segment after URL encoding, and no body is sent.
     */
    @PUT("account/v1.0/walletcard/status/{status}")
    suspend fun changeWalletCardStatus(
        @Path("status")status: String
    ) : Response<BaseResponse<Any>>

    /**
     * Same shape as changeWalletCardStatus, but under the otp subpath.
     */
    @PUT("account/v1.0/walletcard/otp/status/{status}")
    suspend fun activeOrDeActiveDynamicPassword(
        @Path("status") status: String
    ) : Response<BaseResponse<Any>>

    /**
     * A PUT with no body or parameters, so nothing that identifies the card or account is part of
     * this call's arguments.
     */
    @PUT("account/v1.0/walletcard/password/reset")
    suspend fun creditResetPassword(): Response<BaseResponse<Any>>

}
