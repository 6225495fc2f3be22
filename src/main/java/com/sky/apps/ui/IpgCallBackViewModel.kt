/*
 * Holds the state behind a payment-gateway callback screen. Callers fill in plain fields
 * describing the finished payment. Each request type has a pair of a private MutableLiveData and a
 * read-only LiveData, covering top-up and SIM package inquiries as well as bill, QR and gift
 * results. createReceiptPageData copies the current field values, plus giftOrder when set, into
 * one ReceiptPageData, so fields must be assigned before it is called. The companion's
 * finalInquiryBill runs its work in this instance's viewModelScope, so the work ends when the
 * ViewModel is cleared.
 */
package com.sky.apps.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.bills.ConfirmBillRes
import com.sky.apps.data.apiDataModel.bills.SubmitBillRes
import com.sky.apps.data.apiDataModel.giftCard.GiftDataResult
import com.sky.apps.data.apiDataModel.qr.ConfirmQrRes
import com.sky.apps.data.apiDataModel.qr.InquiryQrRes
import com.sky.apps.data.apiDataModel.qr.SubmitQrRes
import com.sky.apps.data.apiDataModel.simPackage.TopupBalance
import com.sky.apps.data.apiDataModel.simPackage.TopupRefrence
import com.sky.apps.data.apiDataModel.wallet.InquiryPaymentRes
import com.sky.apps.data.apiDataModel.wallet.InquiryPaymentTopopAndSimPackageRes
import com.sky.apps.data.apiDataModel.wallet.WalletIpgModel
import com.sky.apps.data.enam.BillType
import com.sky.apps.data.enam.ReceiptType
import com.sky.apps.data.localDataModel.GiftDetails
import com.sky.apps.data.localDataModel.GiftOrderModel
import com.sky.apps.data.localDataModel.ReceiptPageData
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.ClubRepository
import com.sky.apps.data.source.repository.GiftRepository
import com.sky.apps.data.source.repository.PaymentRepository
import com.sky.apps.data.source.repository.UserRepository
import kotlinx.coroutines.launch
import unnamed.DeviceIdentity
import unnamed.ReceiptStyle

