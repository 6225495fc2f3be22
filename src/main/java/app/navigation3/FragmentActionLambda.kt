/*
 * Packs many unrelated callbacks into one callable whose invoke picks a branch by caseIndex and
 * casts receiver and argument to the types that branch needs. One group of branches forwards a
 * clicked entity to an adapter callback or fragment method. The other group resolves a view-model
 * factory, preferring the owner's default factory and falling back to the receiver fragment's own.
 * The caller must pair each index with matching receiver and argument types, because a mismatch
 * only fails at invoke time with a ClassCastException. An index outside 0 to 28 always falls
 * through to the credit bill selection branch.
 */
package app.navigation3

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.share.createShareIntent
import app.helpers.showBottomSheetSafely
import app.ui.binding.ShayradPlateDetailViewHolder
import app.ui.callbacks.ButtonMode
import android.os.Bundle
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.close_credit.PrileRaManagementTransactionEntity
import com.telnorio.ewano.core.data.source.entity.config.WebViewServicesEntity
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.data.consts.CreditStatus
import com.telnorio.ewano.ui.bottom_sheet.CardManagementOptionsBSH
import com.telnorio.ewano.ui.bottom_sheet.new_shop.FilterShopBalanceBottomSheet
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.ShopFaqFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main.ShopCategoryFragment
import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_done.CardIssuanceDoneFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses.CardIssuanceExpensesFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info.CardRegistrationPersonalInfoFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditManagementFragment
import com.telnorio.ewano.ui.view.LoadingTimerButton
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import bankcard.BankCardAdapter
import bankcard.BankCardCompactAdapter
import platedetail.ShayradPlateDetailAdapter
import ui.adapters.MultiTypeAdapter
import ui.charity.AllCharitiesAdapter
import ui.credit.CreditBillDelegate
import ui.platesign.PlateListAdapter
import ui.platesign.ShayradPlateViewHolder
import kotlin.collections.emptySet

