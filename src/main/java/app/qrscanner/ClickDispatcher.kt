/*
 * Routes clicks from many screens and custom views through one listener. The integer given at
 * construction picks a branch, and that branch casts the stored target to the class it expects and
 * calls into it. Most branches navigate back. Others open contact pickers, a date picker or an
 * alert, navigate with an action, forward the click, or reset an input view. Nothing checks that
 * type and target agree, so a mismatched or null target makes the cast throw, except in branch 25.
 */
package app.qrscanner

import cylavan.nav.UiActionLambda
import app.ui.adapters2.DebtViewHolder
import android.content.Intent
import android.view.View
import app.cardtransfer.lambdas.ActionTransactionsToFilter
import com.telnorio.ewano.core.util.removeZeroIfNeeded
import com.telnorio.ewano.ui.bottom_sheet.walletTransfer.WalletTransferBSH
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.ShopFaqFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderListFragment
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.faq.PrileToFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.InstallmentInvoiceFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListFragment
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info.CardRegistrationPersonalInfoFragment
import com.telnorio.ewano.ui.fragments.credit.credit_support.credit_faq.CreditFaqFragment
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment
import com.telnorio.ewano.ui.fragments.setting.SessionFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.container.TransactionsFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment
import com.telnorio.ewano.ui.fragments.webview.WebViewFragment
import com.telnorio.ewano.ui.view.MultiStateToggleImageView
import com.telnorio.ewano.ui.view.VehiclePlateView
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.MobileInputLayout
import com.google.android.material.textfield.TextInputEditText
import app.credit.ActionToMap
import app.ui.dialog.DateUtils
import app.ui.dialog.DialogHelper
import app.helpers.setViewEnabled
import java.lang.ref.WeakReference
import app.text.spans.TextInputView
import wallet.lambdas.ToFilterTransactionsAction

/**
 * Click listener shared by several screens and views; [type] selects the action run on [target].
 */
