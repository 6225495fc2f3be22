/*
 * Handles the return from a payment gateway: onCreate reads a `verified` flag from the query of
 * the intent's data URI and a signed JWT from its first path segment, then routes by the token's
 * `type` claim. Verified payments, and market payments either way, go through decodeJwt, which
 * fills the view model and starts the follow-up request for that type, or forwards market
 * purchases to MainActivity. Other unverified payments only fill receipt fields through
 * decodeJwtForFailedPayment and show ReceiptFragment at once. paymentType is shared state written
 * by the three decoders and read by onCreate and onBackPressed. The view model's LiveData
 * observers are registered after decoding, each given this activity.
 */
package com.sky.apps.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.add
import com.telnorio.ewano.R
import com.google.gson.Gson
import com.sky.apps.data.apiDataModel.bills.SubmitBillReq
import com.sky.apps.data.apiDataModel.club.ClubDonationReq
import com.sky.apps.data.apiDataModel.qr.SubmitQrReq
import com.sky.apps.data.apiDataModel.simPackage.SubmitCardChargeReq
import com.sky.apps.data.apiDataModel.simPackage.SubmitSimPackageReq
import com.sky.apps.data.apiDataModel.wallet.WalletIpgModel
import com.sky.apps.data.enam.BillType
import com.sky.apps.data.localDataModel.GiftOrderModel
import com.sky.apps.data.localDataModel.ReceiptPageData
import com.sky.apps.ui.mainPage.MainActivity
import com.sky.apps.ui.payment.ReceiptFragment
import com.sky.apps.ui.splash.SplashActivity
import io.jsonwebtoken.Claims
import io.jsonwebtoken.Jws
import io.jsonwebtoken.io.Decoders
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import java.security.Key
import kotlin.jvm.internal.Ref
import unnamed.BaseActivity
import unnamed.ActivityIpgCallBackBinding
import unnamed.BackPressedCallback
import unnamed.GenericResultObserver
import unnamed.WalletIpgObserver
import unnamed.SubmitBillObserver
import unnamed.ConfirmBillObserver
import unnamed.InquiryPaymentObserver
import unnamed.TopupRefrenceRequestObserver
import unnamed.TopupBalanceRequestObserver
import unnamed.InquiryPaymentTopupRequestObserver
import unnamed.TopupRefrenceObserver
import unnamed.TopupBalanceObserver
import unnamed.InquiryPaymentTopupAndSimPackageObserver
import unnamed.GiftDataObserver
import unnamed.ConfirmQrObserver
import unnamed.InquiryQrObserver

class IpgCallBackActivity : BaseActivity() {

    /**
     * Set in onCreate before setContentView; showLoading and hideLoading read it, so they can only
     * run after onCreate has inflated the layout.
     */
    private lateinit var binding: ActivityIpgCallBackBinding

    private val tag = IpgCallBackActivity::class.java.simpleName

    /**
     * determine whether the payment was successful or not
     */
    private var paymentSuccessful = false

    /**
     * determine that what kind of purchase is this like bills , top up , club donation ,...
     */
    private var paymentType = ""

    /**
     * by use of this attribute we can determine where the app should go
     */
    private var callBackUrl = ""

    /**
     * this attribute contain the name of product that user are buy it
     */
    private var title = ""

    /**
     * get access to viewModel
     */
    private val viewModelHolder: Lazy<IpgCallBackViewModel> = viewModels()

    /**
     * viewModels() creates the instance on first access and returns the same activity-scoped one
     * afterwards, so values set by the decoders are the ones the observers and the receipt see.
     */
    fun getViewModel(): IpgCallBackViewModel = viewModelHolder.value

