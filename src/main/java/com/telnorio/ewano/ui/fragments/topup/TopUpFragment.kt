/*
 * Runs the mobile top-up screen: a phone number, a row of operators, a row of charge types and a
 * grid of amounts. The chosen values live in TopUpFragmentVM state flows, while the fragment holds
 * the loaded lists and sets their isSelected flags. onViewCreated first acts on a payment model
 * passed back in the navigation arguments. It then sets up the phone number, the listeners and the
 * three recyclers, and restores the selections from saved indexes or from the top-up history.
 * Finally it starts collectors that resubmit the lists whenever that state changes.
 * applyHistoryEntity and replaceNewPhoneNumber reload operators, then types, then amounts, because
 * loadChargeAmounts reads the selected operator and charge type from the view model.
 */
package com.telnorio.ewano.ui.fragments.topup

import app.ui.delegates.DelegateAdapter
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.text.spans.AppBarTouchHandler as AppbarHelper
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.profile.PhoneNumbersHistoryEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeAmountEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeOperatorEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeTypeEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import com.telnorio.ewano.core.util.concatZeroIfNeeded
import com.telnorio.ewano.ui.bottom_sheet.TopUpNumbersBSH
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentTopupBinding
import app.ui.dialog.BindingDelegateAction as FragmentStateListener
import app.ui.dialog.viewBinding
import kotlinx.coroutines.launch
import navigation.AppContext
import app.mpg.ActionToInvoiceFragment
import app.topup.TopUpFragmentArgs
import app.topup.TopUpFragmentActions
import app.topup.TopUpResultCallbacks
import app.topup.StartResponseCollectionLambda
import app.topup.StartStateCollectionLambda
import app.topup.CollectPrimaryFlowLambda
import app.topup.CollectSecondaryFlowLambda
import app.topup.TopUpAFlowCollector
import app.topup.TopUpQFlowCollector
import app.topup.TopUpYFlowCollector
import app.topup.TopUpZFlowCollector
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.helpers.setLoadingClickCallback

/**
 * Hilt generates Hilt_TopUpFragment, which this class extends, so injection happens before
 * onCreate and the Hilt-backed viewModels() delegate works.
 */
@AndroidEntryPoint
class TopUpFragment : Hilt_TopUpFragment(R.layout.fragment_topup) {

    /**
     * The binding is valid only while the view exists, so every coroutine that touches it runs in
     * viewLifecycleOwner's scope and stops when the view is destroyed.
     */
    val binding by viewBinding(FragmentTopupBinding::bind)

