/*
 * Declares the Retrofit endpoints for wallet payments: SIM packages, top-ups, bills, card
 * transfers and cash-out, direct-debit bank links, IPG and QR payments, plus a card edit call.
 * Most operations pair a submit call that starts the operation with a PUT confirm call that takes
 * an id in its path. GET inquiry calls read records back by id. Every call is a suspend function.
 * All but two wrap the body in Response, so an HTTP error status comes back as a value rather than
 * an exception.
 */
package com.sky.apps.data.source.remote.webservice

import com.sky.apps.data.apiDataModel.base.BaseResponse
import com.sky.apps.data.apiDataModel.bills.ConfirmBillRes
import com.sky.apps.data.apiDataModel.bills.InquiryBillRes
import com.sky.apps.data.apiDataModel.bills.SubmitBillReq
import com.sky.apps.data.apiDataModel.bills.SubmitBillRes
import com.sky.apps.data.apiDataModel.cardToCard.CardToCardSubmitReq
import com.sky.apps.data.apiDataModel.cardToCard.CardToCardSubmitRes
import com.sky.apps.data.apiDataModel.connectToBankAccount.PayByDirectDebitReq
import com.sky.apps.data.apiDataModel.connectToBankAccount.RequestToConnectBankAccountReq
import com.sky.apps.data.apiDataModel.connectToBankAccount.RequestToConnectBankAccountRes
import com.sky.apps.data.apiDataModel.qr.ConfirmQrReq
import com.sky.apps.data.apiDataModel.qr.ConfirmQrRes
import com.sky.apps.data.apiDataModel.qr.InquiryQrRes
import com.sky.apps.data.apiDataModel.qr.SubmitQrReq
import com.sky.apps.data.apiDataModel.qr.SubmitQrRes
import com.sky.apps.data.apiDataModel.simPackage.SimPackageRes
import com.sky.apps.data.apiDataModel.simPackage.SubmitCardChargeReq
import com.sky.apps.data.apiDataModel.simPackage.SubmitSimPackageReq
import com.sky.apps.data.apiDataModel.simPackage.TopupBalance
import com.sky.apps.data.apiDataModel.simPackage.TopupRefrence
import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.data.apiDataModel.wallet.CashoutSubmitReq
import com.sky.apps.data.apiDataModel.wallet.CashoutSubmitRes
import com.sky.apps.data.apiDataModel.wallet.IncreaseCreditSubmitReq
import com.sky.apps.data.apiDataModel.wallet.InquiryPaymentRes
import com.sky.apps.data.apiDataModel.wallet.InquiryPaymentTopopAndSimPackageRes
import com.sky.apps.data.apiDataModel.wallet.IpgSubmitReq
import com.sky.apps.data.apiDataModel.wallet.IpgSubmitRes
import com.sky.apps.data.apiDataModel.wallet.PaymentByCardSubmitReq
import com.sky.apps.data.apiDataModel.wallet.PaymentConfirmReq
import com.sky.apps.data.apiDataModel.wallet.PaymentConfirmRes
import com.sky.apps.data.apiDataModel.wallet.PaymentSubmitRes
import com.sky.apps.data.apiDataModel.wallet.PaymentTransactionsRes
import com.sky.apps.data.apiDataModel.wallet.UpdateCard
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentWebService {

    //simpackage apis
    @GET("topup/package/v1.0/operator/{operatorId}")
    suspend fun getPackages(@Header("channel") header: String = "EWANO"
                            ,@Header("clientId") xClientId: String = "YOUR_CLIENT_ID",@Path("operatorId") id: String) : Response<BaseResponse<ArrayList<SimPackageRes>>>

    /**
     * Returns a TopupRefrence. confirmPackage below takes a referenceId in its path and returns
     * TopupBalance, mirroring the recharge pair further down.
     */
    @POST("topup/package/v1.0/wallet")
    suspend fun submitPackage(@Body request: SubmitSimPackageReq): Response<BaseResponse<TopupRefrence>>

    @PUT("topup/package/v1.0/wallet/{referenceId}/confirm")
    suspend fun confirmPackage(@Path("referenceId") id: String): Response<BaseResponse<TopupBalance>>

    /**
     * Uses the same path and query as inquiryTopUp, so both produce the identical request for a
     * given id.
     */
    @GET("topup/transaction/v1.0")
    suspend fun inquiryPackage(@Query("id") id: String): Response<BaseResponse<ArrayList<InquiryPaymentTopopAndSimPackageRes>>>


    //Top up apis
    @POST("topup/recharge/v1.0/wallet")
    suspend fun submitTopUp(@Body request: SubmitCardChargeReq): Response<BaseResponse<TopupRefrence>>

    @PUT("topup/recharge/v1.0/wallet/{referenceId}/confirm")
    suspend fun confirmTopUp(@Path("referenceId") id: String): Response<BaseResponse<TopupBalance>>

    @GET("topup/transaction/v1.0")
    suspend fun inquiryTopUp(@Query("id") id: String): Response<BaseResponse<ArrayList<InquiryPaymentTopopAndSimPackageRes>>>


    //bills apis
    @PUT("payment/bill/v1.0/wallet/{paymentId}/confirm")
    suspend fun confirmBill(@Path("paymentId") billId: String): Response<BaseResponse<ConfirmBillRes>>

    /**
     * Fixes the last segment to bill. For billId 123 this requests payment/bill/v1.0/123/bill, the
     * same URL inquiryBillByIdAndType builds with type "bill".
     */
    @GET("payment/bill/v1.0/{id}/bill")
    suspend fun inquiryBillById(@Path("id") billId: String): Response<BaseResponse<InquiryBillRes>>

    @GET("payment/bill/v1.0/{id}/{type}")
    suspend fun inquiryBillByIdAndType(@Path("id") billId: String, @Path("type") type: String): Response<BaseResponse<InquiryBillRes>>

    @GET("payment/bill/v1.0/inquiry/{paymentId}")
    suspend fun inquiryBillByPaymentId(
            @Path("paymentId") paymentId: String,
    ): Response<BaseResponse<InquiryPaymentRes>>

    @POST("payment/bill/v1.0/wallet/submit")
    suspend fun submitBill(@Body submitBillReq: SubmitBillReq): Response<BaseResponse<SubmitBillRes>>

    /**
     * Posts the same body type to the same path as submitBill, so the two calls send identical
     * requests.
     */
    @POST("payment/bill/v1.0/wallet/submit")
    suspend fun submitManualBill(@Body submitBillReq: SubmitBillReq): Response<BaseResponse<SubmitBillRes>>

    /**
     * Only from and to lack defaults. A caller passing just those gets source WALLET, type BILL,
     * start 0 and size 50, along with the status and billType defaults shown.
     */
    @GET("payment/v1.1/transactions/user")
    suspend fun getLastBills(@Query("from") from: String,
                             @Query("to") to: String,
                             @Query("source") source: String = "WALLET",
                             @Query("status") status: String = "",
                             @Query("type") type: String = "BILL",
                             @Query("billType") fund: String = "",
                             @Query("start") start: Int = 0,
                             @Query("size") size: Int = 50): Response<BaseResponse<ArrayList<PaymentTransactionsRes>>>

    /**
     * Hits the same path as getLastBills but never sends a billType parameter, and defaults size
     * to 10 instead of 50.
     */
    @GET("payment/v1.1/transactions/user")
    suspend fun getLastBillsWithAnyType(@Query("from") from: String,
                                        @Query("to") to: String,
                                        @Query("source") source: String = "WALLET",
                                        @Query("status") status: String = "",
                                        @Query("type") type: String = "BILL",
                                        @Query("start") start: Int = 0,
                                        @Query("size") size: Int = 10): Response<BaseResponse<ArrayList<PaymentTransactionsRes>>>

    //Card to Card
    @PUT("payment/card/v1.0/{paymentId}/confirm")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    suspend fun confirmCardToCard(@Path("paymentId") paymentId: String, @Body request: PaymentConfirmReq): Response<BaseResponse<PaymentConfirmRes>>


    /**
     * Shares payment/card/v1.0/submit with submitCashout and submitPaymentByCard; the three differ
     * only in request and response types. Their confirms all use
     * payment/card/v1.0/{paymentId}/confirm with a PaymentConfirmReq body.
     */
    @POST("payment/card/v1.0/submit")
    suspend fun submitCardToCard(@Body request: CardToCardSubmitReq): Response<BaseResponse<CardToCardSubmitRes>>

    /**
     * Unlike the card-to-card, cash-out and card-payment confirms, this path carries a wallet
     * segment before the id.
     */
    @PUT("payment/card/v1.0/wallet/{paymentId}/confirm")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    suspend fun confirmWalletIncrease(@Path("paymentId") paymentId: String, @Body request: PaymentConfirmReq): Response<BaseResponse<PaymentConfirmRes>>

    @POST("payment/card/v1.0/wallet/submit")
    suspend fun submitWalletIncrease(@Body submitReq: IncreaseCreditSubmitReq): Response<BaseResponse<PaymentSubmitRes>>

    @POST("payment/card/v1.0/submit")
    suspend fun submitCashout(@Body request: CashoutSubmitReq): Response<BaseResponse<CashoutSubmitRes>>

    /**
     * The timeout headers are fixed per method: 60000 on the confirm calls here, 120000 on
     * payFromDirectDebit.
     */
    @PUT("payment/card/v1.0/{paymentId}/confirm")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    suspend fun confirmCashout(@Path("paymentId") paymentId: String, @Body request: PaymentConfirmReq): Response<BaseResponse<PaymentConfirmRes>>

    /**
     * Uses PUT on the same path where requestToConnectBankAccount uses POST. Its timeout headers
     * are 120000, twice the 60000 of the other annotated calls.
     */
    @PUT("payment/vellarel/v1.0")
    @Headers("CONNECT_TIMEOUT:120000", "READ_TIMEOUT:120000", "WRITE_TIMEOUT:120000")
    suspend fun payFromDirectDebit(@Body request: PayByDirectDebitReq): Response<BaseResponse<Any>>


    @POST("payment/card/v1.0/submit")
    suspend fun submitPaymentByCard(@Body submitReq: PaymentByCardSubmitReq): Response<BaseResponse<PaymentSubmitRes>>

    /**
     * Reads a card payment by the same paymentId that the card confirm calls put in their path.
     */
    @GET("payment/card/v1.0/inquiry/{paymentId}")
    suspend fun inquiryPayment(@Path("paymentId") paymentId: String) : Response<BaseResponse<InquiryPaymentRes>>

    @PUT("payment/card/v1.0/{paymentId}/confirm")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    suspend fun confirmPaymentByCard(@Path("paymentId") paymentId: String, @Body request: PaymentConfirmReq): Response<BaseResponse<PaymentConfirmRes>>

    /**
     * Returns BaseResponse directly instead of Response. Retrofit therefore throws HttpException
     * on a non-2xx status rather than handing the status back, and callers need to catch it.
     */
    @DELETE("payment/vellarel/v1.0/{id}")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    suspend fun cancelBankAccountContract(@Path("id") id: String): BaseResponse<Any>

    /**
     * Same unwrapped return type as cancelBankAccountContract, so HTTP errors surface as
     * exceptions here too.
     */
    @POST("payment/vellarel/v1.0")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    suspend fun requestToConnectBankAccount(@Body request: RequestToConnectBankAccountReq): BaseResponse<RequestToConnectBankAccountRes>


    //Pay by ipg
    @POST("payment/ipg/v1.0/submit")
    suspend fun payByIpgSubmit(@Body request: IpgSubmitReq): Response<BaseResponse<IpgSubmitRes>>

    //QR submit, inquiry, confirm
    @POST("payment/qr/v1.0/submit")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    suspend fun submitBarcode(@Body submitReq: SubmitQrReq): Response<BaseResponse<SubmitQrRes>>

    /**
     * Binds its id in the segment after qr/v1.0/, the same position confirmBarcode fills with its
     * id.
     */
    @GET("payment/qr/v1.0/{submitId}/inquiry")
    suspend fun inquiryBarcode(@Path("submitId") submitId: String): Response<BaseResponse<InquiryQrRes>>

    @PUT("payment/qr/v1.0/{id}/confirm")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    suspend fun confirmBarcode(@Path("id") submitId: String, @Body confirmReq: ConfirmQrReq): Response<BaseResponse<ConfirmQrRes>>

    /**
     * Posts an UpdateCard body to payment/card/v1.0, the prefix shared by the card submit and
     * confirm paths, and returns CardsRes.
     */
    @POST("payment/card/v1.0")
    suspend fun editCard(@Body card: UpdateCard): Response<BaseResponse<CardsRes>>

}