    /**
     * Reads the payment result from the intent and starts handling it
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(tag, "onCreate: ")
        super.onCreate(savedInstanceState)
        binding = ActivityIpgCallBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        changeStatusBarColor(R.color.uiKitStatusColor)
        setLightStatusBar(true)
        Log.d(tag, "handleIntent: ")
        // When there is no intent, nothing is decoded and only the observers below are registered.
        intent?.let { receivedIntent ->
            paymentSuccessful = isPaymentVerified(receivedIntent)
            Log.d(tag, "initView: payment result : " + isPaymentVerified(receivedIntent))
            Log.d(tag, "initView: payment result : " + intent.dataString)
            intent.data?.pathSegments?.forEach { elm ->
                Log.d(tag, "handleIntent: $elm")
            }
            // The token is always taken from the first path segment, so a URI without path
            // segments throws here instead of reaching a decoder.
            if (paymentSuccessful) {
                decodeJwt(intent.data?.pathSegments!![0])
            } else {
                val jwt = intent.data?.pathSegments!![0]
                // Parses the token only to set paymentType, so an unverified market payment still
                // goes to MainActivity with paymentStatus false instead of showing a receipt.
                checkIsMarketOrNot(jwt)
                if (paymentType == "market") {
                    decodeJwt(intent.data?.pathSegments!![0])
                } else {
                    decodeJwtForFailedPayment(intent.data?.pathSegments!![0])
                    // No request is started for a failed payment, so the receipt is shown as soon
                    // as the fields are filled.
                    showReceipt(getViewModel().getReceiptData())
                }
            }

        }
        Log.d(tag, "initObservers: ")
        // A mutable box starting at true, shared with BackPressedCallback so it can read and
        // change the flag between events.
        var firstEvent = Ref.BooleanRef()
        firstEvent.element = true
        getBaseEvent().observe(this, BackPressedCallback(firstEvent, this))
        // These run after the decoding above; a LiveData value already set is delivered once the
        // observer becomes active, so results produced during decoding still reach their
        // observers.
        getViewModel().genericResult.observe(this, GenericResultObserver(this))
        getViewModel().walletIpg.observe(this, WalletIpgObserver(this))
        getViewModel().submitBill.observe(this, SubmitBillObserver(this))
        getViewModel().confirmBill.observe(this, ConfirmBillObserver(this))
        getViewModel().inquiryPayment.observe(this, InquiryPaymentObserver(this))
        getViewModel().topupRefrenceRequest.observe(this, TopupRefrenceRequestObserver(this))
        getViewModel().topupBalanceRequest.observe(this, TopupBalanceRequestObserver(this))
        getViewModel().inquiryPaymentTopupRequest.observe(this, InquiryPaymentTopupRequestObserver(this))
        getViewModel().topupRefrence.observe(this, TopupRefrenceObserver(this))
        getViewModel().topupBalance.observe(this, TopupBalanceObserver(this))
        getViewModel().inquiryPaymentTopupAndSimPackage.observe(this, InquiryPaymentTopupAndSimPackageObserver(this))
        getViewModel().giftData.observe(this, GiftDataObserver(this))
        getViewModel().confirmQr.observe(this, ConfirmQrObserver(this))
        getViewModel().inquiryQr.observe(this, InquiryQrObserver(this))

    }

    /**
     * by use of this function we can detect that payment was successful or not?
     * it reads the `verified` query parameter of the callback data and
     * returns false when the intent carries no data
     */
    private fun isPaymentVerified(paymentResultIntent: Intent): Boolean {
        Log.d(tag, "paymentResult: ")
        if (paymentResultIntent.dataString == null) {
            return false
        }
        val paramString = paymentResultIntent.dataString?.substringAfter(
            "?", ""
        )
        val params: List<String> = paramString!!.split("&")
        for (p in params) {
            // The first parameter containing 'verified' anywhere decides the result. The text
            // after its first '=' is compared ignoring case, so 'verified=True' gives true and
            // 'verified=yes' gives false. With no '=', indexOf gives -1, the whole parameter is
            // compared, and the result is false.
            if (p.contains("verified")) {
                val tempP = p.substring(p.indexOf("=") + 1)
                return tempP.equals("true", true)
            }
        }
        return false
    }