    /**
     * Fixed at true and passed to both the charge-type and the charge-amount lookups.
     */
    private val isDomestic: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking is done in onCreate rather than onViewCreated, so a view rebuilt on a return
        // from the back stack is not tracked a second time.
        trackScreen(TopUpFragment::class.java.simpleName)
    }

    val TAG = "TopUpFragment"

    /**
     * Uses the same -1 value that the view model's selected*Index states use for "nothing
     * selected".
     */
    private val NO_SELECTION = -1

    /**
     * The fragment owns these lists and changes isSelected on their entries in place, then
     * resubmits them to the adapters; they are reloaded on every view creation and on every number
     * or history change.
     */
    var chargeTypes: List<ChargeTypeEntity>? = null
    var chargeAmounts: List<ChargeAmountEntity>? = null
    var operatorTypes: List<ChargeOperatorEntity>? = null

    /**
     * The view model is scoped to the fragment, so its state outlives a rebuilt view; that is why
     * onViewCreated reapplies the saved indexes to freshly loaded lists.
     */
    val viewModel: TopUpFragmentVM by viewModels()

    private val navArgs: TopUpFragmentArgs by navArgs()

    /**
     * The navigation arguments stay the same for the life of the fragment, so this flag stops a
     * rebuilt view from acting on the same payment model a second time.
     */
    private var paymentModelHandled = false

    // Each adapter holds one delegate whose clicks reach this fragment through CallbackDispatcher
    // (15 amounts, 16 types, 17 operators).
    val amountAdapter by lazy { TopUpFragmentActions(this, 0).invoke() as DelegateAdapter }

    /**
     * The adapters are lazy on the fragment instance, so they are built on first use in
     * onViewCreated and reused when the view is rebuilt.
     */
    val typeAdapter by lazy { TopUpFragmentActions(this, 1).invoke() as DelegateAdapter }

    val operatorAdapter by lazy { TopUpFragmentActions(this, 8).invoke() as DelegateAdapter }

    /**
     * The lookup runs in the view lifecycle scope, so it is cancelled with the view;
     * replaceNewPhoneNumber then touches the binding, which requires the view to still exist.
     */
    val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickContact()
    ) { uri: Uri? ->
        uri?.let { contactUri ->
            viewLifecycleOwner.lifecycleScope.launch {
                // The lookup is done in a coroutine, and its result replaces the current number
                // with no history entity.
                val number = contactUri.getContactPhoneNumber(requireContext())
                // An empty result leaves the current number and selections untouched.
                if (number.isNotEmpty())
                    replaceNewPhoneNumber(number, null)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkNationalCode()

        // Acts only on a fresh view creation with a payment model present, and only once per
        // fragment instance.
        if (navArgs.paymentModel != null && savedInstanceState == null && !paymentModelHandled) {
            paymentModelHandled = true
            navArgs.paymentModel.toString()
            navArgs.paymentModel!!.paymentStatus
            // A true status means the payment went through: the request that was serialized before
            // payment is parsed back and the charge is submitted, with the loading overlay shown
            // until a response or error arrives.
            if (navArgs.paymentModel!!.paymentStatus) {
                setLoading(true)
                val amount = Gson().fromJson(
                    navArgs.paymentModel?.objectModel,
                    SubmitCardChargeRequest::class.java
                )
                // The amount state is set before submitting so the screen reflects the amount
                // being charged.
                viewModel.amountState.value = amount.amount
                // Falls back to an empty list when no used balances came back.
                viewModel.submitCardCharge(
                    amount,
                    navArgs.paymentModel?.usedBalances ?: arrayListOf()
                )
            } else {
                // Any other status opens the invoice screen for this payment id, or for an empty
                // id when none was returned.
                val transactionId = navArgs.paymentModel?.paymentId ?: ""
                navigateTo(
                    ActionToInvoiceFragment(
                        transActionId = arrayOf(
                            transactionId
                        ),
                        invoiceType = InvoiceTransactionType.PAYMENT.toString(),
                        invoiceTypeName = InvoiceNameType.TOPUP.toString()
                    )
                )
            }
        }
        // The number is filled in only when the view model holds none, so a number kept across a
        // rebuilt view is preserved.
        if (viewModel.phoneNumberState.value.isEmpty()) {
            viewModel.apply {
                // With no history, the stored phone number is used, and the buy button is enabled
                // only if an operator is detected for it; otherwise the number is cleared. With
                // history, the msisdn of the entry with the largest ts is used, and the !! holds
                // because the list was just checked to be non-empty.
                if (topUpHistoryState.value.isEmpty()) {
                    phoneNumberState.value = generalUseCase.getPhoneNumber()
                    val phone = phoneNumberState.value

                    val op = prefixUseCase.operatorDetector(phone)
                    if (op.isNotEmpty()) {
                        isButtonEnabled.value = true
                    } else phoneNumberState.value = ""
                } else
                    phoneNumberState.value = topUpHistoryState.value.maxByOrNull { it.ts }!!.msisdn
            }
        }

        // Appbar scroll handling
        AppbarHelper(
            binding.appBarLayout,
            listOf<ViewGroup>(binding.scrollView, binding.appBarLayout)
        ) { }

        FragmentStateListener(this) { }

        // PickContact takes no input, hence null; the result goes to contactPickerLauncher's
        // callback.
        binding.contactBtn.setDebouncedClickListener {
            contactPickerLauncher.launch(null)
        }

        binding.helpBtn.setDebouncedClickListener { }

        binding.toolbar.title.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.BasicColorBlack
            )
        )
        // The title comes from the navigation arguments.
        binding.toolbar.title.text = navArgs.title
        binding.toolbar.backView.setDebouncedClickListener { navigateBack() }
        // Opens the recent-numbers sheet, whose choice comes back through replaceNewPhoneNumber.
        binding.changeNumberCv.setDebouncedClickListener {
            showRecentNumbersSheet()
        }

        binding.buyBtn.setLoadingClickCallback {
            // The custom amount tile ("-1") leads to the amount screen (the submit action, TopUpFragmentActions kind 7).
            if (viewModel.isAmountSelected.value) TopUpFragmentActions(this, 7).invoke()
            else if (viewModel.validation()) {
                // takeLast(10) turns an 11-digit number with a leading 0 into its last 10 digits
                // and leaves a 10-digit number unchanged.
                val phoneNumber = viewModel.phoneNumberState.value
                // The request is built from the view model's current operator, charge type and
                // amount, not from the adapters.
                val request = SubmitCardChargeRequest(
                    mobileNumber = phoneNumber.takeLast(10),
                    rechargeType = viewModel.chargeTypeState.value,
                    operatorId = viewModel.selectedOperator.value,
                    amount = viewModel.amountState.value
                )
                // The request key passed here matches the "PAYMENT_CONFIRMED" result listener
                // registered just below.
                navigateTo(
                    AppContext.paymentModel(
                        objectModel = Gson().toJson(request),
                        requestKey = "PAYMENT_CONFIRMED"
                    )
                )
            }
        }
        // The payment screen's answer (a PaymentNavigationResul under "PAYMENT_CONFIRMED") submits the charge.
        setFragmentResultListener("PAYMENT_CONFIRMED") { key, bundle -> TopUpResultCallbacks(this, 0)(key, bundle) }

        // Fragment result listeners are keyed by string; registering again on a rebuilt view
        // replaces the earlier listener for the same key.
        setFragmentResultListener("DESIRED_TOPUP_PAY_CONFIRMED") { key, bundle -> TopUpResultCallbacks(this, 1)(key, bundle) }

        // This result only hides the loading overlay.
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI") { _, _ ->
            setLoading(false)
        }

        // Animations are turned off so resubmitting a list after toggling isSelected redraws
        // without change animations.
        binding.operatorRecycler.itemAnimator = null
        // reverseLayout true puts index 0 at the trailing end of the horizontal row.
        binding.operatorRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            true
        )
        binding.operatorRecycler.adapter = operatorAdapter

        operatorTypes = loadOperatorTypes()

        // A saved index other than -1 is reapplied to the newly loaded list, since the new entries
        // start without the flag.
        val index = viewModel.selectedOperatorIndex.value
        if (index != -1) {
            operatorTypes!![index].isSelected = true
        }
        operatorAdapter.submitList(operatorTypes)

        binding.typeRecycler.itemAnimator = null
        binding.typeRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            true
        )
        binding.typeRecycler.adapter = typeAdapter
        chargeTypes = loadChargeTypes()
        // Restores the saved charge-type selection in the same way as the operator row.
        val w = viewModel.selectedTypeIndex.value
        if (w != -1) {
            chargeTypes!![w].isSelected = true
        }

        typeAdapter.submitList(chargeTypes)

        binding.amountRecycler.itemAnimator = null
        // A three-column vertical grid; the RTL direction below fills each row from the right.
        binding.amountRecycler.layoutManager = GridLayoutManager(
            requireContext(), 3,
            RecyclerView.VERTICAL, false
        )
        binding.amountRecycler.layoutDirection = View.LAYOUT_DIRECTION_RTL
        binding.amountRecycler.adapter = amountAdapter

        chargeAmounts = loadChargeAmounts()

        // When the custom-amount flag is set, the amount tile is chosen from the last history
        // entry. For amounts ["10000","20000","-1"] and a last amount of 20000, index 1 is
        // selected. For 15000 nothing matches, so index 2, the last tile, is selected.
        if (viewModel.selectedChargeIndex.value != -1) {
            val index = viewModel.selectedChargeIndex.value
            if (viewModel.isAmountSelected.value) {
                val historyList = viewModel.loadTopUpHistory()
                if (historyList.isNotEmpty()) {
                    val lastItem: PhoneNumbersHistoryEntity = historyList.last()

                    val index = chargeAmounts!!.indexOfFirst { it.amout == lastItem.amount.toString() }
                    if (index != -1) {
                        // The old flag is cleared before the index moves, so only one tile stays
                        // highlighted.
                        chargeAmounts!![viewModel.selectedChargeIndex.value].isSelected = false
                        viewModel.selectedChargeIndex.value = index
                        chargeAmounts!![viewModel.selectedChargeIndex.value].isSelected = true
                        amountAdapter.submitList(chargeAmounts)
                    } else {
                        chargeAmounts!![viewModel.selectedChargeIndex.value].isSelected = false
                        viewModel.selectedChargeIndex.value = chargeAmounts!!.size - 1
                        chargeAmounts!![viewModel.selectedChargeIndex.value].isSelected = true
                        amountAdapter.submitList(chargeAmounts)
                    }

                } else {
                    // With no history, the saved index is simply highlighted again.
                    chargeAmounts!![viewModel.selectedChargeIndex.value].isSelected = true
                    amountAdapter.submitList(chargeAmounts)
                }
            } else chargeAmounts!![viewModel.selectedChargeIndex.value].isSelected = true
        }
        // Submitted in every case, so the grid is filled even when nothing is selected.
        amountAdapter.submitList(chargeAmounts)

        val history = viewModel.topUpHistoryState.value
        // Defaults are chosen only when no operator has been selected yet.
        if (viewModel.selectedOperatorIndex.value == -1) {
            if (history.isNotEmpty()) {
                // Takes the first entry of the history state. The operator, amount and charge type
                // are written before applyHistoryEntity, because the lists it reloads read them.
                val entity = history.first()
                viewModel.selectedOperator.value = entity.mno

                viewModel.amountState.value = entity.amount.toString()
                viewModel.chargeTypeState.value = entity.rechargeType
                applyHistoryEntity(
                    entity = PhoneNumbersHistoryEntity(
                        number = entity.msisdn,
                        mno = entity.mno,
                        rechargeType = entity.rechargeType,
                        amount = entity.amount,
                        isSelected = false
                    )
                )
            } else if (viewModel.detectOperator(viewModel.phoneNumberState.value).isNotEmpty()) {
                // The input shows the number with its leading zero, while the state keeps it
                // without one.
                binding.phoneNumberInput.setText(viewModel.phoneNumberState.value.concatZeroIfNeeded())
                val operatorType = viewModel.detectOperator(viewModel.phoneNumberState.value)
                chargeTypes = loadChargeTypes()
                chargeAmounts = loadChargeAmounts()
                chargeAmounts!![0].amout

                // setting initial value
                viewModel.chargeTypeState.value = chargeTypes!![0].type
                viewModel.selectedTypeIndex.value = 0

                viewModel.amountState.value = chargeAmounts!![0].amout
                viewModel.selectedChargeIndex.value = 0

                // The amount string is parsed with toInt to build the entity, and the operator is
                // whatever selectedOperator already holds.
                applyHistoryEntity(
                    entity = PhoneNumbersHistoryEntity(
                        number = viewModel.phoneNumberState.value,
                        mno = viewModel.selectedOperator.value,
                        rechargeType = viewModel.chargeTypeState.value,
                        amount = viewModel.amountState.value.toInt(),
                        isSelected = false
                    )
                )
            } else {
                // With neither history nor a recognized number, the field is cleared and the
                // recent-numbers sheet opens.
                binding.phoneNumberInput.setText("")
                showRecentNumbersSheet()
            }
        }

        // Each emission of the selected operator resubmits the fragment's current operatorTypes;
        // these collectors run until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedOperator.collect {
                operatorAdapter.submitList(operatorTypes)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.chargeTypeState.collect {
                typeAdapter.submitList(chargeTypes)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.amountState.collect {
                amountAdapter.submitList(chargeAmounts)
            }
        }

        // The buy button's enabled state mirrors isButtonEnabled.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isButtonEnabled.collect {
                binding.buyBtn.isEnabled = it
            }
        }

        // Any non-null payment response, main-page response or payment error hides the loading
        // overlay that was shown at submission.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paymentResponse.collect {
                if (it != null) setLoading(false)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.gtMainPageResponse.collect {
                if (it != null) setLoading(false)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paymentError.collect {
                if (it != null) setLoading(false)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isAmountSelected.collect {
                amountAdapter.submitList(chargeAmounts)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch { StartResponseCollectionLambda(this@TopUpFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { StartStateCollectionLambda(this@TopUpFragment).invoke() }
        // The header, help, button and number collectors: the number input is set from the number state (kind 6)
        // before it is read back below, so a view rebuilt on return from payment keeps the number.
        viewLifecycleOwner.lifecycleScope.launch { CollectPrimaryFlowLambda(this@TopUpFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { CollectSecondaryFlowLambda(this@TopUpFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { TopUpAFlowCollector(this@TopUpFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { TopUpYFlowCollector(this@TopUpFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { TopUpZFlowCollector(this@TopUpFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { TopUpQFlowCollector(this@TopUpFragment).collect() }

        // This runs after the collectors start, so the number read here is whatever the input
        // holds at that point, stored without its leading zero.
        viewModel.phoneNumberState.value =
            binding.phoneNumberInput.text.toString().removePrefix("0")
    }

    /**
     * Selects the operator, charge type and amount that match a history entry. If the operator is
     * not found, it only clears the number field. It mutates entity.amount when the amount has no
     * tile.
     */
    @SuppressLint("SetTextI18n")
    fun applyHistoryEntity(entity: PhoneNumbersHistoryEntity) {
        entity.mno
        entity.amount

        var operatorIndex = -1
        // Exactly the operators whose mno matches are flagged, and every other operator is
        // cleared.
        repeat(operatorTypes!!.size) { index ->
            if (operatorTypes?.get(index)?.mno == entity.mno) {
                operatorTypes!![index].isSelected = true
                operatorIndex = index
            } else {
                operatorTypes!![index].isSelected = false
            }
        }

        if (operatorIndex != -1) {
            // The old index is notified, then the index moves, then the new index is notified, so
            // both the previous row and the new row redraw.
            operatorAdapter.notifyItemChanged(
                viewModel.selectedOperatorIndex.value
            )

            viewModel.selectedOperatorIndex.value = operatorIndex
            operatorAdapter.notifyItemChanged(
                viewModel.selectedOperatorIndex.value
            )

            operatorAdapter.submitList(operatorTypes)

            // Types are reloaded before amounts, because the amounts depend on the charge type
            // written below.
            chargeTypes = loadChargeTypes()
            typeAdapter.submitList(chargeTypes)

            entity.rechargeType
            entity.amount

            viewModel.apply {
                var selectedIndex = NO_SELECTION
                // Looks for the entity's recharge type among the reloaded types.
                repeat(chargeTypes!!.size) { index ->
                    if (chargeTypes?.get(index)?.type == entity.rechargeType) {
                        chargeTypes!![index].isSelected = true
                        selectedIndex = index
                    } else {
                        chargeTypes!![index].isSelected = false
                    }
                }
                // An unknown recharge type falls back to the first type, and chargeTypeState below
                // receives the highlighted tile's type.
                if (selectedIndex == NO_SELECTION) {
                    // Falls back to index 0 when no type matches.
                    repeat(chargeTypes!!.size) { index ->
                        if (index == 0) {
                            chargeTypes!![index].isSelected = true
                            selectedIndex = index
                        } else {
                            chargeTypes!![index].isSelected = false
                        }
                    }
                }
                typeAdapter.notifyItemChanged(
                    selectedTypeIndex.value
                )
                // If the type list is empty, selectedIndex stays -1, getOrNull returns null and
                // the entity's own rechargeType is kept.
                chargeTypeState.value = chargeTypes!!.getOrNull(selectedIndex)?.type ?: entity.rechargeType
                selectedTypeIndex.value = selectedIndex
                typeAdapter.notifyItemChanged(
                    selectedTypeIndex.value
                )

                typeAdapter.submitList(chargeTypes)

                // Amounts are reloaded after chargeTypeState is set; loadChargeAmounts may also
                // rewrite a "DYNAMIC" or empty type to "NORMAL".
                chargeAmounts = loadChargeAmounts()
                amountAdapter.submitList(chargeAmounts)
                entity.amount
                // The amount state takes the entity's amount before any fallback, so it keeps that
                // value even if the custom tile is chosen below.
                amountState.value = entity.amount.toString()
                var amountSelectedIndex = -1
                repeat(chargeAmounts!!.size) { i ->
                    if (chargeAmounts?.get(i)?.amout == entity.amount.toString()) {
                        chargeAmounts!![i].isSelected = true
                        amountSelectedIndex = i
                    } else {
                        chargeAmounts!![i].isSelected = false
                    }
                }

                // No matching amount: fall back to the last (dynamic) amount
                if (amountSelectedIndex == -1) {
                    // The fallback sets the index to the last tile and looks for a "-1" tile. If
                    // none exists, the index stays at size - 1 with no tile flagged. For an empty
                    // list it becomes -1 and the update below is skipped.
                    amountSelectedIndex = chargeAmounts!!.size - 1
                    entity.amount = -1
                    repeat(chargeAmounts!!.size) { i ->
                        if (chargeAmounts?.get(i)?.amout == entity.amount.toString()) {
                            chargeAmounts!![i].isSelected = true
                            amountSelectedIndex = i
                        } else {
                            chargeAmounts!![i].isSelected = false
                        }
                    }
                }

                val x = selectedOperator.value
                val y = chargeTypeState.value
                val z = chargeAmounts?.size

                // The old and new amount positions are both notified.
                if (amountSelectedIndex != -1) {
                    amountAdapter.notifyItemChanged(
                        selectedChargeIndex.value
                    )

                    selectedChargeIndex.value = amountSelectedIndex
                    amountAdapter.notifyItemChanged(
                        selectedChargeIndex.value
                    )

                    // The custom-amount flag is true only when the fallback rewrote the amount to
                    // -1.
                    isAmountSelected.value = entity.amount == -1
                    amountAdapter.submitList(chargeAmounts)
                }
            }
        } else {
            // The view model's number and selection state are left as they were.
            binding.phoneNumberInput.setText("")
        }
    }

    /**
     * Returns the operator list that the operator row shows and that applyHistoryEntity flags.
     */
    fun loadOperatorTypes(): List<ChargeOperatorEntity>? {
        return viewModel.getOperatorTypesFor(viewModel).also { list ->
            list.toString()
        }
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    fun showRecentNumbersSheet() {
        // Sorts by ts in ascending order and keeps the four newest entries.
        val history = (viewModel.loadTopUpHistory().sortedWith(compareBy<PhoneNumbersHistoryEntity> {
            it.ts
        }).takeLast(4))
        // Each entry gets the image and icon of the operator detected for its number, or an empty
        // string when none is found.
        history.forEach { item ->
            val operator = viewModel.operatorTypes.find { t ->
                t.mno == viewModel.detectOperator(item.number)
            }
            item.image = operator?.imageUrl ?: ""
            item.iconUrl = viewModel.operatorTypes.find { t ->
                t.mno == viewModel.detectOperator(item.number)
            }?.iconUrl.orEmpty()

        }
        history.size
        // toMutableList makes a new list that holds the same entries, so removing the leading zero
        // changes the history entries themselves.
        val destinationList = history.toMutableList().apply {
            forEach {
                it.number = it.number.removePrefix("0")
            }
        }
        destinationList.forEach { it.number }
        // The current number is compared without its leading zero and removed, so the sheet lists
        // only other numbers; remove(null) leaves the list unchanged.
        val itemToRemove = destinationList.firstOrNull { it.number == viewModel.phoneNumberState.value }
        destinationList.size
        destinationList.remove(itemToRemove)
        // Caps the list at three: four entries with none matching the current number become the
        // three newest.
        val finalList =
            if (destinationList.size >= 4) destinationList.takeLast(3).toMutableList() else destinationList.toMutableList()
        itemToRemove?.number
        finalList.size

        // The sheet reads these two argument keys.
        val args = Bundle().apply {
            val arrayList = ArrayList<PhoneNumbersHistoryEntity>(finalList)
            putParcelableArrayList("history_list", arrayList)
            val prefixes = viewModel.getValidPrefixes()
            putSerializable("prefix_list", ArrayList(prefixes))
        }

        val bottomSheetFragment = TopUpNumbersBSH().also {
            it.arguments = args
            // A number chosen in the sheet goes through replaceNewPhoneNumber.
            it.onNumberSelected = ::replaceNewPhoneNumber
            // The sheet's confirm (ClickDispatcher kind 18) hands a typed number to its presenter: this screen's number handler.
            it.presenter = app.violation.ViewCallbackAdapter(this, 19)
        }
        // The sheet is shown on the parent fragment manager under a fixed tag.
        bottomSheetFragment.show(parentFragmentManager, "TopUpNumbersBSH")
    }

    /**
     * Shows or hides the full-screen loading layout.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingLayout.root.makeVisible()

        } else {
            binding.loadingLayout.root.makeGone()
        }
    }

    /**
     * Charge types always come from the view model using the fixed isDomestic flag.
     */
    fun loadChargeTypes(): List<ChargeTypeEntity> {
        return (viewModel.loadChargeTypes(
            isDomestic
        )).also { list ->
            list.toString()
        }

    }

    fun loadChargeAmounts(): List<ChargeAmountEntity> {
        // Writes "NORMAL" to the view model's charge type when it is "DYNAMIC" or empty, so this
        // call changes state as well as reading it.
        if (viewModel.chargeTypeState.value == "DYNAMIC" || viewModel.chargeTypeState.value.isEmpty()) viewModel.chargeTypeState.value =
            "NORMAL"

        // Amounts depend on the operator, the normalized charge type, isDomestic and whether a
        // number is present.
        return (viewModel.chargeTypeUseCase.getChargeAmounts(
            viewModel.selectedOperator.value, viewModel.chargeTypeState.value, isDomestic,
            viewModel.phoneNumberState.value.isNotEmpty()
        )).also { list ->
            list.toString()
        }

    }

    /**
     * Switches the screen to a new number. An empty number only clears the field; otherwise the
     * type, operator and amount selections reset to their first entries.
     */
    fun replaceNewPhoneNumber(phoneNumber: String, entity: PhoneNumbersHistoryEntity?) {
        if (phoneNumber.isEmpty()) {
            binding.phoneNumberInput.setText("")
        } else {
            binding.phoneNumberInput.setText(phoneNumber.concatZeroIfNeeded())
            // The field shows the number with a leading zero, while the state keeps it without
            // one.
            viewModel.phoneNumberState.value = phoneNumber.removePrefix("0")
            viewModel.chargeTypeState.value = "NORMAL"
            viewModel.selectedTypeIndex.value = 0
            // The operator is detected from the number as it was given.
            viewModel.selectedOperator.value = viewModel.detectOperator(phoneNumber)
            // The order matters: amounts read the operator and type set above.
            operatorTypes = loadOperatorTypes()
            chargeTypes = loadChargeTypes()
            chargeAmounts = loadChargeAmounts()
            // Selects the first amount, or an empty string when the list is empty.
            viewModel.selectedChargeIndex.value = 0
            viewModel.amountState.value =
                chargeAmounts?.getOrNull(viewModel.selectedChargeIndex.value)?.amout ?: ""
            operatorAdapter.submitList(operatorTypes)
            typeAdapter.submitList(chargeTypes)
            amountAdapter.submitList(chargeAmounts)
            // Makes the scroll view visible once a number has been applied.
            binding.scrollView.makeVisible()
        }
    }
}
