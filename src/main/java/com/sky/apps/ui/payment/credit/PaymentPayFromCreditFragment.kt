/*
 * Shows a payment screen for either a plain purchase or an inquired bill, and on confirm pays the
 * amount by direct debit, by the IPG gateway, or by moving to a separate payment page. The
 * navigation arguments drive everything: whether inquiryBill is null picks the flow, the click
 * listeners, the payable amount and the result that is sent back. onCreateView creates the
 * binding, onViewCreated sets up the views and analytics and registers the view-model observers,
 * and onDestroyView clears the binding, so view access is only valid between those calls. When
 * nothing is left to pay from a card, a navigation result is set and the screen navigates back.
 * onResume refreshes wallet, SIM and account balances each time the screen returns.
 */
package com.sky.apps.ui.payment.credit

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.bills.InquiryBillRes
import com.sky.apps.data.localDataModel.WalletBalanceRequestModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.ui.bills.BillGetIdsFragment
import com.sky.apps.ui.bills.BillSelectServiceFragment
import com.sky.apps.ui.fan_club_services.support.DonateToClubFragment
import com.sky.apps.ui.gift_card.GiftCardSubmitOrderFragment
import com.sky.apps.ui.mainPage.scanner.ScannerFragment
import com.sky.apps.ui.more.fruitMarket.FruitMarketFragment
import com.sky.apps.ui.more.pwa.PwaFragment
import com.sky.apps.ui.sim.charge.CardChargeFragment
import com.sky.apps.ui.sim.new_charge.NewBuyChargeFragment
import com.sky.apps.ui.sim.new_package.NewBuyPackageFragment
import com.sky.apps.ui.sim.packages.SimPackageSelectPackageFragment
import com.suke.widget.SwitchButton
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import unnamed.BackClickListener
import unnamed.BillDirectDebitClickListener
import unnamed.ChargeUtils
import unnamed.ClubUtil
import unnamed.ConfirmBillClickListener
import unnamed.ConfirmClickListener
import unnamed.DialogUtils
import unnamed.DirectDebitClickListener
import unnamed.DirectDebitResultObserver
import unnamed.DirectDebitSwitchListener
import unnamed.FragmentPaymentPayFromCreditBinding
import unnamed.IpgLoadingObserver
import unnamed.IpgSubmitResultObserver
import unnamed.PaymentPayFromCreditFragmentArgs
import unnamed.WalletCreditObserver
import unnamed.WalletSwitchListener
import unnamed.formatAmount
import unnamed.navigateSafe
import unnamed.setNavigationResult

@AndroidEntryPoint(BaseFragment::class)
class PaymentPayFromCreditFragment : Hilt_PaymentPayFromCreditFragment() {

    /**
     * The view model is scoped to this fragment through viewModels(), so it outlives view
     * recreation but not the fragment.
     */
    private val viewModel: PaymentPayFromCreditFragmentVM by viewModels()

    @Inject
    lateinit var sp: SharedPref

    /**
     * Holds the analytics source code: -1 means no source screen matched, and onViewCreated logs
     * the Payment_Page event only when this has changed from -1.
     */
    private var sourceType = -1

    /**
     * Becomes false after the first onViewCreated, so the guarded block runs once per fragment
     * instance even when the view is recreated from the back stack.
     */
    private var isFirstViewCreation = true

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentPaymentPayFromCreditBinding? = null
    private val binding get() = _binding!!

    /**
     * Safe-args arguments read throughout: paymentType, sourceScreen, originalAmount, inquiryBill
     * and the type-specific bodies and ids.
     */
    private val paymentArgs: PaymentPayFromCreditFragmentArgs by navArgs()

    val TAG = PaymentPayFromCreditFragment::class.java.simpleName

