/*
 * Runs one of twenty-one bodies chosen by caseIndex, casting receiver and payload to the types
 * that body expects. Six cases (0, 2, 8, 9, 17, 18) dispatch a click: they call a callback reached
 * through receiver, which is a delegate, fragment, adapter or view holder, pass data taken from
 * payload, and return Unit. Every other case produces a view model factory. In those, payload is a
 * Lazy whose value is a ViewModelStoreOwner, and that owner's default factory is returned when it
 * has one, otherwise the receiver fragment's. A receiver or payload of the wrong type throws
 * ClassCastException only when invoke runs.
 */
package ui.credit

import app.credit.ui.ToInstallmentDetailAction
import app.ui.adapter3.MultiTypeAdapter
import app.navigation.actions.ReceiverDispatchFunction
import ui.charity.CharityListAdapter
import ui.installments.InstallmentBillAdapter
import app.ui.selection.BankListAdapter
import app.ui.selection.BankViewHolder
import app.ui.selection.ExpiryDateViewHolder

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import com.telnorio.ewano.core.data.source.entity.config.configuration.ExpiryDateEntity
import com.telnorio.ewano.core.data.source.entity.credit.CreditDetailEntity
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentBillEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderDetailsFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderListFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPDPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPLPFragment
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.InstallmentDetailsFragments
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.BillDetailsFragments
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillStatusFragment
import com.telnorio.ewano.ui.fragments.credit.credit_support.credit_faq.CreditFaqFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CardManageAddressRecordFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CreditAddressRecordFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment

// Shared body for click callbacks and view-model factory producers, selected by caseIndex.
class CreditLambda(val caseIndex: Int, val receiver: Any, val payload: Any) : Function0<Any> {
    override fun invoke(): Any {
        // caseIndex is read on every call; any value outside 0 to 19, negative ones included,
        // falls to the else branch.
        when (caseIndex) {
            // Same dispatch as the root click in CreditDetailDelegate: only the entity's type
            // reaches itemClick.
            0 -> {
                (receiver as CreditDetailDelegate).itemClick.invoke((payload as CreditDetailEntity).type)
                return Unit
            }
            1 -> {
                // Reading value initialises the Lazy if needed, so the owner is obtained only when
                // invoke runs. For example, an owner implementing
                // HasDefaultViewModelProviderFactory yields its own factory, while a plain
                // ViewModelStoreOwner falls back to the ShopSearchFragment receiver's factory.
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                // The receiver cast runs only when the owner lacks a default factory, so a
                // receiver of the wrong type throws only on that path.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as ShopSearchFragment).defaultViewModelProviderFactory
            }
            2 -> {
                val model = payload as InstallmentBillEntity
                // The whole InstallmentBillEntity goes into the navigation action, and the
                // receiver fragment performs the navigation.
                val action = ToInstallmentDetailAction(model)
                (receiver as CreditInstallmentFragment).navigate(action)
                return Unit
            }
            // Cases 3 to 7, 10 to 16, 19 and else repeat case 1, each with a different fallback
            // fragment type.
            3 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CreditInstallmentFragment).defaultViewModelProviderFactory
            }
            4 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as InstallmentDetailsFragments).defaultViewModelProviderFactory
            }
            5 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as OnlineShopPLPFragment).defaultViewModelProviderFactory
            }
            6 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as BillDetailsFragments).defaultViewModelProviderFactory
            }
            7 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CreditBillStatusFragment).defaultViewModelProviderFactory
            }
            // Hands the whole entity, not a field of it, to the InstallmentBillAdapter's
            // itemClick.
            8 -> {
                (receiver as InstallmentBillAdapter).itemClick.invoke(payload as InstallmentBillEntity)
                return Unit
            }
            9 -> {
                // The adapter's source is cast to ReceiverDispatchFunction at click time, so a
                // source of any other type fails on the click rather than earlier.
                val adapter = receiver as MultiTypeAdapter
                val model = payload as InstallmentBillEntity
                (adapter.source as ReceiverDispatchFunction).invoke(model)
                return Unit
            }
            10 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as StoreOrderDetailsFragment).defaultViewModelProviderFactory
            }
            11 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as StoreOrderListFragment).defaultViewModelProviderFactory
            }
            12 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as SoldaRoPDPFragment).defaultViewModelProviderFactory
            }
            13 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as SoldaRoPLPFragment).defaultViewModelProviderFactory
            }
            14 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CreditFaqFragment).defaultViewModelProviderFactory
            }
            15 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CardManageAddressRecordFragment).defaultViewModelProviderFactory
            }
            16 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CreditAddressRecordFragment).defaultViewModelProviderFactory
            }
            17 -> {
                val holder = receiver as BankViewHolder
                // Without a bound item the click dispatches nothing but still returns Unit.
                val item: String? = holder.item
                if (item != null) {
                    // onItemSelect gets the item, then the adapter's selectedIndex read at click
                    // time, then the holder's current position. For example, selectedIndex 2 and a
                    // click on row 5 gives (item, 2, 5).
                    val selectedPosition = (payload as BankListAdapter).selectedIndex
                    val currentPosition = holder.currentPosition()
                    holder.onItemSelect.invoke(item, selectedPosition, currentPosition)
                }
                return Unit
            }
            18 -> {
                val holder = receiver as ExpiryDateViewHolder
                val item: ExpiryDateEntity? = holder.item
                if (item != null) {
                    // Same flow as case 17, but the item is an ExpiryDateEntity and the selection
                    // comes from CharityListAdapter's selectedPosition.
                    val selectedPosition = (payload as CharityListAdapter).selectedPosition
                    val currentPosition = holder.currentPosition()
                    holder.onItemSelect.invoke(item, selectedPosition, currentPosition)
                }
                return Unit
            }
            19 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CampaignBalanceBannerFragment).defaultViewModelProviderFactory
            }
            else -> {
                // EwanoCardManagementFragment is the fallback receiver for every caseIndex without
                // its own branch.
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as EwanoCardManagementFragment).defaultViewModelProviderFactory
            }
        }
    }
}
