/*
 * Routes a two-argument callback to one of sixteen handlers chosen by an integer id. Each handler
 * casts the captured target and both arguments to the types it expects, then drives that fragment,
 * view model or paging state. One instance carries a single target and id, so the same class
 * serves paging event updates, list selections and Bundle-delivered results. Most Bundle handlers
 * read a payment result under the key PAYMENT_CONFIRMED, act only when its status is true, and
 * then call SessionHelper.clearResultListener on the fragment. Every path returns Unit.
 */
package app.callbacks

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItemNavigation
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillStatusRequest
import app.navigation3.ServicesHostPageOpener
import com.telnorio.ewano.ui.bottom_sheet.charity.CharityProvincesBSH
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main.ShopCategoryFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.InstallmentDetailsFragments
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.BillDetailsFragments
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragment
import com.telnorio.ewano.ui.fragments.credit.webview.CreditWebViewFragment
import com.telnorio.ewano.ui.fragments.webview.WebViewFragment
import com.google.android.material.button.MaterialButton
import android.support.v4.media.session.SessionHelper
import app.prilera.activation.CustomizationChange
import app.belbero.ActionToSuccessOfCreditCardReissueFragment
import app.belbero.reissuePurchaseCards
import app.prilera.activation.updateCustomization
import app.timer.notification.PaymentResultReader
import app.helpers.hideKeyboardInFragment
import app.work.ArgsBuilder
import app.shop.ui2.ToShopListAction
import kotlinx.coroutines.launch
import paging.LoadDirection
import paging.PagingEvent
import paging.PagingState
import kotlin.jvm.internal.Lambda

/**
 * Holds the object the callback acts on and the id that selects its branch; the arity 2 given to
 * Lambda matches the two parameters of invoke.
 */