    /***
     * decodeJwt is a core function that decode jwt and extract it's parameters from that
     * then check what kind of payment was (what its type) and based on that payment type , has been filled
     * request object
     * @param token is that token that need to decode
     */
    private fun decodeJwt(token: String) {

        Log.d(tag, "decodeJwt: $token")
        // The HMAC key is rebuilt from the Base64 constant on each call. parseClaimsJws throws
        // when the signature does not verify or the token has expired, and nothing here catches
        // it.
        val secretKey: Key = Keys.hmacShaKeyFor(
            Decoders.BASE64.decode("YOUR_BASE64_JWT_SIGNING_KEY")
        )

        val jws: Jws<Claims> = Jwts.parserBuilder()
            .setSigningKey(secretKey)
            .build()
            .parseClaimsJws(token)

        // type and amount are optional at this point. Without type, paymentType keeps its earlier
        // value and may match no branch below, leaving only these two values set.
        if (jws.body.containsKey("type")) paymentType =
            jws.body["type"] as String
        if (jws.body.containsKey("amount")) getViewModel().setReferenceNumber(jws.body["amount"] as String)
        getViewModel().receiptTypeKey = paymentType
        Log.d(tag, "decodeJwtObject: payment type : $paymentType")
        when (paymentType) {
            "package" -> {
                // The body claim holds a JSON string that Gson maps onto the request class; a
                // missing body claim fails the String cast.
                val json: String = jws.body["body"] as String
                val simPackageReq: SubmitSimPackageReq =
                    Gson().fromJson(json, SubmitSimPackageReq::class.java)
                if (jws.body.containsKey("extra_info")) getViewModel().setPayerName(jws.body["extra_info"] as String)
                // Here setIpgToken receives the mobile number, while the bill branches pass it the
                // extra_info claim.
                getViewModel().setIpgToken(simPackageReq.mobileNumber)
                getViewModel().submitPackage(simPackageReq)
            }

            "charge" -> {
                Log.i(tag, "decodeJwt: ")
                val json: String = jws.body["body"] as String
                val simCardChargeReq: SubmitCardChargeReq =
                    Gson().fromJson(json, SubmitCardChargeReq::class.java)
                Log.d(tag, "decodeJwt: charge : $simCardChargeReq")
                getViewModel().setIpgToken(simCardChargeReq.mobileNumber)
                getViewModel().submitCardCharge(simCardChargeReq)
            }

            "qr_bill" -> {
                // Repeats the amount set above, but here a missing amount claim fails the cast
                // instead of being skipped.
                getViewModel()
                    .setReferenceNumber(jws.body["amount"] as String)
                val json: String = jws.body["body"] as String
                val qrReq = Gson().fromJson(json, SubmitQrReq::class.java)
                // terminalId is stored as paymentMethod and paymentId starts confirmQrCode; its
                // result reaches the confirmQr observer registered later in onCreate.
                getViewModel().paymentMethod = qrReq.terminalId
                getViewModel().confirmQrCode(qrReq.paymentId)
            }

            "general_bill", "car_bill", "repeated_bill" -> {
                Log.i(tag, "decodeJwtObject: bill : ")
                val json: String = jws.body["body"] as String
                val submitBillReq = Gson().fromJson(json, SubmitBillReq::class.java)
                Log.i(tag, "decodeJwtObject: body  : $submitBillReq ")
                if (jws.body.containsKey("bill_type")) {
                    // valueOf needs an exact, case-sensitive constant name. Any other name throws
                    // and maps to BillType.other. Without the claim, billType keeps its previous
                    // value.
                    getViewModel().billType = (try {
                        BillType.valueOf(jws.body["bill_type"] as String)
                    } catch (e: Exception) {
                        BillType.other
                    })
                }
                if (jws.body.containsKey("extra_info")) getViewModel().setIpgToken(jws.body["extra_info"] as String)
                // billId and payId are stored on the view model before submitBill is called with
                // the same request.
                getViewModel().trackingCode = submitBillReq.billId
                getViewModel().description = submitBillReq.payId
                getViewModel().submitBill(submitBillReq)
            }

            "donation" -> {
                val json: String = jws.body["body"] as String
                val donationReq: ClubDonationReq =
                    Gson().fromJson(json, ClubDonationReq::class.java)
                Log.i(tag, "decodeJwtObject: donation : $donationReq")
                getViewModel().donateClub(donationReq)
            }

            "gift" -> {
                Log.i(tag, "decodeJwtObject: extra info : " + jws.body["extra_info"] as String + " ")
                // extra_info is required for gifts and passed to buyGift; a missing claim fails
                // this cast. A null giftTitle becomes an empty payer name.
                val extraInfo: String = jws.body["extra_info"] as String
                val json: String = jws.body["body"] as String
                val giftOrderModel = Gson().fromJson(json, GiftOrderModel::class.java)
                getViewModel().setPayerName(giftOrderModel.giftTitle ?: "")
                getViewModel().giftOrder = giftOrderModel
                getViewModel().buyGift(extraInfo)
            }

            "market" -> {
                Log.i(tag, "decodeJwtObject: market : ")
                // Both claims must be present. No view model request is made; the activity hands
                // over to MainActivity and finishes.
                callBackUrl = jws.body["call_back_url"] as String
                title = jws.body["title"] as String
                finishActivityAndGoForBamazood()
            }

            "wallet" -> {
                val json: String = jws.body["body"] as String
                val walletIpgModel = Gson().fromJson(json, WalletIpgModel::class.java)
                // Wallet payments read only the body; the parsed model goes straight to
                // submitWalletForReceipt.
                getViewModel().submitWalletForReceipt(walletIpgModel)
            }
        }
    }