// Shared lambda: caseIndex selects which click handler or view-model factory lookup runs.
class FragmentActionLambda(
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?
) : () -> Any? {

    /**
     * The result is the value of the chosen branch. That is a ViewModelProvider.Factory for the
     * lookup branches, Unit for the branches that end with an explicit Unit, and otherwise
     * whatever the forwarded call returns.
     */
    override fun invoke(): Any? = when (caseIndex) {
        // Opens the tapped web-view service by its code, passing false as the second argument.
        0 -> {
             (receiver as ServicesHostFragment).openWebViewService(
                (argument as WebViewServicesEntity).code, false
            )
        }
        // Reading the Lazy creates the owner if it has not been created yet. If the owner
        // implements HasDefaultViewModelProviderFactory its factory is used. Otherwise the safe
        // cast yields null and the elvis falls back to the receiver's factory. Example: a plain
        // ViewModelStoreOwner gives null here, so ServicesHostFragment's factory is returned. The
        // other factory branches repeat this with only the receiver type changed.
        1 -> {
             (argument as Lazy<ViewModelStoreOwner>).value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as ServicesHostFragment).defaultViewModelProviderFactory
            }
        }
        // Same lookup as branch 1, with CardAddressFragment as the fallback.
        2 -> {
             (argument as Lazy<ViewModelStoreOwner>).value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CardAddressFragment).defaultViewModelProviderFactory
            }
        }
        // The button is switched to the loading style before the callback runs, so anything the
        // callback does already sees the button in that state.
        3 -> {
             (receiver as LoadingTimerButton).setButtonStyle(ButtonMode.Loading)
            (argument as () -> Unit).invoke()
        }
        // Same as branch 0, but on the home host fragment.
        4 -> {
             (receiver as HomeHostFragment).openWebViewService(
                (argument as WebViewServicesEntity).code, false
            )
        }
        5 -> {
             (argument as Lazy<ViewModelStoreOwner>).value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as HomeHostFragment).defaultViewModelProviderFactory
            }
        }
        6 -> {
             (argument as Lazy<ViewModelStoreOwner>).value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CardIssuanceDoneFragment).defaultViewModelProviderFactory
            }
        }
        // Branches 7 and 8 hand the tapped card to the adapter's onItemClick, one for the full
        // card list and one for the compact list.
        7 -> {
             (receiver as BankCardAdapter).onItemClick.invoke(argument as BankCardEntity)
        }
        8 -> {
             (receiver as BankCardCompactAdapter).onItemClick.invoke(argument as BankCardEntity)
        }
        // Unlike branches 0 and 4, this calls openBannerService, again with the entity's code and
        // false.
        9 -> {
             (receiver as ShopHostFragment).openBannerService(
                (argument as WebViewServicesEntity).code, false
            )
        }
        10 -> {
             (argument as Lazy<ViewModelStoreOwner>).value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as ShopHostFragment).defaultViewModelProviderFactory
            }
        }
        11 -> {
             (argument as Lazy<ViewModelStoreOwner>).value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CardIssuanceExpensesFragment).defaultViewModelProviderFactory
            }
        }
        // The adapter's source is cast to a one-argument function. Because of type erasure, only
        // the Function1 shape is checked here, so a wrong parameter type would only fail inside
        // the call.
        12 -> {

            ((receiver as MultiTypeAdapter).source as (ConstraintLayout) -> Unit).invoke(
                (argument as ShayradPlateViewHolder).binding.rootItem
            )
        }
        // Builds a share intent from the row's root item and passes it to the adapter's item
        // callback.
        13 -> {

            (receiver as ShayradPlateDetailAdapter).item.invoke(
                (argument as ShayradPlateDetailViewHolder).binding.run {
                    // The share intent is built from the row's root item, using the share button's
                    // context both to build it and to read the message string.
                    btnShare.context.createShareIntent(rootItem, btnShare.context.getString(R.string.plate_detail_share_message))
                }
            )
        }
        // Forwards the plate whose edit action was tapped.
        14 -> {
             (receiver as PlateListAdapter).onItemEditClicked.invoke(argument as PlateItem)
        }
        15 -> {
             (argument as Lazy<ViewModelStoreOwner>).value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as ShopFaqFragment).defaultViewModelProviderFactory
            }
        }
        16 -> {
             (argument as Lazy<ViewModelStoreOwner>).value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CardIssuanceStyleFragment).defaultViewModelProviderFactory
            }
        }
        // The adapter's source must be the destinations fragment, which becomes `this` for the
        // block and supplies childFragmentManager.
        17 -> {
             with(
                (receiver as MultiTypeAdapter)
                    .source as CardManagementDestinationsFragment,
            ) {
                (argument as DestinationCardEntity)
                    .toString()

                // The options sheet receives the fragment as its constructor argument. It is shown
                // through the fragment's child manager under the tag "CardManagementOptionsBSH".
                CardManagementOptionsBSH<DestinationCardEntity>(this)
                    .apply {
                        // The sheet reads its input from this bundle: the tab position as the
                        // string "0", the card entity as a Parcelable, and the card tag
                        // "DESTINATION".
                        arguments = Bundle()
                            .apply {
                                putString(
                                    "TAB_POSITION_IN_CONTAINER",
                                    "0"
                                )
                                putParcelable(
                                    "ENTITY_KEY",
                                    argument as DestinationCardEntity
                                )
                                putString(
                                    "CARD_TAG", "DESTINATION"
                                )
                            }
                    }.showBottomSheetSafely(
                        childFragmentManager,
                        "CardManagementOptionsBSH"
                    )
            }
            // Makes the branch yield Unit whatever the with block evaluated to.
            Unit
        }
        18 -> {
             (argument as Lazy<ViewModelStoreOwner>).value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CardRegistrationContainerFragment).defaultViewModelProviderFactory
            }
        }
        19 -> {
             (argument as Lazy<ViewModelStoreOwner>).value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as ShopDetailsFragment).defaultViewModelProviderFactory
            }
        }
        20 -> {
             (argument as Lazy<ViewModelStoreOwner>).value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CardRegistrationPersonalInfoFragment).defaultViewModelProviderFactory
            }
        }
        // Forwards the tapped charity to the adapter's click callback.
        21 -> {
             (receiver as AllCharitiesAdapter).onItemClick.invoke(argument as AllCharitiesEntity)
        }
        // Clears every shop filter, reloads the data, then resets the balance chip to its
        // unfiltered look.
        22 -> {
            with(receiver as ShopListFragment) {
                // All three filter clears happen before loadInitialData is called, so no selection
                // or tag filter is set at the time of that call.
                viewModel.apply {

                    selectedShopIds = null
                    // update replaces the state through a copy, so only tagIds changes and every
                    // other filter field is kept.
                    shopFilterState.update {
                        it.copy(tagIds = null)
                    }

                    updateSelectedShops(emptySet())
                    loadInitialData()
                }
                binding.balanceChip.apply {
                    // The title is read through the bottom sheet's getString, which needs the
                    // sheet to still be attached to a context.
                    setTitle((argument as FilterShopBalanceBottomSheet).getString(R.string.filter))
                    // The count is zeroed before updateViews so the refresh shows no active
                    // filters, and then the chip is marked unselected.
                    count = 0
                    updateViews()
                    setSelecteChipdState(false)
                }
            }
            Unit
        }
        23 -> {
             (argument as Lazy<ViewModelStoreOwner>).value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as ShopListFragment).defaultViewModelProviderFactory
            }
        }
        24 -> {
             (argument as Lazy<ViewModelStoreOwner>).value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CreditDetailFragment).defaultViewModelProviderFactory
            }
        }
        // The receiver may be null. Bills load only when a credit exists and its buttonStatus
        // equals CreditStatus.ACTIVE's string form. Example: a null receiver or any other status
        // leaves the branch and returns Unit.
        25 -> {
             with(receiver as CreditEntity?) {
                if (this == null || buttonStatus != CreditStatus.ACTIVE.toString()) {
                    // Leaves only the with block, not invoke, so the branch still ends at the
                    // explicit Unit.
                    return@with
                }

                (argument as CreditManagementFragment).viewModel.run {
                    // The load runs in viewModelScope, so it stops when the view model is cleared.
                    // invoke returns without waiting for it.
                    viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                        loadCreditBills()
                    }
                }
            }
            Unit
        }
        26 -> {
             (argument as Lazy<ViewModelStoreOwner>).value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CreditManagementFragment).defaultViewModelProviderFactory
            }
        }
        // Passes the transaction's id, which may be null, to the adapter's source function. The
        // function must accept a nullable String.
        27 -> {

            ((receiver as MultiTypeAdapter).source as (String?) -> Unit).invoke(
                (argument as PrileRaManagementTransactionEntity).id
            )
        }
        28 -> {
             (argument as Lazy<ViewModelStoreOwner>).value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as ShopCategoryFragment).defaultViewModelProviderFactory
            }
        }
        else -> {
             (receiver as CreditBillDelegate)
                .itemSelect
                .invoke(argument as CreditBillEntity)
        }
    }
}
