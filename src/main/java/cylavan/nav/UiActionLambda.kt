/*
 * Turns one callable of type (Any?) -> Any? into many unrelated UI handlers, choosing the handler
 * by the integer kind given at construction. Each branch casts the captured target, and the
 * argument if it uses one, to the type that branch expects, so a kind paired with the wrong target
 * or argument throws ClassCastException at call time. Kinds 0 to 28 each have their own branch,
 * and any other value reaches the final branch. Kinds 25 and 28 return a computed value; every
 * other branch returns Unit.
 */
package cylavan.nav

import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import C0.l_2
import C0.t1_2
import androidx.paging.CombinedLoadStates
import app.transaction.adapter.LoadStateAdapter
import android.content.Intent
import android.view.View
import android.widget.ScrollView
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.directdebit.contract.deleteContract
import app.filter.BalanceFilterItem
import app.share.createShareIntent
import app.ui.callbacks.CheckBoxState
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car_price.CarModelInfoEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.GeneralShopFilterItem
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem
import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity
import com.telnorio.ewano.core.util.addZeroForPhoneNumber
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH
import com.telnorio.ewano.ui.bottom_sheet.IncreaseWalletDirectDebitBSH
import com.telnorio.ewano.ui.bottom_sheet.PosQrBSH
import com.telnorio.ewano.ui.bottom_sheet.TopUpNumbersBSH
import com.telnorio.ewano.ui.bottom_sheet.direct_debit.EditOrDeleteBSH
import com.telnorio.ewano.ui.bottom_sheet.new_shop.FilterShopBalanceBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.new_shop.GeneralFilterShopBottomSheet
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanReportFragment
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseReportFragment
import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment
import com.telnorio.ewano.ui.fragments.car_price.VehicleInquiryContainerFragment
import com.telnorio.ewano.ui.fragments.card_management.CardManagementFragment
import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragment
import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.MivaBexParentFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.ChildOfDebtsFragment
import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment
import com.telnorio.ewano.ui.fragments.credit.webview.CreditWebViewFragment
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment
import com.telnorio.ewano.ui.fragments.login.ReferralNumberFragment
import com.telnorio.ewano.ui.fragments.login.ReferralNumberViewModel
import com.telnorio.ewano.ui.fragments.setting.SessionFragment
import com.telnorio.ewano.ui.fragments.setting.SessionFragmentVM
import com.gojek.chuckmqtt.internal.presentation.transactionlist.ui.fragment.TransactionListFragment
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import shop.home.LinearListViewHolder

/**
 * Lambda that dispatches a UI action on a captured target, selected by [kind].
 */