    /**
     * fill the receipt fields from the token of a payment that was not verified
     * @param token is that token that need to decode
     */
    private fun decodeJwtForFailedPayment(token: String) {
        Log.d(tag, "decodeJwtForFailedPayment: ")
        val secretKey: Key = Keys.hmacShaKeyFor(
            Decoders.BASE64.decode("YOUR_BASE64_JWT_SIGNING_KEY")
        )

        val jws: Jws<Claims> = Jwts.parserBuilder()
            .setSigningKey(secretKey)
            .build()
            .parseClaimsJws(token)

        // Unlike decodeJwt, type is required here, and the cast fails if it is absent.
        paymentType = jws.body["type"] as String
        getViewModel().receiptTypeKey = paymentType
        // Donation and wallet never parse json, so a token without a body claim is enough for
        // them; every other branch parses it.
        var json: String = if (jws.body.containsKey("body")) jws.body["body"] as String else ""
        when (getViewModel().receiptTypeKey) {
            "charge" -> {
                val simCardChargeReq: SubmitCardChargeReq =
                    Gson().fromJson(json, SubmitCardChargeReq::class.java)
                Log.d(tag, "fillReceiptOtherFields: charge : $simCardChargeReq")
                // Charge is the only branch that takes the amount from the parsed request instead
                // of the amount claim.
                getViewModel().setReferenceNumber(simCardChargeReq.amount)
                getViewModel().setIpgToken(simCardChargeReq.mobileNumber)
            }

            "package" -> {
                val simPackageReq: SubmitSimPackageReq =
                    Gson().fromJson(json, SubmitSimPackageReq::class.java)
                Log.d(tag, "fillReceiptOtherFields: package : $simPackageReq")
                if (jws.body.containsKey("extra_info")) getViewModel().setPayerName(jws.body["extra_info"] as String)
                getViewModel().setReferenceNumber(jws.body["amount"] as String)
                getViewModel().setIpgToken(simPackageReq.mobileNumber)
            }

            "general_bill", "car_bill", "repeated_bill" -> {
                getViewModel().setReferenceNumber(jws.body["amount"] as String)
                if (jws.body.containsKey("extra_info")) getViewModel().setIpgToken(jws.body["extra_info"] as String)
                if (jws.body.containsKey("bill_type")) {
                    getViewModel().billType = (try {
                        BillType.valueOf(jws.body["bill_type"] as String)
                    } catch (e: Exception) {
                        BillType.other
                    })
                }
                val submitBillReq = Gson().fromJson(json, SubmitBillReq::class.java)
                getViewModel().trackingCode = submitBillReq.billId
                getViewModel().description = submitBillReq.payId
            }

            "gift" -> {
                getViewModel().setReferenceNumber(jws.body["amount"] as String)
                val giftOrderModel = Gson().fromJson(json, GiftOrderModel::class.java)
                getViewModel().setPayerName(giftOrderModel.giftTitle ?: "")
                getViewModel().giftOrder = giftOrderModel
            }

            "donation" -> {
                getViewModel().setReferenceNumber(jws.body["amount"] as String)
            }

            "qr_bill" -> {
                getViewModel().setReferenceNumber(jws.body["amount"] as String)
                val submitQrReq = Gson().fromJson(json, SubmitQrReq::class.java)
                getViewModel().paymentMethod = submitQrReq.terminalId
            }
            "wallet" -> {
                getViewModel().setReferenceNumber(jws.body["amount"] as String)
            }
        }
    }