    /**
     * Picks a ChargeUtils builder by paymentType and passes it the argument fields that type
     * needs, plus the payable amount as a string. For example, "package" passes packageId, the
     * amount and payId. An unmatched type returns the empty initial value. The result becomes the
     * tail of the IPG return URL in onClickPayAmount and billOnClickPayAmount.
     */
    fun findTypeAndCreateJwt(type: String): String {
        Log.i(TAG, "findTypeAndCreateJwt: $type ")
        var jwtToken = ""
        when (type) {
            "charge" -> {
                Log.i(TAG, "findTypeAndCreateJwt: body : ${paymentArgs.chargeBody}")
                return ChargeUtils.createJwt(paymentArgs.paymentType, paymentArgs.chargeBody, getPayableAmount().toString())
            }

            "qr_bill" ->
                return ChargeUtils.createJwt(paymentArgs.paymentType, paymentArgs.qrBody, getPayableAmount().toString())

            "market" -> {
                Log.i(TAG, "findTypeAndCreateJwt: market : call back : ${paymentArgs.callbackUrl}")
                return ChargeUtils.createJwtCallBack(paymentArgs.paymentType, getPayableAmount().toString(), paymentArgs.callbackUrl, paymentArgs.title)
            }

            "gift" -> {
                Log.d(TAG, "findTypeAndCreateJwt: giftCard")
                return ChargeUtils.createJwt(paymentArgs.paymentType, paymentArgs.giftId, getPayableAmount().toString(), paymentArgs.giftExtra)
            }

            "donation" -> return ChargeUtils.createJwt(paymentArgs.paymentType, paymentArgs.donationBody, getPayableAmount().toString())

            "package" -> return ChargeUtils.createJwt(paymentArgs.paymentType, paymentArgs.packageId, getPayableAmount().toString(), paymentArgs.payId)

            "repeated_bill", "car_bill", "general_bill" -> {
                Log.i(TAG, "findTypeAndCreateJwt: bills : ${paymentArgs.submitBillReq}")

                // The bill type can be null when the title matches none; null is then passed as an
                // empty string, and any other value through toString.
                val billModel = BillGetIdsFragment.billTypeFromTitle(requireContext(), paymentArgs.title)

                return ChargeUtils.createBillJwt(
                    paymentArgs.paymentType,
                    paymentArgs.submitBillReq,
                    getPayableAmount().toString(),
                    paymentArgs.payId,
                    (billModel ?: "").toString()
                )
            }
        }
        return jwtToken

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView:")
        // Inflates with a LayoutInflater built from contextWrapper rather than the inflater passed
        // in; the lifecycle owner is set so LiveData bound in the layout updates the views.
        _binding = FragmentPaymentPayFromCreditBinding.inflate(LayoutInflater.from(contextWrapper), container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }

    /**
     * Restored to the wallet switch when the user confirms the direct-debit error dialog, so the
     * wallet choice made before direct debit is turned on comes back.
     */
    var walletSwitchWasChecked: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tag = TAG

        Log.d(tag, "onViewCreated:")

        logViewEvent("$viewEventPrefix$tag")

        if (isFirstViewCreation) {
            isFirstViewCreation = false
            binding.viewModel = viewModel
        }

        Log.d(tag, "initView:")

        binding.apply {
            btnBack.setOnClickListener(BackClickListener(this@PaymentPayFromCreditFragment))

            // customize the payment screen based on the system settings
            val paymentOptions = AppConfig.appConfig?.paymentOptions
            // When AppConfig or its paymentOptions is missing, both the MCI balance and the
            // direct-debit sections are hidden, just as if both display flags were false.
            if (paymentOptions != null) {
                if (!paymentOptions.mciBalanceDisplay) {
                    mciBalanceTitle.visibility = View.GONE
                    mciBalanceValue.visibility = View.GONE
                }
                if (!paymentOptions.directDebitDisplay) {
                    directDebitTitle.visibility = View.GONE
                    directDebitDivider.visibility = View.GONE
                }
            } else {
                Log.i(TAG, "initView: if payment option was null ")
                mciBalanceTitle.visibility = View.GONE
                mciBalanceValue.visibility = View.GONE
                directDebitTitle.visibility = View.GONE
                directDebitDivider.visibility = View.GONE
            }

            // A null inquiryBill selects the plain purchase flow, where the amount comes from
            // originalAmount; otherwise the bill flow takes it from the bill. In each branch
            // minimumBalance is set before setAmount reads it; in the bill branch fillBillInfo is
            // the call that sets it.
            if (paymentArgs.inquiryBill == null) {
                billInfoGroup.visibility = View.GONE
                viewModel.setSelectedAmount(0)
                viewModel.minimumBalance = getPayableAmount()
                viewModel.setAmount(viewModel.minimumBalance)

                // Both flows hide the direct-debit title and divider whatever the config says,
                // disable the card button and the wallet switch, and enable the direct-debit
                // switch only for users linked to a bank account.
                directDebitTitle.visibility = View.GONE
                directDebitDivider.visibility = View.GONE

                payFromCardButton.isEnabled = false
                switchPayFromWallet.isEnabled = false
                switchPayFromDirectDebit.isEnabled = sp.userIsConnectedToBankAccount

                val paymentPageTitle = getString(R.string.payPage)
                viewModel.amountInput.value = paymentPageTitle
                // The KEY_TITLE argument overrides the default title.
                txtTitle.text = arguments?.getString("KEY_TITLE") ?: getString(R.string.increaseCredit)
                if (paymentArgs.sourceScreen == DonateToClubFragment::class.java.simpleName) {
                    ClubUtil.setPaymentPayButtonAndTextColor(requireContext(), btnConfirm, txtTitle)
                }

                // Bundle.getInt returns 0 for a missing key, so without KEY_PAYMENT_IMAGE_RESOURCE
                // the icon receives resource 0.
                if (arguments == null) {
                    iconImage.visibility = View.GONE
                } else {
                    iconImage.setImageResource(requireArguments().getInt("KEY_PAYMENT_IMAGE_RESOURCE"))
                }

                txtPayableAmount.text = getPayableAmount().toString().formatAmount()

                // The plain flow uses ConfirmClickListener and DirectDebitClickListener, while the
                // bill branch below uses the bill variants of both.
                btnConfirm.setClickListener(ConfirmClickListener(this@PaymentPayFromCreditFragment))

                layoutPayByDirectDebit.setOnClickListener(DirectDebitClickListener(this@PaymentPayFromCreditFragment))

                handleSwitches()
            } else {
                billInfoGroup.visibility = View.VISIBLE
                val message = getString(R.string.payPage)
                viewModel.amountInput.value = message
                fillBillInfo()
                viewModel.setSelectedAmount(0)
                viewModel.setAmount(viewModel.minimumBalance)
                directDebitTitle.visibility = View.GONE
                directDebitDivider.visibility = View.GONE

                payFromCardButton.isEnabled = false
                switchPayFromWallet.isEnabled = false
                switchPayFromDirectDebit.isEnabled = sp.userIsConnectedToBankAccount

                btnConfirm.setClickListener(ConfirmBillClickListener(this@PaymentPayFromCreditFragment))

                layoutPayByDirectDebit.setOnClickListener(BillDirectDebitClickListener(this@PaymentPayFromCreditFragment))

                handleSwitches()
            }
        }

        Log.d(tag, "initialEvent:")

        // Maps the calling screen to an analytics source code, for example CardChargeFragment to 0
        // and ScannerFragment to 8. PwaFragment sets none, and the two bill screens are resolved
        // by bill type in mapBillTypeToSource.
        when (paymentArgs.sourceScreen) {
            CardChargeFragment::class.simpleName.toString() -> {
                sourceType = 0
            }

            SimPackageSelectPackageFragment::class.simpleName.toString() -> {
                sourceType = 1
            }

            FruitMarketFragment::class.simpleName.toString() -> {
                sourceType = 7
            }

            PwaFragment::class.simpleName.toString() -> {
            }

            ScannerFragment::class.simpleName.toString() -> {
                sourceType = 8
            }

            BillGetIdsFragment::class.simpleName.toString() -> {
                mapBillTypeToSource()
            }

            BillSelectServiceFragment::class.simpleName.toString() -> {
                mapBillTypeToSource()
            }
        }
        if (sourceType != -1) {
            logNavigationEvent("Payment_Page", Bundle().apply {
                putInt("source", sourceType)
            })
        }

        Log.d(tag, "initObservers:")
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again on each onViewCreated without piling up.
        viewModel.ipgLoadingLive.observe(
            viewLifecycleOwner,
            IpgLoadingObserver(this@PaymentPayFromCreditFragment)
        )

        viewModel.walletCredit.observe(viewLifecycleOwner, WalletCreditObserver(this))
        viewModel.directDebitResult.observe(viewLifecycleOwner, DirectDebitResultObserver(this))
        viewModel.ipgSubmitResult.observe(viewLifecycleOwner, IpgSubmitResultObserver(this))
    }

