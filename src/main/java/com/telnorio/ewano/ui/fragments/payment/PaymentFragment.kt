/*
 * Runs the payment screen: it shows a summary of the subject and amount, a horizontal list of
 * balance types, a vertical list of sub balances and a pay button. onViewCreated reads the payment
 * model from the navigation args, sets the view model's wallet balance model and tracking tags for
 * that payment type, and then asks for balances. Coroutine collectors copy view model flows into
 * the fragment's own lists and amounts, which later payment steps read. Each emission of the view
 * model's state goes to handleBalanceSelection. That method pays an order directly, starts an IPG,
 * direct debit or MPG top-up, or finishes through handlePaymentFlow. handlePaymentFlow posts
 * PAYMENT_CONFIRMED with the used balance ids and navigates back.
 */
package com.telnorio.ewano.ui.fragments.payment

import app.belbero.CallbackDispatcher
import app.violation.ViewCallbackAdapter
import adapters.BalanceListAdapter
import app.ui.adapter.InfoListAdapter
import adapters.SubBalanceListAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.UsedBalanceEntity
import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.GalnoDexPaymentModel
import com.telnorio.ewano.core.data.source.entity.car.ViolationPaymentObject
import com.telnorio.ewano.core.data.source.entity.charity.CharitySubmitModel
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.direct_debit.IncreaseWalletType
import com.telnorio.ewano.core.data.source.entity.gift.GiftSubmitOrder
import com.telnorio.ewano.core.data.source.entity.payments.PrileRaNativePaymentEntity
import com.telnorio.ewano.core.data.source.entity.payments.BalancesEntity
import com.telnorio.ewano.core.data.source.entity.payments.CreditWebViewEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentInfoEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.entity.payments.SubBalanceEntity
import com.telnorio.ewano.core.data.source.entity.payments.ThirdPartyPaymentModelEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentObjectModel
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrObjectModel
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.PackageSubmitRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.ui.activity.MainActivity
import app.ui.dialog.BackPressHandler
import app.ui.dialog.DialogHelper
import app.ui.dialog.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentPayemntsNewBinding
import app.di.ActionGlobalToManageVellaRelFromPayment
import unnamed.applyWindowSettings
import app.helpers.makeGone
import app.helpers.makeInvisible
import app.helpers.makeVisible
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import app.payment.collectors.PaymentFragmentArgs
import app.payment.collectors.PaymentClickListener
import app.payment.collectors.ActionFromPaymentToMpg
import app.payment.collectors.BalanceUpdatesCollector
import app.payment.collectors.InfoUpdatesCollector
import app.payment.collectors.PaymentStartedLauncher
import app.payment.collectors.PaymentUpdatesCollector
import app.payment.collectors.StatusUpdatesCollector
import app.payment.collectors.ViewLifecycleConfirmCollectorLauncher
import app.payment.collectors.ViewLifecycleOptionCollectorLauncher

/**
 * Hilt injects this fragment and inflates the given layout. The mutable lists and amounts below
 * are filled by the collectors in onViewCreated, and the helper collector classes receive this
 * fragment, so this is state they share.
 */