    /**
     * check is this payment is for market or not?
     * by use of this check we can determine how handle payment result
     * @param token is that token that need to check
     */
    private fun checkIsMarketOrNot(token: String) {
        Log.d(tag, "checkIsMarketOrNot: ")
        val secretKey: Key = Keys.hmacShaKeyFor(
            Decoders.BASE64.decode("YOUR_BASE64_JWT_SIGNING_KEY")
        )

        val jws: Jws<Claims> = Jwts.parserBuilder()
            .setSigningKey(secretKey)
            .build()
            .parseClaimsJws(token)

        paymentType = jws.body["type"] as String
    }

    /**
     * show receipt fragment
     */
    private fun showReceipt(data: ReceiptPageData?) {
        Log.d(tag, "showReceipt: ")
        // The receipt data, which may be null, and isFromIpg=true travel as fragment arguments.
        // The 'Receipt' tag allows later lookup by tag.
        supportFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .add<ReceiptFragment>(
                R.id.fragment_container_view,
                args = bundleOf("receiptData" to data, "isFromIpg" to true),
                tag = "Receipt"
            )
            .commit()
    }

    /**
     * make the fragment container visible
     */
    private fun showLoading() {
        binding.fragmentContainerView.visibility = View.VISIBLE
    }

    /**
     * hide the fragment container
     */
    private fun hideLoading() {
        binding.fragmentContainerView.visibility = View.GONE
    }

    override fun onBackPressed() {
        // For market payments only a log is written before the default back handling. Every other
        // type first starts SplashActivity in a fresh task that replaces the current one.
        if (paymentType == "market") Log.i(
            tag,
            "onBackPressed: purchase is market"
        ) else {
            val submitPackage =
                Intent(this@IpgCallBackActivity, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(submitPackage)
        }
        super.onBackPressed()
    }

    /**
     * use of this method whenever that we need to navigate user to bamazood page;
     * passes the payment result, the call back url and the product title (for market)
     * to the main page and finishes this activity
     */
    private fun finishActivityAndGoForBamazood() {
        Log.d(tag, "finishActivityAndGoForBamazood: ")
        // CLEAR_TASK with NEW_TASK replaces the whole back stack with MainActivity.
        val submitPackage = Intent(this@IpgCallBackActivity, MainActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The custom action marks this launch as a market payment callback; the extras carry the
        // outcome, the callback URL and the product title.
        submitPackage.action = "marketPaymentCallBack"
        submitPackage.putExtra("paymentStatus", paymentSuccessful)
        Log.i(tag, "finishActivityAndGoForBamazood: call back url : $callBackUrl")
        submitPackage.putExtra("callBackUrl", callBackUrl)
        submitPackage.putExtra("title", title)
        startActivity(submitPackage)
        finish()
    }

    companion object {

        const val DEFAULT_CODE = 0
    }
}
