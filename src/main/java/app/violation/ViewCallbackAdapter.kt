/*
 * Dispatches one two-argument callback to one of thirty screen handlers: invoke switches on kind,
 * casts receiver to the matching fragment or bottom sheet, casts p1 and p2 to that handler's
 * argument types, and then changes view-model state, redraws adapter rows, shows dialogs or
 * navigates. The companion lookups give each kind an owner class, a method name and a JVM
 * signature, which the two-argument constructor passes to the primary one. Kind and receiver must
 * match, and so must the argument types; otherwise the first cast in the branch throws. Many
 * branches change list entities in place and then notify the adapter by position, so positions
 * must index the list the screen currently shows.
 */
package app.violation

import androidx.cardview.widget.CardView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.account.TransferTransactionEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionEntity
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.config.FilterCategory
import com.telnorio.ewano.core.data.source.entity.config.IntroEntity
import com.telnorio.ewano.core.data.source.entity.config.ServiceHelperSectionEntity
import com.telnorio.ewano.core.data.source.entity.config.TransactionFiltersKeyValueEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaTransactionEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.direct_debit.IncreaseWalletType
import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity
import com.telnorio.ewano.core.data.source.entity.payments.BalanceTypeCategory
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.entity.payments.SubBalanceEntity
import com.telnorio.ewano.core.data.source.entity.profile.CharityFavoriteEntity
import com.telnorio.ewano.core.data.source.entity.profile.PhoneNumbersHistoryEntity
import com.telnorio.ewano.core.data.source.entity.profile.WalletTransferHistoryEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRequest
import com.telnorio.ewano.core.util.concatZeroIfNeeded
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.ui.bottom_sheet.PackagesPDPBSH
import com.telnorio.ewano.ui.bottom_sheet.VehicleViolationBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.topup.TopUpHelpBSH
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment
import com.telnorio.ewano.ui.fragments.car.last_inquiry.LastInquiryViolationDetailsFragment
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment
import com.telnorio.ewano.ui.fragments.charity.CharityFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListFragment
import com.telnorio.ewano.ui.fragments.intro.IntroServicesFragment
import com.telnorio.ewano.ui.fragments.packages.PackagesFragment
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment
import com.telnorio.ewano.ui.fragments.topup.TopUpFragment
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment
import com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment
import com.google.android.material.transition.MaterialElevationScale
import app.prilera.ActionMelnoTix
import app.di.ActionGlobalToManageVellaRelFromPayment
import com.telnorio.ewano.ui.fragments.intro.IntroServicesFragmentDirections
import app.helpers.hideKeyboard
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import app.packages.SelectedSimTypeChanged
import app.packages.SelectedNumberChanged
import app.packages.SelectedPackageTypeChanged
import transactions.filterresult.ActionToInvoice
import transfers.CardTransferDirections
import app.ui.dialog.DialogHelper
import utils.DialogState
import utils.Session
import app.wallet.ActionToMpg as ActionWalletIncreaseToService

/**
 * Bound two-argument function reference to a screen callback; [kind] selects which
 * screen method it stands for.
 */