class ClickDispatcher(
    val target: Any?,
    val type: Int,
) : View.OnClickListener {
    /**
     * Both type and target are vals, so a given instance runs the same branch on every click.
     */
    override fun onClick(v: View) {
        // Types 0 to 27 are matched one by one; any other value, negative ones included, falls to
        // the last branch, which dismisses loading on a CampaignBalanceBannerFragment.
        when (type) {
            // Plain back navigation is used by branches 0, 3, 4, 5, 7, 9, 14, 16, 20, 21, 26 and
            // 27.
            0 -> {
                (target as QrScannerFragment).navigateBack()
            }
            1 -> {
                val it = target as SessionFragment
                // Shows an alert built from two string resources, with UiActionLambda(it, 24) as
                // its action; the context is passed inside a WeakReference.
                DialogHelper.showAlertDialog(WeakReference(it.requireContext()),
                    it.getString(2132018592),
                    it.getString(2132018591), action = UiActionLambda(it, 24))
            }
            2 -> {
                val it = target as WebViewFragment
                // The WebView is destroyed before handleBack runs, so handleBack must not use it
                // afterwards.
                it.binding.webView.destroy()
                it.handleBack()
            }
            3 -> {
                (target as PrileToFragment).navigateBack()
            }
            4 -> {
                (target as MelnoTixFragment).navigateBack()
            }
            5 -> {
                (target as InstallmentInvoiceFragment).navigateBack()
            }
            6 -> {
                val it = target as WalletTransferBSH
                // A null phone value becomes an empty string, so the lookup below runs on empty
                // text instead of failing.
                val selected = (it.binding!!.mobileInput as MobileInputLayout).phoneNumberLiveData.value as String? ?: ""
                // Only the text after removeZeroIfNeeded is compared with the history msisdn
                // values; if several entries match, the first one wins.
                val msisdn = selected.removeZeroIfNeeded()
                val user = it.historyList.firstOrNull { history -> history.msisdn == msisdn }
                if (user != null) {
                    it.selectedHistory = user
                }
                // On a match the callback gets an empty string and the matched entry. Otherwise it
                // gets the raw typed text and whatever selectedHistory already held, which may be
                // null or an earlier pick.
                if (user != null) {
                    it.onHistorySelected?.invoke("", it.selectedHistory)
                } else {
                    it.onHistorySelected?.invoke(selected, it.selectedHistory)
                }
                it.selectedHistory?.msisdn
                // The sheet is dismissed in both cases, after the callback has run.
                it.dismiss()
            }
            7 -> {
                (target as TransactionsFragment).navigateBack()
            }
            8 -> {
                val it = target as CardBalanceFragment
                // Only an empty card number does anything here, by showing an error string; a
                // non-empty number leaves the click with no effect.
                if (it.viewModel.cardNumber.length == 0) {
                    it.showErrorMessage(it.getString(2132017684))
                }
            }
            9 -> {
                (target as PrileRaTransactionListFragment).navigateBack()
            }
            // Opens the filter screen with "CARD" as its argument.
            10 -> {
                (target as CardTransferTransactionsFragment)
                    .navigateTo(ActionTransactionsToFilter("CARD"))
            }
            11 -> {
                (target as WalletTransactionsFragment)
                    .navigateTo(ToFilterTransactionsAction())
            }
            12 -> {
                val it = target as OperatorBillFragment
                // ACTION_PICK on the phone_v2 directory type opens a contact phone picker; the
                // chosen number comes back through the launcher's registered callback, not here.
                val intent = Intent(Intent.ACTION_PICK).apply { type = "vnd.android.cursor.dir/phone_v2" }
                it.resultLauncher.launch(intent)
            }
            13 -> {
                val it = target as MivaBexFragment
                // allRulesHasBeenRead is read from the shared view model at click time and passed
                // into the map action.
                val obj = it.sharedViewModel.allRulesHasBeenRead
                it.navigateTo(ActionToMap(obj))
            }
            14 -> {
                (target as WalletIncreaseFragment).navigateBack()
            }
            15 -> {
                val it = target as WalletToWalletFragment
                // The same contact phone pick as branch 12, delivered to this fragment's second
                // launcher.
                val intent = Intent(Intent.ACTION_PICK).apply { type = "vnd.android.cursor.dir/phone_v2" }
                it.activityResultLauncher2.launch(intent)
            }
            16 -> {
                (target as ServiceBillPDPFragment).navigateBack()
            }
            17 -> {
                (target as MultiStateToggleImageView).toggleState()
            }
            18 -> {
                (target as VehiclePlateView).showSignBottomSheet()
            }
            19 -> {
                // Toggles the toggle view inside the view holder's binding, not the holder itself.
                val it = target as DebtViewHolder
                (it.binding.toggleView as MultiStateToggleImageView).toggleState()
            }
            20 -> {
                (target as ShopFaqFragment).navigateBack()
            }
            21 -> {
                (target as ShopDetailsFragment).navigateBack()
            }
            22 -> {
                val it = target as CardRegistrationPersonalInfoFragment
                // Opens a date picker with a string resource and the host activity; this branch
                // does not use its result.
                DateUtils.createDatePicker(it.getString(2132018577), it.requireActivity())
            }
            23 -> {
                val it = target as TextInputView
                // The steps run in order: re-enable the layout, clear the text, turn off the
                // error, hide the clear icon. onClearClicked runs last, so its listener sees the
                // cleared state.
                it.binding.textInputLayout.setViewEnabled(true)
                (it.binding.editText as TextInputEditText).text?.clear()
                it.binding.textInputLayout.isErrorEnabled = false
                it.binding.clearIv.setVisibility(View.GONE)
                it.onClearClicked?.invoke()
            }
            24 -> {
                val it = target as LoadingButton
                // When canClick is false the click is ignored, and a null callback also does
                // nothing.
                if (it.canClick) {
                    it.callback?.invoke()
                }
            }
            25 -> {
                // This is the only nullable cast: a null target makes the click a no-op, and
                // otherwise the same view is forwarded to the wrapped listener.
                val listener = target as View.OnClickListener?
                listener?.onClick(v)
            }
            26 -> {
                (target as StoreOrderListFragment).navigateBack()
            }
            27 -> {
                (target as CreditFaqFragment).navigateBack()
            }
            else -> {
                (target as CampaignBalanceBannerFragment).dismissLoading()
            }
        }
    }
}