class UiActionLambda(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kinds are distinct constants, so branch order does not matter. The result is Unit unless a
     * branch returns early, and only kinds 25 and 28 do.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // Kind 8 only casts p1 to Boolean: a Boolean does nothing, and anything else throws
            // before Unit is returned.
            8 -> (p1 as Boolean)
            // Kind 0 expects p1 to be the View to share. It passes that view and the
            // error_not_app_find string to createShareIntent and starts the resulting intent from
            // the fragment's context.
            0 -> (this.target as CylaVanReportFragment).requireContext().startActivity(
                this.target.requireContext().createShareIntent(
                    p1 as View,
                    this.target.requireContext().getString(R.string.error_not_app_find)
                )
            )

            // Sets the value of the flow held in b to null. The cast to MutableStateFlow<Any?> is
            // unchecked, so it succeeds for any MutableStateFlow.
            1 -> ((this.target as l_2).b as MutableStateFlow<Any?>).value = null
            // Sets a.value to false and ignores p1.
            2 -> (this.target as t1_2).a.value = false
            3 -> {
                // Only the append part of the combined states is compared; refresh and prepend
                // changes never reach this adapter.
                val loadState = (p1 as CombinedLoadStates).append
                val adapter = this.target as LoadStateAdapter
                // An equal state skips both the notify and the store, so repeated emissions of the
                // same state cause no redraw.
                if (adapter.loadState != loadState) {
                    val wasLoading = LoadStateAdapter.isLoadingState(adapter.loadState)
                    val isLoading = LoadStateAdapter.isLoadingState(loadState)

                    // When neither state counts as a loading row, no row exists before or after, so
                    // nothing is notified.
                    if (wasLoading && !isLoading) {
                        // For example, if the old state counts as loading and the new one does
                        // not, wasLoading is true and isLoading is false, so the single row at
                        // position 0 is removed.
                        adapter.notifyItemRemoved(0)
                    } else if (isLoading && !wasLoading) {
                        adapter.notifyItemInserted(0)
                    } else if (wasLoading && isLoading) {
                        adapter.notifyItemChanged(0)
                    }
                    // The new state is stored only after the notify call, so that LoadStateAdapter.isLoadingState(adapter.loadState)
                    // above still reads the previous state.
                    adapter.loadState = loadState
                }


            }

            // Cancels the future with mayInterruptIfRunning set to false, so a task already
            // running is not interrupted; p1 is ignored.
            4 -> (this.target as ListenableFuture<*>).cancel(false)
            // Kind 5 expects p1 to be an Intent and starts it from the fragment's context.
            5 -> (this.target as DrivingLicenseReportFragment).requireContext().startActivity(p1 as Intent)
            6 -> {
                // p1 is an adapter position. The bounds check below drops out-of-range values; for
                // example, with three items, positions -1 and 3 are both ignored.
                val position = p1 as Int
                val adapter = (this.target as LinearListViewHolder).adapter
                val currentList = adapter.currentList // Get current list from ListAdapter
                if (position >= 0 && position < currentList.size) {
                    // The item at that position must be a FaqItem, or the cast throws. The flag is
                    // flipped on the object already in the current list, not by submitting a new
                    // list, and the payload string lets a payload-aware bind update only that row.
                    val item = currentList[position] as ShopItem.FaqItem
                    item.expanded = !item.expanded
                    // Notify change for this specific item
                    adapter.notifyItemChanged(position, "PAYLOAD_TOGGLE")
                }
            }

            // Kinds 7 and 16 navigate only when p1 is false; true does nothing.
            7 -> if (!(p1 as Boolean)) (this.target as LorbeRelAndContractFragment).navigate(
                ActionOnlyNavDirections(
                    R.id.action_lorbeRelAndContractFragment_to_creditActivateContractFragment
                )
            )

            // The contract id is read before the coroutine starts, so the deletion uses the id
            // current when the callback fires. The launch is tied to viewModelScope, so it is
            // cancelled when that view model is cleared.
            9 -> if (!(p1 as Boolean)) with(this.target as ManageVellaRelFragment) {
                val model = viewModel
                val id = model.contractId.value
                model.viewModelScope.launch { model.deleteContract(id) }
            }

            // Kind 10 pushes p1 into the search text flow.
            10 -> {
                (this.target as VehicleInfoFragment).viewModel.searchText.value = p1 as String
            }
            // A null entity disables the confirm button and clears carModelInfo; a non-null entity
            // enables the button and is stored.
            11 -> with(this.target as VehicleInquiryContainerFragment) {
                val entity = p1 as CarModelInfoEntity?
                if (entity != null) this.binding.confirmBtn.setLbIsEnable(true)
                else this.binding.confirmBtn.setLbIsEnable(false)
                this.carModelInfo = entity
            }

            // Kinds 12, 13 and 15 each call navigateBack on their fragment and ignore p1.
            12 -> (this.target as CardManagementFragment).navigateBack()
            13 -> (this.target as CardManagementDestinationsFragment).navigateBack()
            // The referral code is stored on every change, and the button is enabled only for
            // non-empty text: "" gives false, "a" gives true.
            14 -> with(this.target as ReferralNumberFragment) {
                this.viewModel.referralCode.value = p1 as String
                this.binding.confirmButton.setLbIsEnable((p1 as String).length > 0)
            }

            15 -> (this.target as CardManagementOriginsFragment).navigateBack()
            16 -> if (!(p1 as Boolean)) (this.target as MivaBexParentFragment).navigate(
                ActionOnlyNavDirections(
                    R.id.action_mivaBexParentFragment_to_creditVerifyOtpFragment
                )
            )

            17 -> (this.target as GeneralVerifyOtpBSH).TAG
            // p1 is the wallet type string passed to selectWalletType.
            18 -> (this.target as IncreaseWalletDirectDebitBSH).selectWalletType(p1 as String)
            // The scroll is posted so it runs after the pending layout pass; the posted block
            // reads binding again through a safe call, so it does nothing if the binding is gone
            // by then.
            19 -> if (p1 as Boolean) (this.target as PosQrBSH).binding!!.scrollView
                .post { ((this.target as PosQrBSH).binding?.scrollView as? ScrollView)?.fullScroll(View.FOCUS_DOWN) }

            // The confirm button follows the text alone: empty text disables it, whatever the
            // history holds.
            20 -> with(this.target as TopUpNumbersBSH) {
                val numberStringAfterCursor = p1 as String
                this.TAG
                this._binding!!.confirmButton.isEnabled = numberStringAfterCursor.length > 0

                // An empty history list leaves the selection untouched; only the confirm button
                // state is updated above.
                if (this.historyList.isNotEmpty()) {
                    // A history entry matches if its number equals the text as typed or after
                    // addZeroForPhoneNumber. indexOfFirst returns the first match, or -1 if none
                    // matches.
                    val matchingNumberIndex = this.historyList.indexOfFirst { number ->
                        number.number == numberStringAfterCursor ||
                                number.number.addZeroForPhoneNumber() == numberStringAfterCursor
                    }

                    // The old selection is cleared before the match is set. If the match is the
                    // row already selected, for example both 2, the flag is cleared and then set
                    // again, so row 2 stays selected.
                    if (matchingNumberIndex != -1) {
                        if (this.selectedIndex >= 0) {
                            this.historyList[this.selectedIndex].isSelected = false
                        }
                        this.getAdapter()
                            .notifyItemChanged(this.selectedIndex)
                        this.historyList[matchingNumberIndex].isSelected = true
                        this.selectedIndex = matchingNumberIndex
                        this.getAdapter()
                            .notifyItemChanged(matchingNumberIndex)
                    } else {
                        // With no match, the selection is cleared only if one exists. Resetting to
                        // -1 means later non-matching input notifies nothing.
                        if (this.selectedIndex != -1) {
                            this.historyList[this.selectedIndex].isSelected = false
                            this.getAdapter()
                                .notifyItemChanged(this.selectedIndex)
                            this.selectedIndex = -1
                        }
                    }
                }
            }

            // Kind 21 sends the transaction item to the fragment's actions stream through onNext.
            21 -> (this.target as TransactionListFragment).actions.onNext(p1 as transactionlist.TransactionItem)
            22 -> run {
                // The delete callback runs only on false; a null deleteAction does nothing.
                if (!(p1 as Boolean)) {
                    (this.target as EditOrDeleteBSH).deleteAction?.invoke()
                }
            }

            23 -> run {
                // Kind 23 expects p1 to be a CheckBoxState; only its ordinal is used below.
                val selectedState = p1 as CheckBoxState
                val adapter = (this.target as ChildOfDebtsFragment).debtsAdapter
                // Type 1 of the adapter holds debts only.
                val currentItems = adapter.items.map { it as DebtEntity }
                // The state listener may be null, in which case no header state is reported. Only
                // ordinals 1 and 3 change items; any other ordinal still reaches the full refresh
                // and onItemsChanged at the end.
                val listener = adapter.onStateChanged

                //              بر اساس وضعیت کلیک، تصمیم بگیرید که چگونه فعال بودن فیلدها را تغییر دهید.
                // Branches on the raw ordinal of the checkbox state.
                when (selectedState.ordinal) {
                    // غیرفعال کردن همه به جز موارد قفل شده.
                    // کاربر می‌خواهد همه‌چیز را غیرفعال کند.
                    1 -> {
                        // Disable all visible (not disabled) items that are currently active
                        currentItems
                            .filter { it.paymentStatus.active || it.paymentStatus.enabled }
                            .forEach {
                                // An item is visible if it is active or enabled, but only items
                                // that are both enabled and active are turned off. For example, a
                                // disabled but active item stays active.
                                if (it.paymentStatus.enabled && it.paymentStatus.active) {
                                    // Afterwards the header is CHECKED when no visible items
                                    // remain or all are active, IDLE when some are active, and
                                    // otherwise UNCHECKED. For example, two enabled items plus one
                                    // disabled active item give IDLE; the two enabled items alone
                                    // give UNCHECKED.
                                    it.paymentStatus.active = !it.paymentStatus.active
                                }
                            }
                        // چک‌باکس اصلی باید وضعیت فعلی را نشان دهد، مثلاً وقتی همه غیرفعال می‌شوند یا بعضی فعال می‌شوند.
                        listener?.invoke(
                            if (currentItems
                                    .filter { it.paymentStatus.active || it.paymentStatus.enabled }
                                    .isEmpty() || currentItems
                                    .filter { it.paymentStatus.active || it.paymentStatus.enabled }
                                    .all { it.paymentStatus.active }
                            ) CheckBoxState.CHECKED else if (currentItems
                                    .filter {
                                        it.paymentStatus.active || it.paymentStatus.enabled
                                    }
                                    .any { it.paymentStatus.active }
                            ) CheckBoxState.IDLE else CheckBoxState.UNCHECKED
                        )
                    }
                    // فعال کردن همه به جز موارد قفل شده.
                    // کاربر می‌خواهد همه‌چیز را فعال کند.
                    3 -> {
                        // If all visible items are already active, only report CHECKED. Otherwise, check all.
                        if (currentItems
                                .filter { it.paymentStatus.active || it.paymentStatus.enabled }
                                .isNotEmpty() && currentItems
                                .filter { it.paymentStatus.active || it.paymentStatus.enabled }
                                .all { it.paymentStatus.active }
                        ) {
                            // When every visible item is already active, no item is changed and
                            // CHECKED is reported. The list is still refreshed below.
                            listener?.invoke(CheckBoxState.CHECKED)
                        } else {
                            // Enable all visible (not disabled) items that are currently inactive
                            currentItems
                                .filter { it.paymentStatus.active || it.paymentStatus.enabled }
                                .forEach {
                                    // Only enabled, inactive items are switched on; disabled items
                                    // keep their current state.
                                    if (it.paymentStatus.enabled && !it.paymentStatus.active) {
                                        it.paymentStatus.active = !it.paymentStatus.active
                                    }
                                }
                            // The header is UNCHECKED when there are no visible items or none is
                            // active, and otherwise CHECKED. For example, one enabled inactive
                            // item turns active, so CHECKED is reported.
                            listener?.invoke(
                                if (currentItems
                                        .filter { it.paymentStatus.active || it.paymentStatus.enabled }
                                        .isEmpty() || currentItems
                                        .filter { it.paymentStatus.active || it.paymentStatus.enabled }
                                        .none { it.paymentStatus.active }
                                ) CheckBoxState.UNCHECKED else if (currentItems
                                        .filter {
                                            it.paymentStatus.active || it.paymentStatus.enabled
                                        }
                                        .isNotEmpty() && currentItems
                                        .filter {
                                            it.paymentStatus.active || it.paymentStatus.enabled
                                        }
                                        .any { it.paymentStatus.active }
                                ) CheckBoxState.CHECKED else if (currentItems
                                        .filter {
                                            it.paymentStatus.active || it.paymentStatus.enabled
                                        }
                                        .any { !it.paymentStatus.enabled && it.paymentStatus.active }
                                ) CheckBoxState.IDLE else CheckBoxState.IDLE
                            )
                        }
                    }
                }
                // اعلان تغییر در لیست پس از اعمال مدیریت جزئیات.
                adapter.notifyDataSetChanged()
                // Pass the updated list to the callback
                adapter.onItemsChanged.invoke(currentItems)
            }


            // Kind 24 terminates the other sessions only when p1 is true. The work runs in
            // viewModelScope on the IO dispatcher with a supervisor job.
            24 -> if (p1 as Boolean) {
                val value = (this.target as SessionFragment).viewModel
                value.viewModelScope.launch(value.coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                    value.terminateOtherSessions()
                }
            }

            // Kind 25 returns a Boolean that compares ids only, so two different objects with the
            // same id count as equal.
            25 -> return (p1 as BalanceFilterItem).id == (this.target as BalanceFilterItem).id
            26 -> with(this.target as FilterShopBalanceBottomSheet) {
                val updatedItem = p1 as BalanceFilterItem

                // 1. Update the item in the main displayed list (items)
                val itemIndexInItems = this.items.indexOfFirst { it.id == updatedItem.id }
                // An item missing from items is not inserted, but the selection below is still
                // updated for it.
                if (itemIndexInItems != -1) {
                    this.items[itemIndexInItems] = updatedItem
                }

                // 2. Maintain the set of checked items (selectedItems)
                // Remove the item from selectedItems if it's already there (to update its state or remove if unchecked)
                this.selectedItems.removeAll { it.id == updatedItem.id }

                // If the updated item is checked, add it to the selection set (selectedItems)
                if (updatedItem.isChecked) {
                    // Because every entry with this id was removed just above, a checked item ends
                    // up in the selection exactly once.
                    this.selectedItems.add(updatedItem)
                } else {
                    this.selectedItems.remove(updatedItem)
                }
                updatedItem.title
            }

            // Kind 27 stores p1 as the sheet's selected item.
            27 -> {
                (this.target as GeneralFilterShopBottomSheet).selectedItem = p1 as GeneralShopFilterItem
            }
            // Kind 28 uses the target as a set of package ids. If it contains p1's id, the result
            // is a copy whose categoryList has one fixed label appended; otherwise p1 itself is
            // returned. For example, with the set {5}, id 5 gets the extra label and id 7 does
            // not.
            28 -> return if ((this.target as Set<*>).contains((p1 as PackagesListItemEntity).id)) p1.copy(categoryList = p1.categoryList + "اخیر") else p1
            else -> {
                // Any kind outside 0 to 28 lands here. p1 must be a Boolean, but its value is
                // ignored and navigateBack always runs.
                p1 as Boolean
                (this.target as CreditWebViewFragment).navigateBack()
            }
        }
        // Every branch except kinds 25 and 28 ends here and returns Unit.
        return Unit
    }
}