    /**
     * Turns the bill type found from the title into a source code by its ordinal, for example
     * ordinal 5 gives 3. An unlisted ordinal, or a title that matches no bill type, leaves
     * sourceType unchanged.
     */
    fun mapBillTypeToSource() {
        Log.d(TAG, "getBillEvent: ")
        val context = requireContext()
        // event source codes keyed by the bill type's ordinal
        when (BillGetIdsFragment.billTypeFromTitle(context, paymentArgs.title)?.ordinal) {
            0 -> sourceType = 2
            4 -> sourceType = 4
            5 -> sourceType = 3
            6 -> sourceType = 5
            7 -> sourceType = 6
        }
    }

    /**
     * Fills the bill header: the subscription number when one is given, otherwise the bill id,
     * with customLabel and customValue overriding both. It also sets minimumBalance from the bill
     * amount. Confirm is enabled only when billId and payId are both non-empty and the amount is
     * non-zero; a bill of 0, for example, leaves it disabled.
     */
    private fun fillBillInfo() {
        Log.d(TAG, "fillBillInfo:")

        val bill = paymentArgs.inquiryBill
        Log.i(TAG, "fillBillInfo: bill : $bill")
        if (bill != null) {
            viewModel.bill = bill
            // fill bill values
            if (paymentArgs.subscriptionNumber.isNotEmpty()) {
                binding.labelText.text = "شماره اشتراک"
                binding.valueText.text = paymentArgs.subscriptionNumber
            } else {
                binding.labelText.text = "شناسه قبض"
                Log.i(TAG, "fillBillInfo: bill id : ${bill.billId}")
                binding.valueText.text = bill.billId
            }
            viewModel.minimumBalance = bill.longAmount
            binding.txtPayableAmount.text = bill.longAmount.toString().formatAmount()
            binding.btnConfirm.isEnabled = !bill.billId.isNullOrEmpty() && !bill.payId.isNullOrEmpty() && bill.longAmount != 0L
            binding.btnConfirm.setLbIsEnable(bill.longAmount != 0L)
        }
        if (paymentArgs.customLabel.isNotEmpty()) {
            binding.labelText.text = paymentArgs.customLabel
            binding.valueText.text = paymentArgs.customValue
        }
        // Title and icon always come from the arguments in the bill flow, even when the bill
        // itself is null.
        binding.txtTitle.text = paymentArgs.title
        binding.iconImage.setImageResource(paymentArgs.imageResource)
    }

