/*
 * Builds the view binding for the card refund screen from an inflated root view. invoke looks up
 * each required child by id in a fixed order, setting id before every lookup so the first missing
 * view is the one named in the thrown NullPointerException. Two of the children are include
 * layouts wrapped in their own bindings, and the root is cast to CoordinatorLayout before the
 * binding is constructed. The companion holds one shared instance, which works because the factory
 * keeps no state.
 */
package app.wallet

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentCardRefundBinding
import app.ui.binding.IncludedLayoutBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.view.BankCardInputLayout
import com.telnorio.ewano.ui.view.CashOutAmountInputLayout
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.appbar.AppBarLayout

/**
 * Implements Function1 so the instance can be passed wherever a View-to-binding function is
 * expected and called as bindingFactory(view).
 */
class CardRefundBindingFactory : Function1<View, FragmentCardRefundBinding> {
    override fun invoke(view: View): FragmentCardRefundBinding {
        // Holds the id of the lookup in progress; it is read only to build the error message after
        // a lookup fails.
        var id: Int
        id = R.id.btnSubmit
        // findChildViewById searches the root's descendants, and a null result skips every nested
        // block down to the throw; the nullable cast passes null through, but a view of another
        // type throws ClassCastException instead of the missing-view error.
        val btnSubmit = ViewBindings.findChildViewById(view, R.id.btnSubmit) as TextView?
        if (btnSubmit != null) {
            id = R.id.cashOutAmountInputLayout
            val cashOutAmountInputLayout = ViewBindings.findChildViewById(view, R.id.cashOutAmountInputLayout) as CashOutAmountInputLayout?
            if (cashOutAmountInputLayout != null) {
                id = R.id.fragmentWalletIncreaseContainerAppBar
                val fragmentWalletIncreaseContainerAppBar =
                    ViewBindings.findChildViewById(view, R.id.fragmentWalletIncreaseContainerAppBar) as AppBarLayout?
                if (fragmentWalletIncreaseContainerAppBar != null) {
                    id = R.id.inputBankCard
                    val inputBankCard = ViewBindings.findChildViewById(view, R.id.inputBankCard) as BankCardInputLayout?
                    if (inputBankCard != null) {
                        id = R.id.invoiceCheckBox
                        // The checkbox, like llSaleType, rbCash and titleMinCash, only decides
                        // whether invoke succeeds: its absence throws, and it is not among the
                        // constructor arguments.
                        val invoiceCheckBox = ViewBindings.findChildViewById(view, R.id.invoiceCheckBox) as AppCompatCheckBox?
                        if (invoiceCheckBox != null) {
                            id = R.id.loadingButtonConfirm
                            val loadingButtonConfirm = ViewBindings.findChildViewById(view, R.id.loadingButtonConfirm) as LoadingButton?
                            if (loadingButtonConfirm != null) {
                                id = R.id.layoutFailedCashOut
                                val layoutFailedCashOut = ViewBindings.findChildViewById(view, R.id.layoutFailedCashOut) as ConstraintLayout?
                                if (layoutFailedCashOut != null) {
                                    id = R.id.layoutMinCashOut
                                    // layoutMinCashOut is an include, so it is fetched as a plain
                                    // View and then wrapped by IncludedLayoutBinding.bind into its
                                    // own binding.
                                    val view1 = ViewBindings.findChildViewById(view, R.id.layoutMinCashOut)
                                    if (view1 != null) {
                                        val layoutNumber2Binding = IncludedLayoutBinding.bind(view1)
                                        id = R.id.llSaleType
                                        val llSaleType = ViewBindings.findChildViewById(view, R.id.llSaleType) as LinearLayout?
                                        if (llSaleType != null) {
                                            id = R.id.paymentThemeIncludeLayout
                                            val view2 = ViewBindings.findChildViewById(view, R.id.paymentThemeIncludeLayout)
                                            if (view2 != null) {
                                                // paymentThemeIncludeLayout is likewise wrapped
                                                // through ContainerBinding.bind before the remaining
                                                // lookups continue.
                                                val containerBinding = ContainerBinding.bind(view2)
                                                id = R.id.rbCash
                                                val rbCash = ViewBindings.findChildViewById(view, R.id.rbCash) as LinearLayout?
                                                if (rbCash != null) {
                                                    id = R.id.scrollView
                                                    val nestedScrollView = ViewBindings.findChildViewById(view, R.id.scrollView) as NestedScrollView?
                                                    if (nestedScrollView != null) {
                                                        id = R.id.titleMinCash
                                                        val titleMinCash = ViewBindings.findChildViewById(view, R.id.titleMinCash) as TextView?
                                                        if (titleMinCash != null) {
                                                            id = R.id.tvToolbarTitle
                                                            val tvToolbarTitle = ViewBindings.findChildViewById(view, R.id.tvToolbarTitle) as TextView?
                                                            if (tvToolbarTitle != null) {
                                                                // The root view has to be a CoordinatorLayout
                                                                view as CoordinatorLayout
                                                                // Arguments are positional and must follow
                                                                // FragmentCardRefundBinding's parameter order; the
                                                                // two include bindings go between
                                                                // layoutFailedCashOut and nestedScrollView.
                                                                return FragmentCardRefundBinding(
                                                                    btnSubmit,
                                                                    cashOutAmountInputLayout,
                                                                    fragmentWalletIncreaseContainerAppBar,
                                                                    inputBankCard,
                                                                    loadingButtonConfirm,
                                                                    layoutFailedCashOut,
                                                                    layoutNumber2Binding,
                                                                    containerBinding,
                                                                    nestedScrollView,
                                                                    tvToolbarTitle
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName yields the package:type/entry
        // form, so a missing inputBankCard gives "Missing required view with ID:
        // com.telnorio.ewano:id/inputBankCard", because id was set to that value just before its
        // lookup.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
    }

    companion object {
        /**
         * Shared factory instance; reusing it across calls works because invoke keeps everything
         * in locals.
         */
        val bindingFactory: CardRefundBindingFactory = CardRefundBindingFactory()
    }
}