class ViewCallbackAdapter(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Sets arity to 2 and flags to 0, and looks up the rest from kind. For example, kind 5 gives
     * EvriNexFragment, "onRemovePlateClicked" and the PlateItem/int signature.
     */
    constructor(receiver: Any?, kind: Int) :
        this(2, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0, kind)

    /**
     * Casts to non-null types throw on a null or wrongly typed argument. Only kinds 19 and 28 and
     * the else branch cast to nullable types. Several branches ignore one of the two arguments.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Kind 0 flips the expanded flag on the entity it receives, then copies the new value
            // into the view model's entry at pos, so the list entry matches the entity whether or
            // not they are the same object.
            0 -> {
                val entity = p1 as ViolationAllDetailsEntity
                val pos = p2 as Int
                val f = receiver as DraviRexPLPFragment
                entity.isShow = !entity.isShow
                f.viewModel.let { vm ->
                    if (pos >= 0 && pos < vm.violationDetails.size) {
                        vm.violationDetails[pos].isShow = entity.isShow
                        f.adapter.notifyItemChanged(pos)
                    }
                }
            }
            // Kind 1 sets the list entry's checked flag to the opposite of the passed entity's
            // flag, not the opposite of the entry's own flag. If the two disagree, the result
            // follows the entity. The passed entity is left unchanged.
            1 -> {
                val entity = p1 as ViolationAllDetailsEntity
                val pos = p2 as Int
                val f = receiver as DraviRexPLPFragment
                f.viewModel.let { vm ->
                    if (pos in vm.violationDetails.indices) {
                        vm.violationDetails[pos].isChecked = !entity.isChecked
                        // fetchViolations is called only after the flag is written, so it runs
                        // with the new check state in place.
                        vm.fetchViolations()
                    }
                }
            }
            // Kind 2 does what kind 0 does on the inquiry details screen. The target list comes
            // from getItemsByType with the screen's current violationStatus, so the same pos
            // points at a different row under each status.
            2 -> {
                val entity = p1 as ViolationAllDetailsEntity
                val pos = p2 as Int
                val f = receiver as LastInquiryViolationDetailsFragment
                entity.isShow = !entity.isShow
                // The passed entity is flipped before any range check, so it changes even when pos
                // turns out to be out of range.
                if (pos >= 0) {
                    f.viewModel.let { vm ->
                        val status = f.violationStatus
                        // getItemsByType is called once for the size check and again for the
                        // write. Both calls must return the same list for the write to land on the
                        // row that was checked.
                        if (pos < vm.getItemsByType(status).size && pos >= 0) {
                            vm.getItemsByType(status)[pos].isShow = entity.isShow
                            f.adapter.notifyItemChanged(pos)
                        }
                    }
                }
            }
            // Kind 3 flips the checked flag in the list for the current status. Only COMPLETED,
            // FAILED and SUBMITTED write a row; any other status passes the range check, writes
            // nothing, and still triggers the price update.
            3 -> {
                val entity = p1 as ViolationAllDetailsEntity
                val pos = p2 as Int
                val f = receiver as LastInquiryViolationDetailsFragment
                f.viewModel.let { vm ->
                    val status = f.violationStatus
                    val current = vm.getItemsByType(status)
                    if (pos >= 0 && pos < current.size) {
                        when (status) {
                            ViolationPaymentStatus.COMPLETED -> vm.completedItems[pos].isChecked = !entity.isChecked
                            ViolationPaymentStatus.FAILED -> vm.failedItems[pos].isChecked = !entity.isChecked
                            ViolationPaymentStatus.SUBMITTED -> vm.submittedItems[pos].isChecked = !entity.isChecked
                            else -> Unit
                        }
                        // The price update runs in viewModelScope after the flag write, so it
                        // works from the new selection. This branch redraws no adapter row.
                        vm.viewModelScope.launch {
                            vm.updateSelectedRejectedViolationPrice(status)
                        }
                    }
                }
            }
            // Kind 4 ignores p2. It stores the tapped plate on the view model before asking for
            // that plate's toll debts on the IO dispatcher, so plateItem already holds the new
            // plate when the request starts.
            4 -> {
                val plateItem = p1 as PlateItem
                val f = receiver as EvriNexFragment
                f.viewModel.plateItem = plateItem
                f.viewModel.let { vm ->
                    val plateId = plateItem.plate.id
                    vm.viewModelScope.launch(vm.coroutineDispatchers.ioDispatchers()) {
                        vm.getTollDebts(plateId = plateId)
                    }
                }
            }
            // Kind 5 deletes a plate only after confirmation. The plate and the position captured
            // at tap time go to deletePlate, and only a DialogState.ACTIVE result calls it; any
            // other dialog state does nothing.
            5 -> {
                val plateItem = p1 as PlateItem
                val pos = p2 as Int
                val f = receiver as EvriNexFragment
                // the delete dialog is only offered while the plate list is not animating
                val animator = f.binding.list.itemAnimator
                // A null itemAnimator counts as not running, so a list with no animator always
                // gets the dialog. A tap made while an animation runs is dropped without any
                // message.
                if (animator == null || !animator.isRunning) {
                    DialogHelper.showDialog(
                        fragWeakReference = WeakReference(f.requireContext()),
                        title = f.getString(2132017613),
                        description = f.getString(2132017612),
                        confirmBtnText = f.getString(2132018774),
                        closeBtnText = f.getString(2132018156),
                        hideCloseBtn = false,
                        dialogCallback = { state, _ ->
                            if (state == DialogState.ACTIVE)
                                f.viewModel.deletePlate(plate = plateItem, position = pos)
                        }
                    )
                }
            }
            // Kind 6 ignores p2 and stores the plate on the view model before showing the bottom
            // sheet, so the plate is already in place when the sheet and its callback run. The
            // sheet is shown with an empty tag.
            6 -> {
                val plateItem = p1 as PlateItem
                val f = receiver as DraviRexFragment
                f.viewModel.plateItem = plateItem
                VehicleViolationBottomSheet(
                    f.vehicleViolationBSHCallBack()
                ).show(f.childFragmentManager, "")
            }
            // Kind 7 repeats kind 5 for the violation screen, checking recyclerView's animator and
            // using the same strings and the same deletePlate call.
            7 -> {
                val plateItem = p1 as PlateItem
                val pos = p2 as Int
                val f = receiver as DraviRexFragment
                // the delete dialog is only offered while the plate list is not animating
                val animator = f.binding.recyclerView.itemAnimator
                if (animator == null || !animator.isRunning) {
                    DialogHelper.showDialog(
                        fragWeakReference = WeakReference(f.requireContext()),
                        title = f.getString(2132017613),
                        description = f.getString(2132017612),
                        confirmBtnText = f.getString(2132018774),
                        closeBtnText = f.getString(2132018156),
                        hideCloseBtn = false,
                        dialogCallback = { state, _ ->
                            if (state == DialogState.ACTIVE)
                                f.viewModel.deletePlate(plate = plateItem, position = pos)
                        }
                    )
                }
            }
            // Kind 8 marks the intro card as selected and sets a 200 ms elevation-scale exit
            // transition and reenter transition on the fragment. image!! throws when the entity
            // has no image, before any navigation is tried.
            8 -> {
                val entity = p1 as IntroEntity
                val cardView = p2 as CardView
                val f = receiver as IntroServicesFragment
                entity.selected = true
                // Per the material transition library, false scales the outgoing screen down and
                // true grows it back when the user returns.
                f.exitTransition = MaterialElevationScale(false).apply { duration = 200L }
                f.reenterTransition = MaterialElevationScale(true).apply { duration = 200L }
                // The tapped CardView is paired with the entity's image string, which serves as
                // the shared-element name for the transition.
                val extras = FragmentNavigatorExtras(
                    Pair(cardView, entity.image!!)
                )
                // The locally stored content config goes with the entity into the generated
                // directions; only their arguments bundle is used below.
                val config = f.viewModel.contentSharedUseCase.getContentFromLocal()
                val directions = IntroServicesFragmentDirections.actionIntroFragmentIntroServiceDetailsFragment(entity, config)
                val navController = f.findNavController()
                val destination = navController.currentDestination
                // navigate runs only when the current destination has an action with this id,
                // which avoids the exception the navigation library throws for an unknown action.
                // It receives that id, the directions' arguments, no NavOptions, and the
                // shared-element extras.
                if (destination != null && destination.getAction(R.id.introFragment) != null) {
                    // a failed navigation is ignored
                    runCatching {
                        navController.navigate(R.id.introFragment, directions.arguments, null, extras)
                    }
                }
            }
            // Kind 9 toggles a charity's pinned state with a limit of three. With three charities
            // pinned, a tap on an unpinned one only calls showFavoriteLimitReached, while a tap on
            // one of the three goes to addAndRemoveFavoriteCharity on IO. Unpinning is never
            // blocked.
            9 -> {
                val charity = p1 as AllCharitiesEntity
                val f = receiver as CharityFragment
                val vm = f.viewModel
                // The count is taken from the view model's current charities list each time, not
                // kept as a running total.
                val currentPinned = vm.charities.filter { it.isPinned }
                if (currentPinned.size >= 3 && !charity.isPinned) {
                    vm.viewModelScope.launch {
                        vm.showFavoriteLimitReached()
                    }
                } else {
                    // The favorite record holds only the charity id. The view model receives both
                    // the record and the full charity.
                    val favorite = CharityFavoriteEntity(charity.id)
                    vm.viewModelScope.launch(vm.coroutineDispatchers.ioDispatchers()) {
                        vm.addAndRemoveFavoriteCharity(favorite, charity)
                    }
                }
            }
            // Kinds 10 and 11 ignore p1 and send p2 as the selected id in an event to the packages
            // view model: kind 10 sends a package-type change, kind 11 a SIM-type change.
            10 -> {
                val packId = p2 as String
                (receiver as PackagesFragment)
                    .viewModel.onEvent(SelectedPackageTypeChanged(packId))
            }
            11 -> {
                val packId = p2 as String
                (receiver as PackagesFragment)
                    .viewModel.onEvent(SelectedSimTypeChanged(packId))
            }
            12 -> {
                val msisdn = p1 as String
                val f = receiver as PackagesFragment
                // Kind 12 ignores p2 and hides the keyboard before sending the selected number as
                // an event.
                f.requireActivity().hideKeyboard()
                f.viewModel.onEvent(SelectedNumberChanged(msisdn))
            }
            // Kind 13 redraws both the new and the old filter rows so each can rebind with its new
            // selection state. For example, moving from 2 to 5 refreshes rows 5 and 2; choosing
            // the same position again redraws nothing.
            13 -> {
                val oldPos = p1 as Int
                val newPos = p2 as Int
                val f = receiver as PackagesPLPFragment
                if (newPos != oldPos) {
                    f.filterAdapter.notifyItemChanged(newPos)
                    f.filterAdapter.notifyItemChanged(oldPos)
                }
            }
            // Kind 14 opens the package detail sheet with the item, the configured VAT, a
            // CallbackDispatcher built from this fragment and kind 20, and the item's category
            // title.
            14 -> {
                val entity = p1 as PackagesListItemEntity
                val f = receiver as PackagesPLPFragment
                val vat = f.viewModel.config.vat
                PackagesPDPBSH(
                    entity,
                    vat,
                    app.belbero.CallbackDispatcher(f, 20),
                    entity.categoryTitle
                ).show(f.childFragmentManager, "")
            }
            // Kind 15 applies one sub-balance selection change. p1 is the adapter position and p2
            // carries the new isSelected value. It updates the selected ids, the running selected
            // amount and the parent type's counter, then locks or unlocks the other rows and shows
            // the amount still to pay.
            15 -> {
                val position = p1 as Int
                val subBalance = p2 as SubBalanceEntity
                val f = receiver as PaymentFragment
                // The parent row is found by balance type. The counter starts from that row's
                // counter, or from 0 when no row matches.
                val parentItem = f.balanceTypeItems.find { it.type == subBalance.balanceType }
                val indexOfParent = f.balanceTypeItems.indexOf(parentItem)
                var count = parentItem?.counter ?: 0
                if (subBalance.isSelected) {
                    if (subBalance.balanceTypeCategory != BalanceTypeCategory.FIXED_HEADER) {
                        // A null id is stored as an empty string. Selecting the same id again adds
                        // no second entry, although the amount and the counter still increase.
                        if (!f.selectedBalanceIds.contains(subBalance.id ?: "")) {
                            f.selectedBalanceIds.add(subBalance.id ?: "")
                        }
                        count += 1
                    }
                    // A fixed-header sub-balance still adds its amount but never its id or a step
                    // of the parent counter. The deselect path below removes the id for every kind
                    // and lowers the counter only for other kinds.
                    f.selectedBalanceAmount += subBalance.amount ?: 0L
                } else {
                    // Deselecting removes the id and subtracts the amount, with a null amount
                    // counted as 0.
                    f.selectedBalanceIds.remove(subBalance.id)
                    f.selectedBalanceAmount -= (subBalance.amount ?: 0L)
                    if (subBalance.balanceTypeCategory != BalanceTypeCategory.FIXED_HEADER) count--
                }
                // The list entry takes its flag from the passed entity, and only that row is
                // redrawn.
                f.subBalances[position].isSelected = subBalance.isSelected
                f.subBalanceListAdapter.notifyItemChanged(position)
                // While the selected amount is below the total, every row is clickable. Once it
                // reaches or passes totalAmount, each unselected row becomes unclickable, while
                // selected rows keep whatever flag they had. For example, with a total of 100,000,
                // selections of 60,000 and 50,000 lock the others; removing the 50,000 unlocks
                // every row.
                if (f.selectedBalanceAmount < f.totalAmount) {
                    f.subBalances.forEach { it.isClickableAnyMore = true }
                } else {
                    f.subBalances.forEach {
                        if (!f.selectedBalanceIds.contains(it.id)) {
                            it.isClickableAnyMore = false
                        }
                    }
                }
                // The counter is written back to the parent row and that row is redrawn.
                f.balanceTypeItems[indexOfParent].counter = count
                f.balanceListAdapter.notifyItemChanged(indexOfParent)
                f.subBalanceListAdapter.f()
                // The remaining amount never goes below zero: 110,000 selected against a total of
                // 100,000 shows 0, not -10,000. The figure is money-formatted and followed by a
                // resource string.
                val remain = (f.totalAmount - f.selectedBalanceAmount).let { if (it <= 0L) 0L else it }
                f.binding.remainingAmount.setText(remain.toString().getMoneyFormat() + " " + f.getString(2132018405))
            }
            // Kind 16 ignores p1 and shows one of two fixed messages, chosen by the sub-balance's
            // notSelectableAtAll flag.
            16 -> {
                val subBalance = p2 as SubBalanceEntity
                val f = receiver as PaymentFragment
                if (subBalance.notSelectableAtAll) {
                    f.showMessage("موجودی متاسفانه قابل انتخاب نیست")
                } else {
                    f.showMessage("دیگر موجودی ها قابلیت انتخاب ندارند. ابتدا موجودی قبلی را حذف کنید")
                }
            }
            // Kinds 17 and 18 run the same code: each forwards the string and the boolean
            // unchanged to posBottomSheetCallback.
            17 -> {
                val data = p1 as String
                val isFromDirectDebit = p2 as Boolean
                (receiver as QrScannerFragment)
                    .posBottomSheetCallback(data, isFromDirectDebit)
            }
            18 -> {
                val data = p1 as String
                val isFromDirectDebit = p2 as Boolean
                (receiver as QrScannerFragment)
                    .posBottomSheetCallback(data, isFromDirectDebit)
            }
            // Kind 19 fills the top-up form from a typed number in p1 or, when p1 is null or
            // empty, from the history entry in p2. A typed number gets its operator from
            // detectOperator; otherwise the operator is the entry's mno, or an empty string.
            19 -> {
                val mobileNumber = p1 as String?
                val number = p2 as PhoneNumbersHistoryEntity?
                val f = receiver as TopUpFragment
                f.requireActivity().hideKeyboard()
                val operatorName = if (mobileNumber == null || mobileNumber.length <= 0)
                    number?.mno ?: ""
                else f.viewModel.detectOperator(mobileNumber)
                // When a number is typed but no operator is detected, an error message is shown
                // and nothing else changes.
                if (mobileNumber != null && mobileNumber.length != 0) {
                    if (operatorName.length > 0) {
                        f.binding.phoneNumberInput.setText(mobileNumber.concatZeroIfNeeded())
                        f.viewModel.isLoading = mobileNumber.startsWith("0")
                        // The leading zero is remembered separately and stripped from the stored
                        // number. For example, "0912…" is stored as "912…" with isLoading (the
                        // view model's leading-zero flag) set to true.
                        f.viewModel.phoneNumberState.value = if (mobileNumber.startsWith("0"))
                            mobileNumber.substring(1) else mobileNumber
                        f.viewModel.numberEntered.value = true
                        // After the number state is set, operator types, charge types and charge
                        // amounts are loaded in that order. The first charge type and the first
                        // amount become the defaults, falling back to an empty string and 0 when a
                        // list is null.
                        f.operatorTypes = f.loadOperatorTypes()
                        f.chargeTypes = f.loadChargeTypes()
                        f.viewModel.chargeTypeState.value = f.chargeTypes?.get(0)?.type ?: ""
                        f.chargeAmounts = f.loadChargeAmounts()
                        // The history entry built here keeps the typed number with its leading
                        // zero, unlike phoneNumberState.
                        f.applyHistoryEntity(
                            PhoneNumbersHistoryEntity(
                                number = mobileNumber,
                                mno = operatorName,
                                rechargeType = f.chargeTypes?.get(0)?.type ?: "",
                                amount = f.chargeAmounts?.get(0)?.amout?.toInt() ?: 0,
                                isSelected = true
                            )
                        )
                    } else {
                        f.showMessage(f.getString(2132018044))
                    }
                } else {
                    // On the history path, number!! throws when both arguments are missing. The
                    // stored number loses one leading zero, if it has one. This path sets neither
                    // the input field nor isLoading.
                    val entity = number!!
                    var historyNumber = entity.number
                    if (historyNumber.startsWith("0")) {
                        historyNumber = historyNumber.substring(1)
                    }
                    f.viewModel.phoneNumberState.value = historyNumber
                    f.viewModel.numberEntered.value = true
                    f.operatorTypes = f.loadOperatorTypes()
                    // selectedOperator is set only on this path, from the history entry's
                    // operator.
                    f.viewModel.selectedOperator.value = operatorName
                    f.chargeTypes = f.loadChargeTypes()
                    f.chargeAmounts = f.loadChargeAmounts()
                    // An entry with a positive amount is applied unchanged. Otherwise a new entry
                    // is built from the stripped number, the entry's recharge type and the first
                    // loaded amount, or 0 when no amounts were loaded.
                    if (entity.amount > 0) {
                        f.applyHistoryEntity(entity)
                    } else {
                        f.applyHistoryEntity(
                            PhoneNumbersHistoryEntity(
                                number = f.viewModel.phoneNumberState.value,
                                mno = operatorName,
                                rechargeType = entity.rechargeType,
                                amount = f.chargeAmounts?.get(0)?.amout?.toInt() ?: 0,
                                isSelected = true
                            )
                        )
                    }
                }
            }
            // Kind 20 opens the invoice for a card-transfer row in the filter results. It passes a
            // one-element id array and the PAYMENT and CARD_TRANSFER names as strings.
            20 -> {
                val item = p1 as TransferTransactionEntity
                val f = receiver as FilterResultFragment
                f.navigateTo(
                    ActionToInvoice(
                        arrayOf(item.id),
                        InvoiceTransactionType.PAYMENT.toString(),
                        InvoiceNameType.CARD_TRANSFER.toString()
                    )
                )
            }
            // Kind 21 stores the selected wallet transaction id on the main path before launching
            // getInvoice on IO, so the id is already set when the request runs.
            21 -> {
                val item = p1 as WalletTransactionEntity
                val vm = (receiver as FilterResultFragment).viewModel
                val transactionId = item.id
                vm.selectedTransactionId.value = transactionId
                vm.viewModelScope.launch(vm.coroutineDispatchers.ioDispatchers()) {
                    vm.getInvoice(transactionId)
                }
            }
            // Kind 22 opens or closes a help section by writing the opposite of the passed
            // section's flag into items[pos] and redrawing that row. pos must be a valid index,
            // and the item there must be a ServiceHelperSectionEntity, or the cast throws.
            22 -> {
                val section = p1 as ServiceHelperSectionEntity
                val pos = p2 as Int
                val f = receiver as TopUpHelpBSH
                (f.items[pos] as ServiceHelperSectionEntity).isShow = !section.isShow
                f.adapter.notifyItemChanged(pos)
            }
            // Kind 23 sets the checked state of the TYPE filter named by the entry's value,
            // passing p2 as the third argument.
            23 -> {
                val existed = p1 as TransactionFiltersKeyValueEntity
                val enableAll = p2 as Boolean
                val f = receiver as FilterTransactionFragment
                f.viewModel.setFilterChecked(FilterCategory.TYPE, existed.value, enableAll)
            }
            // Kind 24 opens the invoice for this transaction. Unlike kinds 20 and 25, it passes
            // the ACCOUNT name first and the one-element id array second.
            24 -> {
                val item = p1 as PrileRaTransactionEntity
                val f = receiver as PrileRaTransactionListFragment
                f.navigateTo(
                    ActionMelnoTix(
                        InvoiceNameType.ACCOUNT.toString(),
                        arrayOf(item.id)
                    )
                )
            }
            // Kind 25 repeats kind 20 on the card-transfer list, using the generated
            // CardTransferDirections.
            25 -> {
                val item = p1 as TransferTransactionEntity
                val f = receiver as CardTransferTransactionsFragment
                f.navigateTo(
                    CardTransferDirections.actionToInvoice(
                        arrayOf(item.id),
                        InvoiceTransactionType.PAYMENT.toString(),
                        InvoiceNameType.CARD_TRANSFER.toString()
                    )
                )
            }
            // Kind 26 repeats kind 21 on the wallet transactions screen: the id is stored first,
            // then the invoice is fetched on IO.
            26 -> {
                val item = p1 as WalletTransactionEntity
                val vm = (receiver as WalletTransactionsFragment).viewModel
                val transactionId = item.id
                vm.selectedTransactionId.value = transactionId
                vm.viewModelScope.launch(vm.coroutineDispatchers.ioDispatchers()) {
                    vm.getInvoice(transactionId)
                }
            }
            // Kind 27 reloads bills for the current session only when p1 is true; p2 is ignored.
            27 -> {
                val isConfirmed = p1 as Boolean
                val f = receiver as OperatorBillFragment
                if (isConfirmed) {
                    f.viewModel.getBills(Session.current())
                }
            }
            // Kind 28 starts a wallet top-up by the chosen method. IPG builds and submits a
            // SubmitIpgRequest, DIRECT_DEBIT acts according to the debit state, and MPG navigates
            // with the amount. A null or any other type does nothing.
            28 -> {
                val walletType = p1 as IncreaseWalletType?
                val directDebitData = p2 as DirectDebitState?
                val f = receiver as WalletIncreaseFragment
                when (walletType) {
                    IncreaseWalletType.IPG -> {
                        val viewModel = f.viewModel
                        val amount = f.viewModel.amount.toLong()
                        val paymentType = PaymentType.walletIncrease
                        // The payment type is set before the tags are read for the request below.
                        viewModel.ipgTagsUseCase.setPaymentTypeForTags(paymentType)
                        val requestEntity = PaymentModelEntity(
                            paymentType = paymentType,
                            amount = amount,
                            description = "",
                        )
                        // The callback URL is a fixed app-scheme prefix followed by whatever
                        // createPaymentCallBack returns for this request entity.
                        val callbackStep2 = "ewano://app/payment/" + viewModel.payByIpgUseCase.createPaymentCallBack(requestEntity)
                        val request = SubmitIpgRequest(
                            amount = amount,
                            callbackUrl = callbackStep2,
                            tags = viewModel.ipgTagsUseCase.getIpgTagsBasedOnPurchase()
                        )
                        // The request is built on the calling thread; only the submission runs on
                        // IO.
                        viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()) {
                            viewModel.submitIpgRequest(request)
                        }
                    }
                    IncreaseWalletType.DIRECT_DEBIT -> {
                        when (directDebitData) {
                            is DirectDebitState.Active -> {
                                // An Active debit charges the amount plus the fee, with a null fee
                                // counted as 0. For example, 500,000 with a fee of 2,000 sends
                                // 502,000, while IPG and MPG send the amount without a fee. A
                                // missing data object gives an empty id.
                                val vm = f.viewModel
                                val directDebitId = directDebitData.data?.id ?: ""
                                val amount = f.viewModel.amount.toLong() + (f.viewModel.fee ?: 0L)
                                vm.viewModelScope.launch(vm.coroutineDispatchers.ioDispatchers()) {
                                    vm.increaseByDirectDebit(directDebitId, amount)
                                }
                            }
                            is DirectDebitState.FirstTimeActivation -> {
                                // FirstTimeActivation asks for confirmation and calls
                                // activateDirectDebit only on an ACTIVE result.
                                DialogHelper.showDialog(
                                    fragWeakReference = WeakReference(f.requireContext()),
                                    title = f.getString(2132017638),
                                    description = f.getString(2132017636),
                                    confirmBtnText = f.getString(2132017337),
                                    closeBtnText = f.getString(2132017635),
                                    hideCloseBtn = false,
                                    dialogCallback = { state, _ ->
                                        if (state == DialogState.ACTIVE) {
                                            f.activateDirectDebit()
                                        }
                                    }
                                )
                            }
                            is DirectDebitState.Inactive -> {
                                // Inactive asks for confirmation and, on ACTIVE, navigates to the
                                // state's stateNavDir. It uses the same title and confirm
                                // resources as the dialog above, with a different description and
                                // close text.
                                DialogHelper.showDialog(
                                    fragWeakReference = WeakReference(f.requireContext()),
                                    title = f.getString(2132017638),
                                    description = f.getString(2132017637),
                                    confirmBtnText = f.getString(2132017337),
                                    closeBtnText = f.getString(2132018773),
                                    hideCloseBtn = false,
                                    dialogCallback = { state, _ ->
                                        if (state == DialogState.ACTIVE) {
                                            f.navigate2Fragment(directDebitData.stateNavDir)
                                        }
                                    }
                                )
                            }
                            is DirectDebitState.Renew -> {
                                // Renew navigates at once with false and the state's entity,
                                // without showing a dialog.
                                val directDebitEntity = directDebitData.directDebitEntity
                                f.navigateTo(
                                    ActionGlobalToManageVellaRelFromPayment(false, directDebitEntity)
                                )
                            }
                            else -> Unit
                        }
                    }
                    // MPG converts the amount the same way as IPG and navigates with it and a
                    // resource string through findNavController, not through navigateTo.
                    IncreaseWalletType.MPG -> {
                        val navController = f.findNavController()
                        val amount = f.viewModel.amount.toLong()
                        val serviceName = f.getString(2132017867)
                        navController.navigate(ActionWalletIncreaseToService(amount, serviceName))
                    }
                    else -> Unit
                }
            }
            else -> {
                // The else branch handles kind 29 and any unlisted kind, filling the
                // wallet-to-wallet form from a typed number in p1 or a history entry in p2. A
                // non-empty typed number fills the mobile field; otherwise the field gets the
                // entry's msisdn, which may be null.
                val userMobile = p1 as String?
                val walletTransferHistoryEnt = p2 as WalletTransferHistoryEntity?
                val f = receiver as WalletToWalletFragment
                f.binding.mobileNumberInput.setText(
                    userMobile?.takeIf { it.isNotEmpty() }
                        ?: walletTransferHistoryEnt?.msisdn
                )
                // The national code comes from the history entry only when p1 is null or blank,
                // and a typed number clears that field. A blank but non-empty p1 such as "  "
                // fills the mobile field with the spaces while still copying the entry's national
                // code.
                if (userMobile.isNullOrBlank()) {
                    f.binding.nationalCodeInput.textInput.setText(walletTransferHistoryEnt?.nationalCode)
                    walletTransferHistoryEnt?.nationalCode?.let {
                        f.viewModel.nationalCode.value = it
                    }
                } else {
                    f.binding.nationalCodeInput.textInput.setText("")
                }
                // The view model's mobile number follows the same choice as the field, but a
                // missing msisdn becomes an empty string rather than null.
                f.viewModel.mobileNumber.value = userMobile?.takeIf { it.isNotEmpty() }
                    ?: walletTransferHistoryEnt?.msisdn.orEmpty()
            }
        }
    }

    /**
     * All three lookups list the same kinds. Kinds 0, 10, 11, 15, 16, 19 and 23 get each lookup's
     * else entry.
     */
    companion object {
        /**
         * Maps a kind to the class that owns the referenced method. Kinds with no entry, such as 0
         * and 10, fall back to DraviRexPLPFragment.
         */
        private fun ownerOf(kind: Int): Class<*> = when (kind) {
            1 -> DraviRexPLPFragment::class.java
            2, 3 -> LastInquiryViolationDetailsFragment::class.java
            4, 5 -> EvriNexFragment::class.java
            6, 7 -> DraviRexFragment::class.java
            8 -> IntroServicesFragment::class.java
            9 -> CharityFragment::class.java
            12 -> PackagesFragment::class.java
            13, 14 -> PackagesPLPFragment::class.java
            17, 18 -> QrScannerFragment::class.java
            20, 21 -> FilterResultFragment::class.java
            22 -> TopUpHelpBSH::class.java
            24 -> PrileRaTransactionListFragment::class.java
            25 -> CardTransferTransactionsFragment::class.java
            26 -> WalletTransactionsFragment::class.java
            27 -> OperatorBillFragment::class.java
            28 -> WalletIncreaseFragment::class.java
            29 -> WalletToWalletFragment::class.java
            else -> DraviRexPLPFragment::class.java
        }

        /**
         * Unlisted kinds are given the name "onItemClicked", matching the else signature.
         */
        private fun nameOf(kind: Int): String = when (kind) {
            1 -> "itemCheckStateChanged"
            2 -> "onItemClicked"
            3 -> "itemCheckStateChanged"
            4 -> "onPlateClicked"
            5 -> "onRemovePlateClicked"
            6 -> "onPlateClicked"
            7 -> "onRemovePlateClicked"
            8 -> "clickItem"
            9 -> "onCharityItemLongClicked"
            12 -> "replaceNewPhoneNumber"
            13 -> "filterSelected"
            14 -> "packagesItemSelected"
            17 -> "posBottomSheetCallback"
            18 -> "posBottomSheetCallback"
            20 -> "moreBankCardsTransactionInfoClicked"
            21 -> "onItemClicked"
            22 -> "itemClicked"
            24 -> "moreTransactionInfoClicked"
            25 -> "moreBankCardsTransactionInfoClicked"
            26 -> "moreTransactionInfoClicked"
            27 -> "editBillBottomSheetCallBack"
            28 -> "directDebitCallBack"
            29 -> "replaceNewPhoneNumber"
            else -> "onItemClicked"
        }

        private fun signatureOf(kind: Int): String = when (kind) {
            1 -> "itemCheckStateChanged(Lcom/telnorio/ewano/core/data/source/entity/car/ViolationAllDetailsEntity;I)V"
            2 -> "onItemClicked(Lcom/telnorio/ewano/core/data/source/entity/car/ViolationAllDetailsEntity;I)V"
            3 -> "itemCheckStateChanged(Lcom/telnorio/ewano/core/data/source/entity/car/ViolationAllDetailsEntity;I)V"
            4 -> "onPlateClicked(Lcom/telnorio/ewano/core/data/source/entity/car/PlateItem;I)V"
            5 -> "onRemovePlateClicked(Lcom/telnorio/ewano/core/data/source/entity/car/PlateItem;I)V"
            6 -> "onPlateClicked(Lcom/telnorio/ewano/core/data/source/entity/car/PlateItem;I)V"
            7 -> "onRemovePlateClicked(Lcom/telnorio/ewano/core/data/source/entity/car/PlateItem;I)V"
            8 -> "clickItem(Lcom/telnorio/ewano/core/data/source/entity/config/IntroEntity;Landroidx/cardview/widget/CardView;)V"
            9 -> "onCharityItemLongClicked(Lcom/telnorio/ewano/core/data/source/entity/charity/AllCharitiesEntity;I)V"
            12 -> "replaceNewPhoneNumber(Ljava/lang/String;I)V"
            13 -> "filterSelected(II)V"
            14 -> "packagesItemSelected(Lcom/telnorio/ewano/core/data/source/entity/packs/PackagesListItemEntity;I)V"
            17 -> "posBottomSheetCallback(Ljava/lang/String;Z)V"
            18 -> "posBottomSheetCallback(Ljava/lang/String;Z)V"
            20 -> "moreBankCardsTransactionInfoClicked(Lcom/telnorio/ewano/core/data/source/entity/account/TransferTransactionEntity;I)V"
            21 -> "onItemClicked(Lcom/telnorio/ewano/core/data/source/entity/account/WalletTransactionEntity;I)V"
            22 -> "itemClicked(Lcom/telnorio/ewano/core/data/source/entity/config/ServiceHelperSectionEntity;I)V"
            24 -> "moreTransactionInfoClicked(Lcom/telnorio/ewano/core/data/source/entity/credit/credit_card_manage/PrileRaTransactionEntity;I)V"
            25 -> "moreBankCardsTransactionInfoClicked(Lcom/telnorio/ewano/core/data/source/entity/account/TransferTransactionEntity;I)V"
            26 -> "moreTransactionInfoClicked(Lcom/telnorio/ewano/core/data/source/entity/account/WalletTransactionEntity;I)V"
            27 -> "editBillBottomSheetCallBack(ZLcom/telnorio/ewano/core/data/source/remote/apiModel/bill/EditBill;)V"
            28 -> "directDebitCallBack(Lcom/telnorio/ewano/core/data/source/entity/direct_debit/IncreaseWalletType;Lcom/telnorio/ewano/core/data/source/entity/direct_debit/DirectDebitState;)V"
            29 -> "replaceNewPhoneNumber(Ljava/lang/String;Lcom/telnorio/ewano/core/data/source/entity/profile/WalletTransferHistoryEntity;)V"
            else -> "onItemClicked(Lcom/telnorio/ewano/core/data/source/entity/car/ViolationAllDetailsEntity;I)V"
        }
    }
}