@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment(R.layout.fragment_payemnts_new) {
    /**
     * Holds the last value from viewModel.selectedAmount. It is subtracted from totalAmount to get
     * what the balances still leave unpaid: a total of 50000 with 30000 selected leaves 20000.
     */
    var selectedBalanceAmount: Long = 0L
    /**
     * Assigned near the end of onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentInfoAdapter: InfoListAdapter
    /**
     * Set from args.paymentModel.amount at the start of onViewCreated and stays 0 until then.
     */
    var totalAmount: Long = 0L
    /**
     * Registered in onViewCreated with the activity and this fragment's lifecycle, so that the
     * system back press calls navigateBack.
     */
    val backPressHandler = BackPressHandler()
    val binding by viewBinding(FragmentPayemntsNewBinding::bind)
    val logTag = "PaymentFragment"
    /**
     * Always returns the same text as logTag.
     */
    val screenTag: String get() = logTag
    val viewModel by viewModels<PaymentFragmentViewModel>()
    /**
     * The payment model in these args decides the balance model, the tags, the summary rows and
     * which payment path runs.
     */
    val args by navArgs<PaymentFragmentArgs>()

    /**
     * Exposes the navigation args outside the fragment through a plain method.
     */
    fun getNavArgs(): PaymentFragmentArgs = args

    /**
     * Tells the screen that opened the payment that the user went back to it without paying
     * (the config screens listen for BACK_FROM_PAYMENT_TO_CONFIG_UI).
     */
    fun navigateBackToConfig() {
        // The bundle is empty, so the listener reacts only to the key.
        setFragmentResult("BACK_FROM_PAYMENT_TO_CONFIG_UI", bundleOf())
    }
    /**
     * Read through the balanceItems alias; the balanceTypes collector sends lists straight to the
     * adapter and does not fill this list.
     */
    val balanceTypeItems = ArrayList<BalancesEntity>()
    /**
     * A copy of viewModel.subBalances, cleared and refilled on every emission. Every payment path
     * looks up the main balance id here, and trackPayment reads the balance types from it.
     */
    val subBalances = ArrayList<SubBalanceEntity>()
    val subBalanceItems = ArrayList<Any>()
    /** The sub balances that the first calculation used (the payment collector's kind 5 fills and shows it). */
    val selectedBalances = ArrayList<SubBalanceEntity>()
    /**
     * A copy of viewModel.selectedBalanceIds, replaced on every emission. It is copied, never
     * handed out directly, into the id lists that each payment path builds.
     */
    val selectedBalanceIds = ArrayList<String>()
    var isFirstLoad = true
    val paymentInfoItems = ArrayList<Any>()
    val pendingItems = ArrayList<UsedBalanceEntity>()

    /** The balance types, selected ids, payable amount and confirmation under the names the split-out listeners use. */
    val balanceItems: ArrayList<BalancesEntity> get() = balanceTypeItems
    val usedBalanceIds: ArrayList<String> get() = selectedBalanceIds
    val amount: Long get() = totalAmount
    fun onPaymentConfirmed() = handlePaymentFlow()

    /**
     * Built with function references when the fragment is constructed, before any view exists.
     * Item clicks and clicks on items that cannot be clicked are routed to the callback methods at
     * the end of the class.
     */
    val balanceListAdapter = BalanceListAdapter(
        ::balanceTypeItemClick, ::balanceItemNotClickable
    )
    val subBalanceListAdapter = SubBalanceListAdapter(
        ::subBalanceItemClick, ::subBalanceItemNotClickable
    )

    /**
     * Sets the screen name from the class's simple name before any view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName(PaymentFragment::class.java.simpleName)
    }

    /**
     * Removes the vellarel_activation listener that onViewCreated registers, so that it does not
     * outlive the fragment.
     */
    override fun onDestroy() {
        clearFragmentResultListener("vellarel_activation")
        super.onDestroy()
    }

    /**
     * When the payment was opened from a gateway, the system bars are reset to the primary color
     * as the view goes away. The cast requires the host to be MainActivity.
     */
    override fun onDestroyView() {
        if (args.fromGateway) {
            (requireActivity() as MainActivity).updateSystemBars(R.color.color_primary, true, false)
        }
        super.onDestroyView()
    }

    /**
     * Checks for a payment callback each time the screen resumes. The URI comes from the activity
     * intent's dataString when one is present, and otherwise from MainActivity.dataUri.
     */
    override fun onResume() {
        if (requireActivity().intent?.dataString != null) {
            val dataString = requireActivity().intent?.dataString
            if (dataString != null) {
                // Consume the deep link so it is handled only once
                requireActivity().intent = null
                viewModel.checkPaymentCallback(dataString)
            }
        } else {
            val activity = requireActivity() as MainActivity
            // checkPaymentCallback runs on every resume, even when the activity stored no URI.
            viewModel.checkPaymentCallback(activity.dataUri ?: "")
            // Clearing the stored URI after handing it over means the next resume does not check
            // the same callback again.
            activity.dataUri = null
        }
        applyWindowSettings(this)
        super.onResume()
    }

    /**
     * Called for each emission of viewModel.state. For payment types other than webViewServices
     * and privoTo, a null wallet type finishes the payment at once, and any other wallet type
     * starts a top-up. For those two types, the wallet type and direct debit state are stored on
     * the view model and the order is paid with the selected balances.
     */
    fun handleBalanceSelection(
        balance: IncreaseWalletType?, directDebitState: DirectDebitState?, missingAmount: Long
    ) {
        // Can be zero or negative when the selected balances cover the total, for example 40000 −
        // 40000 = 0.
        val totalMissingAmountReqBalance = totalAmount - selectedBalanceAmount

        if (args.paymentModel.paymentType != PaymentType.webViewServices &&
            args.paymentModel.paymentType != PaymentType.privoTo
        ) {
            if (balance == null) {
                handlePaymentFlow()
                return
            }
            startPaymentByWalletType(
                directDebitState, balance, totalMissingAmountReqBalance, missingAmount
            )
            return
        }

        // Web view services and gift cards pay the order directly with the selected balances
        viewModel.selectedWalletType = balance
        viewModel.selectedDirectDebitState = directDebitState
        val totalMissingAmount = totalAmount - selectedBalanceAmount
        when (args.paymentModel.paymentType) {
            PaymentType.webViewServices -> {
                val thirdPartyPayment = args.paymentModel.objectModel as ThirdPartyPaymentModelEntity
                // The main balance id is appended only when something is still missing and it is
                // not already selected. With a total of 80000 and 50000 selected, 30000 is
                // missing, so the main id is added; with 80000 selected, the ids go through
                // unchanged.
                val mainBalanceId = subBalances.firstOrNull { it.mainBalance }?.id
                val balancesId = ArrayList<String>().apply {
                    addAll(selectedBalanceIds)
                    if (totalMissingAmount > 0 && !contains(mainBalanceId)) {
                        add(mainBalanceId ?: "")
                    }
                }
                viewModel.payOrder(thirdPartyPayment.orderId, balancesId)
                // false records that no cash top-up was involved.
                trackPayment(false)
            }

            PaymentType.privoTo -> {
                val giftObjectMode = args.paymentModel.objectModel as GiftSubmitOrder
                // Same rule as the web view branch: add the main balance only when the selected
                // balances leave a remainder.
                val mainBalanceId = subBalances.firstOrNull { it.mainBalance }?.id
                val balancesId = ArrayList<String>().apply {
                    addAll(selectedBalanceIds)
                    if (totalMissingAmount > 0 && !contains(mainBalanceId)) {
                        add(mainBalanceId ?: "")
                    }
                }
                viewModel.payOrder(giftObjectMode.orderId, balancesId)
                trackPayment(false)
            }

            else -> {
            }
        }
    }

    /**
     * Called by the loading flow, and with false whenever info or payment updates arrive. makeGone
     * hides the progress view and, going by its name, frees its space.
     */
    fun setLoadingVisible(
        isVisible: Boolean
    ) {
        if (isVisible) {
            binding.progressView.root.makeVisible()
        } else {
            binding.progressView.root.makeGone()
        }
    }

    /**
     * Chooses how to cover the shortfall. The caller passes totalAmount − selectedBalanceAmount as
     * totalMissingAmount, and the state's missingAmount as missingAmountFromReqBalance. IPG and
     * MPG use only the first; direct debit adds the two together.
     */
    fun startPaymentByWalletType(
        directDebitState: DirectDebitState?,
        walletType: IncreaseWalletType?,
        totalMissingAmount: Long,
        missingAmountFromReqBalance: Long
    ) {
        when (walletType) {
            IncreaseWalletType.IPG -> {
                // Unlike the order path, IPG appends the main balance whenever it is not already
                // selected, whatever the missing amount.
                val mainBalanceId = subBalances.firstOrNull { it.mainBalance }?.id
                val usedBalances = ArrayList<String>()
                usedBalances.addAll(selectedBalanceIds)
                if (!usedBalances.contains(mainBalanceId)) {
                    usedBalances.add(mainBalanceId ?: "")
                }
                // A negative shortfall is first clamped to 0.
                val amount = if (totalMissingAmount > 0L) totalMissingAmount else 0L
                // A positive shortfall below viewModel.minAmount() is raised to that minimum. With
                // a minimum of 10000, a shortfall of 3000 is charged as 10000, while a shortfall
                // of exactly 0 stays 0.
                val ipgAmount = if (amount < viewModel.minAmount() && totalMissingAmount != 0L) {
                    viewModel.minAmount()
                } else {
                    amount
                }
                viewModel.submitIpg(ipgAmount, args.paymentModel, usedBalances)
                // true records that this payment goes through a cash top-up.
                trackPayment(true)
            }

            IncreaseWalletType.DIRECT_DEBIT -> {
                if (directDebitState != null) {
                    when (directDebitState) {
                        is DirectDebitState.Active -> {
                            // The rule id comes from the active direct debit entity, and an empty
                            // id is sent when the entity is null.
                            val ruleId = directDebitState.directDebitEntity?.id ?: ""
                            // Both shortfalls are summed, and the sum is raised to the configured
                            // direct debit minimum, or to 1000 when the config has none. For
                            // example, 400 + 300 = 700 becomes 1000, while 1500 stays 1500.
                            var amount = totalMissingAmount + missingAmountFromReqBalance
                            if (amount < (viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration
                                    .coreServices.directDebitEntity?.minAmount ?: 1000L)
                            ) {
                                amount = viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration
                                    .coreServices.directDebitEntity?.minAmount ?: 1000L
                            }
                            viewModel.getDirectDebitReceipt(ruleId, amount)
                        }

                        is DirectDebitState.Renew -> {
                            // Renew opens the direct debit management screen with true and the
                            // state's data.
                            navigate(ActionGlobalToManageVellaRelFromPayment(true, directDebitState.data))
                        }

                        is DirectDebitState.Inactive -> {
                            // For an inactive direct debit, the user is asked first. Only on
                            // confirm does the management screen open, with false and the existing
                            // entity; when it reports back through vellarel_activation, the
                            // balances are requested again.
                            DialogHelper.showDialog(
                                WeakReference(context),
                                getString(2132017638),
                                getString(2132017637),
                                getString(2132017337),
                                getString(2132018773),
                                onConfirm = {
                                    navigate(ActionGlobalToManageVellaRelFromPayment(false, directDebitState.directDebitEntity))
                                }
                            )
                        }

                        is DirectDebitState.FirstTimeActivation -> {
                            // Same dialog flow as the inactive case, with different texts. On
                            // first activation no entity exists yet, so null is passed.
                            DialogHelper.showDialog(
                                WeakReference(context),
                                getString(2132017638),
                                getString(2132017636),
                                getString(2132017337),
                                getString(2132017635),
                                onConfirm = {
                                    navigate(ActionGlobalToManageVellaRelFromPayment(false, null))
                                }
                            )
                        }

                        is DirectDebitState.Disable, DirectDebitState.MoreThanDailyRemain -> {
                        }
                    }
                }
            }

            IncreaseWalletType.MPG -> {
                // Raise the amount to the configured MPG minimum
                val amount = if (totalMissingAmount > 0L) totalMissingAmount else 0L
                // The MPG minimum comes from the config, with 15000 used when the config leaves it
                // null. A shortfall of 5000 becomes 15000, and a shortfall of 0 stays 0.
                val navController = findNavController()
                val minAmountMPG =
                    viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.minAmountMPG
                val amountToUse = if (amount < (minAmountMPG ?: 15000L) && totalMissingAmount != 0L) {
                    viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.minAmountMPG
                        ?: 15000L
                } else {
                    amount
                }
                // The short title is preferred over the full title as the service name shown on
                // the MPG screen.
                val serviceName = args.paymentModel.shortTitle ?: args.paymentModel.title
                // When the MPG screen returns MPG_RESULT, the listener registered in onViewCreated
                // requests the balances again.
                navController.navigate(ActionFromPaymentToMpg(amountToUse, serviceName))
            }

            // With no wallet type, nothing needs topping up and the payment completes.
            null -> {
                handlePaymentFlow()
            }
        }
    }

    /**
     * Posts the same key and empty bundle as navigateBackToConfig. handlePaymentFlow calls this
     * just before navigating back.
     */
    fun goToHome() {
        setFragmentResult("BACK_FROM_PAYMENT_TO_CONFIG_UI", bundleOf())
    }

    /**
     * The order matters here. totalAmount is set first, then views and collectors are wired, then
     * the balance model is set for the payment type, and only after that are balances requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swallow clicks on the background
        binding.viewBackGround.setOnClickListener {
        }

        totalAmount = args.paymentModel.amount

        // Both lists are declared to keep a fixed size when their contents change.
        binding.recycler.setHasFixedSize(true)
        binding.recyclerPayInfo.setHasFixedSize(true)

        binding.toolbar.title.text = getString(R.string.payments)

        // Invisible rather than gone, so the icon's space in the toolbar is kept.
        binding.toolbar.infoIcon.makeInvisible()

        binding.toolbar.backButton.setOnClickListener {
            navigateBack()
        }
        // The pay action (PaymentClickListener kind 0: pays with the balances or recalculates them first).
        binding.actionText.setOnClickListener(PaymentClickListener(this, 0))

        // The third argument, true, reverses the layout, so the balance types are laid out
        // starting from the end of the row.
        binding.balanceRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, true)
        binding.balanceRecyclerView.adapter = balanceListAdapter

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = subBalanceListAdapter

        // Only an explicit true finishes the payment; false and null are ignored.
        viewModel.isGoToReceipt.observe(viewLifecycleOwner) { goToReceipt ->
            if (goToReceipt == true) {
                handlePaymentFlow()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.balanceTypes.collect { balanceTypes ->
                balanceListAdapter.submitList(balanceTypes)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The local copy is replaced before the adapter gets the list, so any later payment
            // step reads the same sub balances that are shown.
            viewModel.subBalances.collect { items ->
                subBalances.clear()
                subBalances.addAll(items)
                subBalanceListAdapter.submitList(items)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedAmount.collect { amount ->
                selectedBalanceAmount = amount
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedBalanceIds.collect { ids ->
                selectedBalanceIds.clear()
                selectedBalanceIds.addAll(ids)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The state is split into the wallet type, the direct debit state and the missing
            // amount, then passed on as they are.
            viewModel.state.collect { (walletType, directDebitState, missingAmount) ->
                handleBalanceSelection(walletType, directDebitState, missingAmount)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { isLoading ->
                setLoadingVisible(isLoading)
            }
        }
        // Any emission here hides the loader; the helper collectors below handle the content of
        // these updates.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.infoUpdates.collect {
                setLoadingVisible(false)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paymentUpdates.collect {
                setLoadingVisible(false)
            }
        }

        // Each helper is built with this fragment and invoked with the coroutine scope. All of
        // them run in the view lifecycle scope, so they are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { PaymentUpdatesCollector(this@PaymentFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { InfoUpdatesCollector(this@PaymentFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { BalanceUpdatesCollector(this@PaymentFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { PaymentStartedLauncher(this@PaymentFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { StatusUpdatesCollector(this@PaymentFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { ViewLifecycleOptionCollectorLauncher(this@PaymentFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { ViewLifecycleConfirmCollectorLauncher(this@PaymentFragment)(this) }

        // Returning from MPG can change the balances, so they are requested again.
        setFragmentResultListener("MPG_RESULT") { _, _ ->
            viewModel.makeAnAdditionalRequest()
        }

        // Each payment type expects its own objectModel class, and the casts below throw
        // ClassCastException when the model holds another type. The branches differ in which ids,
        // such as client, order, order type or target, are passed to the balance model.
        val paymentModel = args.paymentModel
        val amount = args.paymentModel.amount
        val paymentType = paymentModel.paymentType
        when (paymentType) {
            PaymentType.webViewServices -> {
                val objectModel = paymentModel.objectModel as ThirdPartyPaymentModelEntity
                viewModel.paymentModelUseCase.setWalletBalanceModel(
                    paymentType,
                    clientId = objectModel.clientId,
                    orderId = objectModel.orderId,
                    amount = amount
                )
                viewModel.ipgTagsUseCase.setPaymentTypeForTags(paymentType)
            }

            PaymentType.CREDIT_WEB_VIEW_SERVICE -> {
                val objectModel = paymentModel.objectModel as CreditWebViewEntity
                viewModel.paymentModelUseCase.setWalletBalanceModel(
                    paymentType,
                    clientId = objectModel.clientId,
                    orderType = objectModel.orderType,
                    amount = amount
                )
                viewModel.ipgTagsUseCase.setPaymentTypeForTags(paymentType)
            }

            PaymentType.prilera -> {
                val objectModel = paymentModel.objectModel as PrileRaNativePaymentEntity
                viewModel.paymentModelUseCase.setWalletBalanceModel(
                    paymentType,
                    clientId = objectModel.clientId,
                    orderType = objectModel.orderType,
                    amount = amount
                )
                viewModel.ipgTagsUseCase.setPaymentTypeForTags(paymentType)
            }

            PaymentType.privoTo -> {
                val orderId = (paymentModel.objectModel as GiftSubmitOrder).orderId
                viewModel.paymentModelUseCase.setWalletBalanceModel(
                    paymentType, orderId = orderId, amount = amount
                )
                viewModel.ipgTagsUseCase.setPaymentTypeForTags(paymentType)
            }

            PaymentType.THIRD_PARTY_QR -> {
                val clientId = (paymentModel.objectModel as GalnoDexPaymentModel).clientId
                viewModel.paymentModelUseCase.setWalletBalanceModel(
                    paymentType, clientId = clientId, amount = amount
                )
                viewModel.ipgTagsUseCase.setPaymentTypeForTags(paymentType)
            }

            // The charity id goes in as the order target, under a fixed client id.
            PaymentType.charity -> {
                val charityId = (paymentModel.objectModel as CharitySubmitModel).charityId
                viewModel.paymentModelUseCase.setWalletBalanceModel(
                    paymentType,
                    clientId = "YOUR_CLIENT_ID",
                    orderTargetId = charityId,
                    amount = amount
                )
                viewModel.ipgTagsUseCase.setPaymentTypeForTags(paymentType)
            }

            // Both bill types tag with the bill's order target id as well as the type.
            PaymentType.serviceBill, PaymentType.operatorBill -> {
                val billPayment = paymentModel.objectModel as BillPaymentObjectModel
                viewModel.paymentModelUseCase.setWalletBalanceModel(
                    paymentType,
                    clientId = billPayment.clientId,
                    orderTargetId = billPayment.orderTargetId,
                    amount = amount
                )
                viewModel.ipgTagsUseCase.setPaymentTypeForTags(
                    paymentType, orderTargetId = billPayment.orderTargetId
                )
            }

            PaymentType.CREDIT -> {
                viewModel.paymentModelUseCase.setWalletBalanceModel(
                    paymentType, clientId = "YOUR_CLIENT_ID", amount = amount
                )
                viewModel.ipgTagsUseCase.setPaymentTypeForTags(paymentType)
            }

            // Both card types are sent to the balance model as CARD_ISSUANCE, while the tags keep
            // the original type.
            PaymentType.ewanoCardManagement, PaymentType.ewanoCardIssuance -> {
                viewModel.paymentModelUseCase.setWalletBalanceModel(
                    PaymentType.CARD_ISSUANCE, amount = amount
                )
                viewModel.ipgTagsUseCase.setPaymentTypeForTags(paymentType)
            }

            // These service types are all sent to the balance model as COMMISSION, and tagged with
            // their own type.
            PaymentType.drivingLicense,
            PaymentType.passport,
            PaymentType.cylaVan,
            PaymentType.drivingNegativeScore,
            PaymentType.carPrice -> {
                viewModel.paymentModelUseCase.setWalletBalanceModel(
                    PaymentType.COMMISSION, amount = amount
                )
                viewModel.ipgTagsUseCase.setPaymentTypeForTags(paymentType)
            }

            // The balance model type is parsed from the QR model's type string; valueOf throws
            // IllegalArgumentException when the string is not a PaymentType name.
            PaymentType.qrScanner -> {
                val submitQrRequestModel = paymentModel.objectModel as SubmitQrObjectModel
                viewModel.paymentModelUseCase.setWalletBalanceModel(
                    PaymentType.valueOf(submitQrRequestModel.type),
                    clientId = submitQrRequestModel.clientId,
                    amount = amount
                )
                viewModel.ipgTagsUseCase.setPaymentTypeForTags(paymentType)
            }

            // The operator id is used twice: as the order target and as the mno tag.
            PaymentType.topup, PaymentType.CHARGE -> {
                val charging = paymentModel.objectModel as SubmitCardChargeRequest
                viewModel.paymentModelUseCase.setWalletBalanceModel(
                    paymentType,
                    clientId = "YOUR_CLIENT_ID",
                    orderTargetId = charging.operatorId,
                    amount = amount
                )
                viewModel.ipgTagsUseCase.setPaymentTypeForTags(
                    paymentType, mno = charging.operatorId
                )
            }

            PaymentType.packages, PaymentType.PACKAGE -> {
                val internetPackage = paymentModel.objectModel as PackageSubmitRequest
                viewModel.paymentModelUseCase.setWalletBalanceModel(
                    paymentType,
                    clientId = "YOUR_CLIENT_ID",
                    orderTargetId = internetPackage.operatorId,
                    amount = amount
                )
                viewModel.ipgTagsUseCase.setPaymentTypeForTags(
                    paymentType, mno = internetPackage.operatorId
                )
            }

            // The balance model takes its type from the violation object, not from the navigation
            // payment type.
            PaymentType.draviRex -> {
                val carTrafficObjectModel = paymentModel.objectModel as ViolationPaymentObject
                viewModel.paymentModelUseCase.setWalletBalanceModel(
                    carTrafficObjectModel.type, clientId = "YOUR_CLIENT_ID", amount = amount
                )
                viewModel.ipgTagsUseCase.setPaymentTypeForTags(paymentType)
            }

            else -> {
                viewModel.paymentModelUseCase.setWalletBalanceModel(paymentType, amount = amount)
                viewModel.ipgTagsUseCase.setPaymentTypeForTags(paymentType)
            }
        }
        // Runs after the balance model is set for this payment; the MPG and activation listeners
        // call it again later.
        viewModel.makeAnAdditionalRequest()

        // Bound to the fragment lifecycle passed in here.
        backPressHandler.register(requireActivity(), lifecycle) {
            navigateBack()
        }

        // The summary always starts with the subject row and ends with the paid row. The middle
        // holds the extra info rows when they exist, and otherwise a single balance row showing
        // the same amount.
        paymentInfoAdapter = InfoListAdapter(0, arrayListOf<Any>().apply {

            val extraPaymentInfoObj = args.paymentModel.extraPaymentInfoObj

            add(
                PaymentInfoEntity(
                    getString(R.string.subject_title),
                    args.paymentModel.shortTitle ?: args.paymentModel.title
                )
            )

            // A null or empty extra list falls back to the balance row.
            if (!extraPaymentInfoObj.isNullOrEmpty()) {
                addAll(extraPaymentInfoObj)
            } else {
                add(
                    PaymentInfoEntity(
                        getString(R.string.balance),
                        "${args.paymentModel.amount.toString().getMoneyFormat()} ${
                            getString(
                                R.string.riyal_symbol
                            )
                        }"
                    )
                )
            }

            // Only this row carries the amount as a number in priceInLong, next to the formatted
            // text.
            add(
                PaymentInfoEntity(
                    getString(R.string.payed),
                    "${args.paymentModel.amount.toString().getMoneyFormat()} ${
                        getString(
                            R.string.riyal_symbol
                        )
                    }",
                    priceInLong = args.paymentModel.amount
                )

            )
        })

        binding.recyclerPayInfo.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerPayInfo.adapter = paymentInfoAdapter

        // Registered on every view creation and removed in onDestroy; an activation result
        // refreshes the balances.
        setFragmentResultListener("vellarel_activation") { _, _ ->
            viewModel.makeAnAdditionalRequest()
        }
    }

    /**
     * Finishes the payment. The main balance is always added to the selected ids, and the list is
     * posted under PAYMENT_CONFIRMED for the screen that opened the payment.
     */
    fun handlePaymentFlow() {
        val mainBalanceId = subBalances.firstOrNull { it.mainBalance }?.id
        val idList = ArrayList<String>()
        idList.addAll(selectedBalanceIds)
        if (!idList.contains(mainBalanceId)) {
            idList.add(mainBalanceId ?: "")
        }
        setFragmentResult(
            "PAYMENT_CONFIRMED",
            bundleOf("PAYMENT_CONFIRMED" to PaymentNavigationResul(true, idList))
        )
        if (args.paymentModel.paymentType == PaymentType.THIRD_PARTY_QR) {
            setFragmentResult(
                "PAYMENT_CONFIRMED",
                bundleOf("PAYMENT_CONFIRMED" to PaymentNavigationResul(true, idList))
            )
        }
        // Tracking runs before leaving the screen. goToHome then posts
        // BACK_FROM_PAYMENT_TO_CONFIG_UI, and only after both results are set does navigateBack
        // leave.
        trackPayment(false)
        goToHome()
        navigateBack()
    }

    /**
     * The method flags are based on which balance types exist in subBalances, not on which ones
     * are selected. With CASH and ORG present, it sends wallet "true", welfare "false", org "true"
     * and MCI credit "false"; the cash flag comes from the argument.
     */
    fun trackPayment(isCashPayment: Boolean) {
        val paymentMethodWallet = (subBalances.firstOrNull { it.balanceType == "CASH" } != null).toString()
        val paymentMethodWelfare = (subBalances.firstOrNull { it.balanceType == "WELFARE" } != null).toString()
        val paymentMethodOrg = (subBalances.firstOrNull { it.balanceType == "ORG" } != null).toString()
        val paymentMethodMciCredit = (subBalances.firstOrNull { it.balanceType == "MCI" } != null).toString()
        recordInTrackEvent(
            "cl_payment", hashMapOf(
                "transactionType" to args.paymentModel.paymentType.toString(),
                "paymentMethodWallet" to paymentMethodWallet,
                "paymentMethodWelfare" to paymentMethodWelfare,
                "paymentMethodOrg" to paymentMethodOrg,
                "paymentMethodMciCredit" to paymentMethodMciCredit,
                "paymentMethodCash" to isCashPayment.toString(),
            )
        )
    }

    // The four list callbacks run their bodies in the dispatchers (belbero 21/22, ViewCallbackAdapter 15/16).
    fun balanceTypeItemClick(position: Int) {
        // The position is handed on to the dispatcher unchanged.
        CallbackDispatcher(this, 21).invoke(position)
    }

    fun balanceItemNotClickable(position: Int) {
        CallbackDispatcher(this, 22).invoke(position)
    }

    fun subBalanceItemClick(position: Int, item: SubBalanceEntity) {
        // The sub balance callbacks pass the tapped item along with its position.
        ViewCallbackAdapter(this, 15).invoke(position, item)
    }

    fun subBalanceItemNotClickable(position: Int, item: SubBalanceEntity) {
        ViewCallbackAdapter(this, 16).invoke(position, item)
    }
}
