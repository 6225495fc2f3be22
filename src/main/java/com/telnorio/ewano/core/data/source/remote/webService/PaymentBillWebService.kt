package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Query as t_2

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

/**
 * Bill inquiry, payment and history endpoints.
 */
interface PaymentBillWebService {
    /**
     * Inquiry with the id as a query, unlike inquiryBillById, which puts it in the path.
     */
    @f_2("payment/bill/v1.0")
    suspend fun inquiryUtilityBillById(
        @t_2("id") id: String
    ): Response<BaseResponse<InquiryBillRemoteResponse>>

    @f_2("payment/bill/v1.0/{id}/bill")
    suspend fun inquiryBillById(
        @s_2("id") id: String
    ): Response<BaseResponse<InquiryBillRemoteResponse>>

    /**
     * Both id and type become path segments, so neither may contain a slash.
     */
    @f_2("payment/bill/v1.0/{id}/{type}")
    suspend fun inquiryBillByIdAndType(
        @s_2("id") id: String,
        @s_2("type") type: String
    ): Response<BaseResponse<InquiryBillRemoteResponse>>

    /**
     * Shares the transactions/user path with violationInquiryBillByIds. Paging uses start plus
     * size (default 20): e.g. start=40 with size=20 asks for the third page if start counts items.
     * subType defaults to an empty string, which is still sent. Only completed, visible wallet
     * bills are requested unless overridden.
     */
    @f_2("payment/v1.1/transactions/user")
    suspend fun getBillsHistory(
        @t_2("from") startDatetime: String,
        @t_2("source") source: String = "WALLET",
        @t_2("status") status: String = "COMPLETED",
        @t_2("type") type: String = "BILL",
        @t_2("subType") subType: String = "",
        @t_2("start") startIndex: Int,
        @t_2("size") size: Int = 20,
        @t_2("visible") visible: Boolean = true,
        @t_2("paymentType") paymentType: String = "BILL",
    ): Response<BaseResponse<List<BillHistoryRemoteResponse>>>

    /**
     * Submit returns the payment id that confirmBill then needs.
     */
    @o_2("payment/bill/v1.0/wallet/submit")
    suspend fun submitBill(
        @a_2 submitBillReq: BillPaymentSubmitRemoteRequest
    ): Response<BaseResponse<BillPaymentSubmitRemoteResponse>>

    /**
     * Second step after submitBill. The body carries the balances used for this confirmation.
     */
    @p_2("payment/bill/v1.0/wallet/{paymentId}/confirm")
    suspend fun confirmBill(
        @s_2("paymentId") paymentId: String,
        @a_2 paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Response<BaseResponse<BillPaymentConfirmRemoteResponse>>

    /**
     * Updates only the description of a transaction.
     */
    @p_2("payment/v1.0/transaction/{id}/description")
    suspend fun editBill(
        @s_2("id") id: String,
        @a_2 editBillRemoteRequest: EditBillRemoteRequest
    ): Response<BaseResponse<Any>>

    /**
     * Same path as getBillsHistory, but filtered by an ids query with multi=true.
     */
    @f_2("payment/v1.1/transactions/user")
    suspend fun violationInquiryBillByIds(
        @t_2("ids") paymentId: String,
        @t_2("paymentType") paymentType: String = "BILL",
        @t_2("multi") multi: Boolean = true
    ): Response<BaseResponse<ArrayList<ViolationInquiryRemoteResponse>>>
}