class IpgCallBackViewModel(
    private val paymentRepository: PaymentRepository,
    private val clubRepository: ClubRepository,
    private val userRepository: UserRepository,
    private val giftRepository: GiftRepository,
    private val sharedPref: SharedPref
    ) : ViewModel() {

    private val tag = IpgCallBackViewModel::class.java.simpleName

    companion object {

        /**
         * Takes the ViewModel as an argument rather than being a member, and launches
         * finalInquiryBillCoroutine in that instance's viewModelScope. The call returns at once,
         * and the work is cancelled along with the ViewModel.
         */
        fun finalInquiryBill(inquiryPaymentViewModel: IpgCallBackViewModel, refNumber: String) {
            Log.d(
                inquiryPaymentViewModel.tag,
                "finalInquiryBill:"
            )

            inquiryPaymentViewModel.viewModelScope.launch {

                finalInquiryBillCoroutine(inquiryPaymentViewModel,refNumber)
            }
        }
    }

    /**
     * Null unless a gift purchase set it; createReceiptPageData then falls back to an empty
     * GiftDetails.
     */
    var giftOrder: GiftOrderModel? = null



    /**
     * The receipt type comes from typeKey and price is taken from paymentMethod; for example
     * typeKey "car_bill" with giftOrder null gives ReceiptType.bill and the default GiftDetails().
     */
    fun createReceiptPageData(): ReceiptPageData {
        val receiptType = typeKey.toReceiptType()

        var details: GiftDetails = GiftDetails()
        if (giftOrder != null) {
            // Built only when a gift order exists, passing amount, discount, usage, expiry and
            // country name in that positional order through checkNullVal.
            details = GiftDetails(
                giftOrder?.amount.checkNullVal(),
                giftOrder?.discount.checkNullVal(),
                giftOrder?.usageIn.checkNullVal(),
                giftOrder?.expiryTime.checkNullVal(),
                giftOrder?.countryName.checkNullVal()
            )
        }

        return ReceiptPageData(
            type = receiptType,
            billType = billType,
            trackId = referenceNumber,
            payerName = payerName,
            mobile = mobileNumber,
            paymentToken = ipgToken,
            price = paymentMethod,
            trackingCode = trackingCode,
            description = description,
            deviceId = DeviceIdentity.instance?.deviceId(),
            style = ReceiptStyle.DEFAULT,
            giftDetails = details
        )
    }

    /**
     * Matching is exact and case-sensitive: "Wallet" or an empty string falls to
     * ReceiptType.notFound, while three different bill keys share ReceiptType.bill.
     */
    private fun String.toReceiptType(): ReceiptType {
        when (this) {
            "package" -> {
                return ReceiptType.simPackage
            }

            "wallet" -> {
                return ReceiptType.walletIncrease
            }

            "charge" -> {
                return ReceiptType.cardCharge
            }


            "repeated_bill", "car_bill", "general_bill" -> {
                return ReceiptType.bill
            }

            "gift" -> {
                return ReceiptType.ecommerce
            }

            "qr_bill" -> {
                return ReceiptType.qr
            }

            "donation" -> {
                return ReceiptType.clubDonation
            }

            else -> return ReceiptType.notFound
        }
    }

    /**
     * Becomes the receipt's trackId, while trackingCode is passed on separately under its own
     * name.
     */
    var referenceNumber: String = ""
    var mobileNumber: String = ""

    var ipgToken: String = ""
    /**
     * Starts empty, which maps to ReceiptType.notFound until a caller assigns a known key.
     */
    var typeKey: String = ""
    /**
     * Nullable, unlike most receipt fields, and handed to ReceiptPageData as is, together with
     * description.
     */
    var trackingCode: String? = ""
    var description: String? = ""
    var payerName: String = ""
    var billType: BillType = BillType.other
    var paymentMethod: String = ""

    /**
     * topupRefrence and topupRefrenceRequest are separate streams of the same type, so a value
     * posted to one is never seen by observers of the other. The balance and inquiry pairs work
     * the same way.
     */
    private val mutableTopupRefrence = MutableLiveData<ResponseState<TopupRefrence>>()
    val topupRefrence: LiveData<ResponseState<TopupRefrence>>
        get() = mutableTopupRefrence

    private val mutableTopupBalance = MutableLiveData<ResponseState<TopupBalance>>()
    val topupBalance: LiveData<ResponseState<TopupBalance>>
        get() = mutableTopupBalance

    private val mutableInquiryPaymentTopupAndSimPackage =
        MutableLiveData<ResponseState<ArrayList<InquiryPaymentTopopAndSimPackageRes>>>()
    val inquiryPaymentTopupAndSimPackage: LiveData<ResponseState<ArrayList<InquiryPaymentTopopAndSimPackageRes>>>
        get() = mutableInquiryPaymentTopupAndSimPackage


    /**
     * this LiveData use it for
     * 1- SubmitBill
     */
    private val mutableSubmitBill = MutableLiveData<ResponseState<SubmitBillRes>>()
    val submitBill: LiveData<ResponseState<SubmitBillRes>>
        get() = mutableSubmitBill

    /**
     * this LiveData use it for
     * 1- Confirm Bill
     */
    private val mutableConfirmBill = MutableLiveData<ResponseState<ConfirmBillRes>>()
    val confirmBill: LiveData<ResponseState<ConfirmBillRes>>
        get() = mutableConfirmBill

    /**
     * this LiveData use it for
     * 1- InquiryPament
     */
    private val mutableInquiryPayment = MutableLiveData<ResponseState<InquiryPaymentRes>>()
    val inquiryPayment: LiveData<ResponseState<InquiryPaymentRes>>
        get() = mutableInquiryPayment

    /**
     * this LiveData use it for
     * 1- in topup Requst TopupRefrence
     */
    private val mutableTopupRefrenceRequest = MutableLiveData<ResponseState<TopupRefrence>>()
    val topupRefrenceRequest: LiveData<ResponseState<TopupRefrence>>
        get() = mutableTopupRefrenceRequest

    /**
     * this LiveData use it for
     * 1- in topup Requst
     */
    private val mutableTopupBalanceRequest = MutableLiveData<ResponseState<TopupBalance>>()
    val topupBalanceRequest: LiveData<ResponseState<TopupBalance>>
        get() = mutableTopupBalanceRequest


    /**
     * this LiveData use it for
     * 1- in topup - sim package - InquiryTopopAndSimPackage Requst
     */
    private val mutableInquiryPaymentTopupRequest =
        MutableLiveData<ResponseState<ArrayList<InquiryPaymentTopopAndSimPackageRes>>>()
    val inquiryPaymentTopupRequest: LiveData<ResponseState<ArrayList<InquiryPaymentTopopAndSimPackageRes>>>
        get() = mutableInquiryPaymentTopupRequest

    /**
     * this LiveData use it  for get changes in walletIPGData
     */
    private val mutableWalletIpg = MutableLiveData<WalletIpgModel>()
    /**
     * Unlike the other streams it carries the model directly, without a ResponseState wrapper.
     */
    val walletIpg: LiveData<WalletIpgModel>
        get() = mutableWalletIpg


    /**
     * this LiveData use it for
     * 1- generic result
     */
    private val mutableGenericResult = MutableLiveData<ResponseState<Any>>()
    /**
     * Typed as Any, so observers must check or cast the payload themselves.
     */
    val genericResult: LiveData<ResponseState<Any>>
        get() = mutableGenericResult

    /**
     * this LiveData use it for
     * 1- Gift data
     */
    var mutableGiftData = MutableLiveData<ResponseState<GiftDataResult>>()
    /**
     * Assigned once from the current mutableGiftData rather than through a getter, so if
     * mutableGiftData is replaced later, observers of giftData keep watching the original object.
     */
    val giftData: LiveData<ResponseState<GiftDataResult>> = mutableGiftData


    /**
     * this LiveData use it for
     * submit Qr
     */
    private val mutableSubmitQr = MutableLiveData<ResponseState<SubmitQrRes>>()
    /**
     * The three QR streams each hold only the latest state of their own step, so one step's result
     * does not overwrite another's.
     */
    val submitQr: LiveData<ResponseState<SubmitQrRes>>
        get() = mutableSubmitQr

    /**
     * this LiveData use it for
     * confirm Qr
     */
    private val mutableConfirmQr = MutableLiveData<ResponseState<ConfirmQrRes>>()
    val confirmQr: LiveData<ResponseState<ConfirmQrRes>>
        get() = mutableConfirmQr

    /**
     * this LiveData use it for
     * inquiry QR
     */
    private val mutableInquiryQr = MutableLiveData<ResponseState<InquiryQrRes>>()
    val inquiryQr: LiveData<ResponseState<InquiryQrRes>>
        get() = mutableInquiryQr

}