class ResultListenerLambda(
    val target: Any?,
    val callbackId: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * A target or argument of the wrong type for the given id throws ClassCastException where it
     * is cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any {

        // Ids 0 to 14 each have their own branch; any other value, negative or above 14, falls to
        // the else branch and is handled as a BillDetailsFragments payment result.
        when (callbackId) {

            0 -> {
                // p1 is the state checked against PREPEND and p2 the one checked against APPEND,
                // so swapping them would apply each priority rule to the other direction.
                val state = p1 as PagingState
                val twinState = p2 as PagingState
                val event = target as PagingEvent
                // The new event replaces the current one only when it takes priority for that direction
                if (event.shouldUpdate(state.event, LoadDirection.PREPEND)) {
                    // The event is stored before the listener is notified, so a listener that
                    // reads state.event sees the new value. Each direction is decided separately:
                    // an event that wins only for APPEND leaves state untouched and updates
                    // twinState alone.
                    state.event = event
                    state.listener.onEvent(event)
                }
                if (event.shouldUpdate(twinState.event, LoadDirection.APPEND)) {
                    twinState.event = event
                    twinState.listener.onEvent(event)
                }
            }

            1 -> {
                // The result arrives in the Bundle passed as p2.
                val bundle = p2 as Bundle
                val fragment = target as CreditCardReissueFragment
                val result: PaymentNavigationResul? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        PaymentResultReader.getPaymentResult(bundle)
                    } else {
                        // Below API 33 the deprecated untyped getter is used; on either path a
                        // missing result becomes null and counts as failure.
                        @Suppress("DEPRECATION")
                        bundle.getParcelable("PAYMENT_CONFIRMED")
                    }
                result?.status
                if (result?.status == true) {
                    // selectedItems is set first so the fragment keeps the same balances that are
                    // passed to reissuePurchaseCards.
                    fragment.selectedItems = result.usedBalances as ArrayList<Any>
                    fragment.viewModel.reissuePurchaseCards(fragment.selectedItems)
                } else {
                    // Navigates with false to the reissue success destination whenever the payment
                    // was not confirmed.
                    fragment.navigateTo(ActionToSuccessOfCreditCardReissueFragment(false))
                }
            }

            2 -> {
                val selectedId = p1 as Int
                val isWrap = p2 as Boolean

                // For example isWrap true gives CUSTOMIZATION_PICKER_CHANGED and false gives
                // CUSTOMIZATION; selectedId is passed through unchanged.
                val changeType: CustomizationChange =
                    if (isWrap) CustomizationChange.CUSTOMIZATION_PICKER_CHANGED else CustomizationChange.CUSTOMIZATION

                val fragment = target as PaymentConfigurationFragment

                fragment.viewModel.updateCustomization(
                    selectedId = selectedId,
                    changeType = changeType
                )
            }

            3 -> {
                val item = p1 as Int
                val selectedCount = p2 as Boolean

                val fragment = target as ResultFragment

                fragment.viewModel.sendPrileRaBillDuration(item)
            }

            4 -> {
                val selectedPosition = p1 as Int
                val position = p2 as Int

                val fragment = target as CharityProvincesBSH

                fragment.adapter.notifyDataSetChanged()
                // The confirm button follows the stored position: -1 disables it, while any other
                // value such as 0 or 5 enables it.
                fragment.selectedPosition = selectedPosition
                (fragment.binding.confirmBtn as MaterialButton).isEnabled = selectedPosition != -1
            }

            5 -> {
                val bundle = p2 as Bundle
                val fragment = target as DebtsFragment

                val result: PaymentNavigationResul? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PaymentResultReader.getPaymentResult(bundle)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("PAYMENT_CONFIRMED")
                }
                result.toString()
                // Only a confirmed payment pays the debts from the wallet for the navArgs credit
                // account and hides the keyboard; the listener call below runs whatever the
                // outcome.
                if (result?.status == true) {
                    fragment.viewModel.payDebtsFromWallet(fragment.navArgs.creditAccountId)
                    fragment.hideKeyboardInFragment()
                }
                SessionHelper.clearResultListener(fragment)
            }

            6 -> {
                val bundle = p2 as Bundle
                val fragment = target as CreditWebViewFragment

                // The used balances and a flag that is true only for a confirmed status are passed
                // on; on API 33 and up a missing result passes null balances and false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val result = PaymentResultReader.getPaymentResult(bundle)
                    fragment.notifyPaymentResult(result?.usedBalances, result?.status == true)
                } else {
                    val result = bundle.getParcelable<PaymentNavigationResul>("PAYMENT_CONFIRMED")!!
                    fragment.notifyPaymentResult(result.usedBalances, result.status == true)
                }
                SessionHelper.clearResultListener(fragment)
            }

            7 -> {
                val bundle = p2 as Bundle
                val fragment = target as WebViewFragment

                // Same two-path read as the credit web view branch, but only the confirmation flag
                // is passed, true only when status is true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val result = PaymentResultReader.getPaymentResult(bundle)
                    fragment.notifyPaymentResult(result?.status == true)
                } else {
                    val result = bundle.getParcelable<PaymentNavigationResul>("PAYMENT_CONFIRMED")!!
                    fragment.notifyPaymentResult(result.status == true)
                }
                SessionHelper.clearResultListener(fragment)
            }

            8 -> {
                val bundle = p2 as Bundle
                // A missing BILL_QR value becomes an empty string, so applyBillNumber is called in
                // every case.
                val number = bundle.getString("BILL_QR") ?: ""
                val fragment = target as ServiceBillFragment

                fragment.applyBillNumber(number)
            }

            9 -> {
                val hasComment = p2 as Bundle
                val fragment = target as MoreHostFragment

                // getBoolean returns false for a missing key, so the icon message appears only
                // when commentStatus is present and true.
                if (hasComment.getBoolean("commentStatus")) {
                    fragment.showMessageWithIcon(
                        iconRes = 2131231160,
                        message = fragment.getString(2132017461)
                    )
                }
            }

            10 -> {
                val bundle = p2 as Bundle
                val fragment = target as ServicesHostFragment

                // Nothing is opened when PageName is absent.
                bundle.getString("PageName")?.let {
                    // The page is opened in the fragment's lifecycle scope, so it is cancelled if the
                    // fragment is destroyed first.
                    fragment.lifecycleScope.launch {
                        ServicesHostPageOpener(fragment, it).invoke()
                    }
                }
            }

            11 -> {
                // p1 is the item id and p2 its title; both go into one ShopItemNavigation.
                val id = p1 as String
                val title = p2 as String

                val fragment = target as ShopHostFragment
                // Builds the shop-list destination through ArgsBuilder, whereas the category
                // branch constructs ToShopListAction directly from the same two values.
                val action = ArgsBuilder.toShopList(ShopItemNavigation(id, title))
                fragment.navigateTo(action)
            }

            12 -> {
                val bundle = p2 as Bundle
                val fragment = target as CardRegistrationContainerFragment

                val result: PaymentNavigationResul? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PaymentResultReader.getPaymentResult(bundle)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("PAYMENT_CONFIRMED")
                }
                result.toString()
                // Used balances reach the view model only on a confirmed payment; otherwise the
                // only effect is the listener call below.
                if (result?.status == true) {
                    fragment.viewModel.applyUsedBalances(result.usedBalances)
                }
                SessionHelper.clearResultListener(fragment)
            }

            13 -> {
                val itemId = p1 as String
                val title = p2 as String

                val fragment = target as ShopCategoryFragment

                fragment.navigateTo(
                    ToShopListAction(
                        ShopItemNavigation(
                            id = itemId,
                            title = title
                        )
                    )
                )
            }

            14 -> {
                val bundle = p2 as Bundle
                val fragment = target as InstallmentDetailsFragments

                val result: PaymentNavigationResul? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PaymentResultReader.getPaymentResult(bundle)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("PAYMENT_CONFIRMED")
                }
                result.toString()
                // On confirmation a bill status request is built from the bill number the view
                // model already holds, not from anything in the Bundle.
                if (result?.status == true) {
                    fragment.viewModel.handleSubmitBill(
                        CreditBillStatusRequest(fragment.viewModel.billNumber)
                    )
                }
                SessionHelper.clearResultListener(fragment)
            }

            else -> {
                val bundle = p2 as Bundle
                // Reached for every id not matched by the branches above.
                val fragment = target as BillDetailsFragments

                val result: PaymentNavigationResul? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PaymentResultReader.getPaymentResult(bundle)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("PAYMENT_CONFIRMED")
                }
                // On confirmation the credit bill is submitted using the id of the view model's
                // creditEntity; the Bundle only supplies the status.
                if (result?.status == true) {
                    fragment.viewModel.handleSubmitCreditBill(
                        billId = fragment.viewModel.creditEntity.id
                    )
                }
                SessionHelper.clearResultListener(fragment)
            }
        }
        // Unit is returned from every branch, so callers get no signal of which handler ran or
        // whether it acted.
        return Unit
    }
}
