/*
 * Routes one zero-argument call to one of many callback types chosen by an integer kind, so a
 * single class can stand in for many different actions. invoke casts target to the type for its
 * kind and either returns that callback's result or runs a side effect and returns Unit. A target
 * that does not match its kind fails with ClassCastException when invoked, not at construction.
 */
package app.bill2

import app.adapter.MultiTypeAdapter
import app.prilera.PrileRaActionHandler
import app.creditTransfer.BalanceBannerAction
import app.credit.billdetail.ArgumentsProvider
import app.credit.billdetail.CreditInstallmentLambda
import app.credit.cardissuance.CardIssuanceDoneSupplier
import app.credit.detail.CreditDetailCallback
import app.credit.detail.CreditDetailLambda
import app.credit.edit.EditInformationClickHandler
import app.creditcard.info.FragmentLambda
import app.navigation.actions.ShopHostFragmentLambda
import app.navigation3.ServicesHostDelegateProvider
import app.navigation4.ShopDetailsActions
import app.onlineshop.OnlineShopLambda
import app.shop.list.ShopListFilterActions
import app.shop.ui2.ShopCategoryLambda
import app.ui.campaign.BannerCallbackLambda
import app.ui.cardaddress.CardAddressAction
import app.ui.dialog.DialogHelper
import card.issuance.CardIssuanceLambda
import card.style.flow.CardStyleFragmentAction
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.CreditBillFragment
import com.telnorio.ewano.ui.view.ShopFilterChipView
import credit.issuance.expenses.CardIssuanceExpensesCallback
import home.navigation.HomeHostProvider
import ui.shopfaq.ShopFaqAdapterFactory

class DispatchLambda(
    private val target: Any?,
    private val kind: Int,
) {
    /**
     * Kinds 4, 7 to 10, 21, 23 and 28 return Unit after their work; kind 24 returns the target
     * itself; every other kind returns whatever the cast callback returns.
     */
    operator fun invoke(): Any? {
        when (kind) {
            0 -> return (target as ServiceBillLambda)()
            1 -> return (target as EditInformationClickHandler)()
            2 -> return (target as ServicesHostDelegateProvider)()
            3 -> return (target as CardAddressAction)()
            4 -> {
                val chip = target as ShopFilterChipView
                // A chip with no listener set does nothing and still yields Unit.
                chip.chipClickListener?.invoke()
            }
            5 -> return (target as HomeHostProvider)()
            6 -> return (target as CardIssuanceDoneSupplier)()
            // For kinds 7 to 10 the dialog is dismissed only after the callback returns; if the
            // callback throws, dismiss is skipped.
            7 -> {
                (target as PrileRaActionHandler)()
                DialogHelper.dismiss()
            }
            8 -> {
                (target as CreditDetailCallback)()
                DialogHelper.dismiss()
            }
            9 -> {
                (target as BalanceBannerAction)()
                DialogHelper.dismiss()
            }
            10 -> {
                (target as BannerCallbackLambda)()
                DialogHelper.dismiss()
            }
            11 -> return (target as ShopHostFragmentLambda)()
            12 -> return (target as CardIssuanceExpensesCallback)()
            13 -> return (target as ShopFaqAdapterFactory)()
            14 -> return (target as CardStyleFragmentAction)()
            15 -> return (target as CardIssuanceLambda)()
            16 -> return (target as ShopDetailsActions)()
            17 -> return (target as FragmentLambda)()
            18 -> return (target as ShopListFilterActions)()
            // Same target type as kind 8, but here the callback's result is returned and no dialog
            // is dismissed.
            19 -> return (target as CreditDetailCallback)()
            20 -> return (target as CreditDetailLambda)()
            // Calls the adapter's source, which must be a PrileRaActionHandler.
            21 -> {
                val adapter = target as MultiTypeAdapter
                (adapter.source as PrileRaActionHandler)()
            }
            22 -> return (target as ShopCategoryLambda)()
            23 -> {
                val fragment = target as CreditBillFragment
                fragment.navigateBack()
            }
            24 -> return target as ShopSearchFragment
            // Delegates to another DispatchLambda and returns its result, letting one dispatcher
            // wrap another.
            25 -> return (target as DispatchLambda)()
            26 -> return (target as CreditInstallmentLambda)()
            27 -> return (target as ArgumentsProvider)()
            28 -> {
                // The nullable cast lets a null target pass, in which case nothing runs and Unit
                // is returned.
                val callback = target as (() -> Unit)?
                callback?.invoke()
            }
            else -> return (target as OnlineShopLambda)()
        }
        return Unit
    }
}