    /**
     * originalAmount is a String parsed with toLong, so "15000" gives 15000, while text such as
     * "15,000" throws and falls into the catch. In the bill flow the bill's longAmount is used
     * instead.
     */
    fun getPayableAmount(): Long {
        return try {
            Log.d(TAG, "getPayableAmount:")
            if (paymentArgs.inquiryBill == null) paymentArgs.originalAmount.toLong() else (paymentArgs.inquiryBill as InquiryBillRes).longAmount
        } catch (e: Exception) {
            // onClickConfirm takes no action on a zero amount, so it is not reported as paid.
            0
        }
    }

    /**
     * Any exception while attaching the switch listeners is only printed, which leaves the
     * switches without listeners.
     */
    fun handleSwitches() {
        Log.d(TAG, "handleSwitches:")
        try {
            binding.switchPayFromWallet.setOnCheckedChangeListener(WalletSwitchListener(this))
            binding.switchPayFromDirectDebit.setOnCheckedChangeListener(DirectDebitSwitchListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the click as a wallet-plus-card or a card-only payment from the wallet switch, then
     * branches on the flow. The plain flow sends a checked direct-debit switch to
     * payFromDirectDebit with the amount still to be recharged, and otherwise pays
     * viewModel.amount. The bill flow uses the bill amount, and pays only once fillBillInfo has
     * stored a bill. A default WalletBalanceRequestModel is passed when no walletRequest argument
     * exists. view!! throws if the view is already gone.
     */
    fun onClickConfirm() {
        Log.d(TAG, "onClickConfirm:")
        if (binding.switchPayFromWallet.isChecked) {
            Log.i(TAG, "onClickConfirm: pay rest of it from wallet")
            logClickEvent(eventName = "${clickEventPrefix}confirm_payment_with_wallet_rest_card")
        } else {
            Log.i(TAG, "onClickConfirm: pay direct from card")
            logClickEvent(eventName = "${clickEventPrefix}confirm_payment_charge")
        }
        if (paymentArgs.inquiryBill == null) {
            if (view!!.findViewById<SwitchButton>(R.id.switchPayFromDirectDebit).isChecked) {
                viewModel.payFromDirectDebit(getPayableAmountToRecharge(), paymentArgs.walletRequest ?: WalletBalanceRequestModel())
            } else if (getPayableAmount() > 0) {
                // A payable amount of 0 (an originalAmount that is not a number) leaves the click
                // with no action.
                onClickPayAmount(viewModel.amount)
            }
        } else {
            if (view!!.findViewById<SwitchButton>(R.id.switchPayFromDirectDebit).isChecked) {
                viewModel.payFromDirectDebit(billGetPayableAmountToRecharge(), paymentArgs.walletRequest ?: WalletBalanceRequestModel())
            } else {
                if (viewModel.bill != null) {
                    billOnClickPayAmount(billGetPayableAmountToRecharge(), viewModel.bill!!)
                }
            }
        }
    }

    /**
     * With the wallet switch on, only the part the balance does not cover is charged: payable
     * 50000 with balance 20000 gives 30000, and a balance of 60000 gives 0. With the switch off,
     * the full payable amount is returned.
     */
    private fun getPayableAmountToRecharge(): Long {
        Log.d(TAG, "getPayableAmountToRecharge:")
        if (binding.switchPayFromWallet.isChecked) {
            if (viewModel.balance >= getPayableAmount()) {
                return 0
            }

            return (getPayableAmount() - viewModel.balance)
        }

        return getPayableAmount()
    }

    /**
     * Returns 0 when no bill has been stored; otherwise it returns the view model's amount.
     */
    fun billGetPayableAmountToRecharge(): Long {
        Log.d(TAG, "billGetPayableAmountToRecharge:")
        if (viewModel.bill == null) {
            return 0
        }
        return if (binding.switchPayFromWallet.isChecked) {
            viewModel.amount
        } else {
            viewModel.amount
        }
    }

    /**
     * A positive amount goes to the IPG when sharedPref.payByIpg is set, with a return URL ending
     * in the JWT for paymentType; otherwise it opens the payment page. An amount of 0 or less
     * counts as already paid and finishes with the plain result.
     */
    fun onClickPayAmount(amountToPayFromCard: Long) {
        Log.d(TAG, "onClickPayAmount:")
        if (amountToPayFromCard > 0) {
            if (viewModel.sharedPref.payByIpg) {
                viewModel.payByIpg(
                    amountToPayFromCard.toString(),
                    "prefix:walletapp://app/${findTypeAndCreateJwt(paymentArgs.paymentType)}"
                )
            } else {
                showPaymentPage(amountToPayFromCard.toString())
            }
        } else {
            onWalletRechargeSuccessfully()
        }
    }

    /**
     * Same routing as onClickPayAmount, except that a zero amount hands the amount and the bill
     * on, so the bill-specific result is sent.
     */
    fun billOnClickPayAmount(amountToPayFromCard: Long, bill: InquiryBillRes) {
        Log.d(TAG, "billOnClickPayAmount:")
        if (amountToPayFromCard > 0) {
            if (viewModel.sharedPref.payByIpg) {
                viewModel.payByIpg(
                    amountToPayFromCard.toString(),
                    "prefix:walletapp://app/${findTypeAndCreateJwt(paymentArgs.paymentType)}"
                )
            } else {
                showPaymentPage(amountToPayFromCard.toString())
            }
        } else {
            onWalletRechargeSuccessfully(amountToPayFromCard, bill)
        }
    }

    /**
     * When both amount and bill are given, the result is the list [amount, bill] under
     * KEY_PAYMENT_FROM_CREDIT_RESULT. Otherwise the key depends on the calling screen:
     * DonateToClubFragment gets the raw originalAmount string under DONATE_PAYMENT_DONE, while the
     * others get true. Each path then navigates back.
     */
    private fun onWalletRechargeSuccessfully(amount: Long? = null, bill: InquiryBillRes? = null) {
        Log.d(TAG, "onWalletRechargeSuccessfully:")
        if (amount != null && bill != null) {
            setNavigationResult(listOf(amount, bill), "KEY_PAYMENT_FROM_CREDIT_RESULT")
            navigateBack()
        } else {
            logClickEvent(eventName = "${clickEventPrefix}confirm_payment_wallet")
            when (paymentArgs.sourceScreen) {
                DonateToClubFragment::class.java.simpleName -> {
                    setNavigationResult(paymentArgs.originalAmount, "DONATE_PAYMENT_DONE")
                }

                NewBuyChargeFragment::class.java.simpleName -> {
                    setNavigationResult(true, "BUY_CHARGE_PAYMENT")
                }

                NewBuyPackageFragment::class.java.simpleName -> {
                    setNavigationResult(true, "BUY_PACKAGE_PAYMENT")
                }

                else -> {
                    setNavigationResult(true, "KEY_PAYMENT_FROM_CREDIT_RESULT")
                }
            }
            navigateBack()
        }
    }

    /**
     * Only a true dialog result unchecks direct debit and puts the wallet switch back to
     * walletSwitchWasChecked; a false result leaves both switches as they are.
     */
    fun showDirectDebitAlertError() {
        Log.d(TAG, "showDirectDebitAlertError:")
        DialogUtils.showDialog(
            WeakReference(requireActivity()),
            getString(R.string.changePayOption),
            getString(R.string.directDebitError),
            confirmButtonText = requireContext().getString(R.string.understand),
            cancelable = true
        ) { result ->
            if (result as Boolean) {
                binding.switchPayFromDirectDebit.isChecked = false
                binding.switchPayFromWallet.isChecked = walletSwitchWasChecked
            }
        }
    }

    /**
     * Chooses one string by calling screen and uses it for both the title and payFor, for example
     * payBills for either bill screen. An unlisted screen sends empty strings. FruitMarketFragment
     * prefers the KEY_TITLE argument.
     */
    fun showPaymentPage(amountToPay: String) {
        Log.d(TAG, "showPaymentPage:")
        val payFor: String
        val title: String
        when (paymentArgs.sourceScreen) {
            CardChargeFragment::class.simpleName.toString() -> {
                title = getString(R.string.buyCardCharge)
                payFor = getString(R.string.buyCardCharge)
            }

            NewBuyChargeFragment::class.simpleName.toString() -> {
                title = getString(R.string.buyCardCharge)
                payFor = getString(R.string.buyCardCharge)
            }

            SimPackageSelectPackageFragment::class.simpleName.toString() -> {
                title = getString(R.string.buyPackage)
                payFor = getString(R.string.buyPackage)
            }

            FruitMarketFragment::class.simpleName.toString() -> {
                title = arguments?.getString("KEY_TITLE") ?: getString(R.string.buyProduct)
                payFor = arguments?.getString("KEY_TITLE") ?: getString(R.string.buyProduct)
            }

            PwaFragment::class.simpleName.toString() -> {
                title = getString(R.string.increaseCredit)
                payFor = getString(R.string.increaseCredit)
            }

            ScannerFragment::class.simpleName.toString() -> {
                title = getString(R.string.accepting_payment)
                payFor = getString(R.string.accepting_payment)
            }

            BillGetIdsFragment::class.simpleName.toString() -> {
                title = getString(R.string.payBills)
                payFor = getString(R.string.payBills)
            }

            BillSelectServiceFragment::class.simpleName.toString() -> {
                title = getString(R.string.payBills)
                payFor = getString(R.string.payBills)
            }

            DonateToClubFragment::class.java.simpleName -> {
                Log.i(TAG, "showPaymentPage: donate  clut ")
                title = getString(R.string.fan_club_services)
                payFor = getString(R.string.fan_club_services)
            }

            GiftCardSubmitOrderFragment::class.java.simpleName -> {
                Log.i(TAG, "submit gift order ")
                title = getString(R.string.buyGiftCard)
                payFor = getString(R.string.buyGiftCard)
            }

            else -> {
                payFor = ""
                title = ""
            }
        }
        // The bundle carries amountToPay as "amount" and the raw originalAmount argument as
        // "originalAmount", so the two differ whenever only part of the price is paid by card.
        val payableAmount = paymentArgs.originalAmount
        findNavController().navigateSafe(
            R.id.action_PaymentPayFromCredit_to_paymentFragment,
            Bundle().apply {
                putString("amount", amountToPay)
                putString("title", title)

                putString("payFor", payFor)
                putBoolean("payByCard", false)

                putString("billId", "")
                putString("payId", "")

                putString("originalAmount", payableAmount)
                putBoolean("isFromWallet", false)
            }
        )
    }

    override fun onResume() {
        Log.d(TAG, "onResume:")
        super.onResume()
        logScreenView(TAG, true)

        // The loading flag is raised only for logged-in users, but the three balance fetches run
        // on every resume, so balances are current after coming back from the payment page.
        if (sp.userIsLogin()) {
            viewModel.loadingState.value = true
        }
        viewModel.fetchWalletCredit(paymentArgs.walletRequest, isFromHome = false)
        viewModel.getSimCardCredit()
        viewModel.getAccountAmount()
    }

    override fun onDestroyView() {
        Log.i(TAG, "onDestroyView: ")
        // The binding is released before super.onDestroyView, and any later use of binding throws.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_SOURCE = 0
    }
}
