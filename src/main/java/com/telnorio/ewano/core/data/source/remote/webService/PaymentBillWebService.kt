/*
 * Declares the Retrofit calls for bill payment: three inquiry variants, paging through bill
 * history, submitting and then confirming a wallet payment, editing a transaction description, and
 * looking up violations by several ids. Every call suspends and returns the raw Response, so HTTP
 * failures arrive as unsuccessful responses rather than exceptions. History and violation lookup
 * share the same transactions path and differ only in their query parameters.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillHistoryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentConfirmRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBillRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.InquiryBillRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.ViolationInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances

import java.util.ArrayList

interface PaymentBillWebService {
    /**
     * Sends the id as a query parameter on the base bill path, unlike inquiryBillById, which puts
     * it in the path. All three inquiry calls decode to InquiryBillRemoteResponse.
     */
    @GET("payment/bill/v1.0")
    suspend fun inquiryUtilityBillById(
        @Query("id") id: String
    ): Response<BaseResponse<InquiryBillRemoteResponse>>

    @GET("payment/bill/v1.0/{id}/bill")
    suspend fun inquiryBillById(
        @Path("id") id: String
    ): Response<BaseResponse<InquiryBillRemoteResponse>>

    /**
     * Both id and type are URL-encoded path segments, so a slash in either one is escaped rather
     * than splitting the path.
     */
    @GET("payment/bill/v1.0/{id}/{type}")
    suspend fun inquiryBillByIdAndType(
        @Path("id") id: String,
        @Path("type") type: String
    ): Response<BaseResponse<InquiryBillRemoteResponse>>

    /**
     * Only startDatetime and startIndex are required; every other filter has a default. A plain
     * call therefore asks for visible, COMPLETED, WALLET-source BILL transactions, 20 at a time.
     * Callers page by changing startIndex while keeping size.
     */
    @GET("payment/v1.1/transactions/user")
    suspend fun getBillsHistory(
        @Query("from") startDatetime: String,
        @Query("source") source: String = "WALLET",
        @Query("status") status: String = "COMPLETED",
        @Query("type") type: String = "BILL",
        @Query("subType") subType: String = "",
        @Query("start") startIndex: Int,
        @Query("size") size: Int = 20,
        @Query("visible") visible: Boolean = true,
        @Query("paymentType") paymentType: String = "BILL",
    ): Response<BaseResponse<List<BillHistoryRemoteResponse>>>

    @POST("payment/bill/v1.0/wallet/submit")
    suspend fun submitBill(
        @Body submitBillReq: BillPaymentSubmitRemoteRequest
    ): Response<BaseResponse<BillPaymentSubmitRemoteResponse>>

    /**
     * Confirms a submitted payment whose id goes into the path, with the body carrying the
     * balances used.
     */
    @PUT("payment/bill/v1.0/wallet/{paymentId}/confirm")
    suspend fun confirmBill(
        @Path("paymentId") paymentId: String,
        @Body paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Response<BaseResponse<BillPaymentConfirmRemoteResponse>>

    /**
     * Targets the general transaction path rather than a bill path, and the result body is
     * untyped.
     */
    @PUT("payment/v1.0/transaction/{id}/description")
    suspend fun editBill(
        @Path("id") id: String,
        @Body editBillRemoteRequest: EditBillRemoteRequest
    ): Response<BaseResponse<Any>>

    /**
     * The Kotlin parameter is named paymentId but goes out as the ids query. multi defaults to
     * true, and the result decodes into an ArrayList of violation entries.
     */
    @GET("payment/v1.1/transactions/user")
    suspend fun violationInquiryBillByIds(
        @Query("ids") paymentId: String,
        @Query("paymentType") paymentType: String = "BILL",
        @Query("multi") multi: Boolean = true
    ): Response<BaseResponse<ArrayList<ViolationInquiryRemoteResponse>>>
}
