/*
 * A one-argument callback whose caseIndex chooses how to react to a value from the screen. It
 * either applies a QR string as the bill number, enables the inquiry button from the text, stores
 * the text as the bill id after scrolling, ignores a Boolean, or reacts to a loading flag. Each
 * case casts the argument to the type it expects, so a value of any other class throws
 * ClassCastException.
 */
package app.bill2

import androidx.core.widget.NestedScrollView
import app.helpers.clearSavedStateHandle
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment

class ServiceBillInputHandler(private val fragment: ServiceBillFragment, private val caseIndex: Int) :
    Function1 <Any?, Any> {
    /**
     * Always returns Unit, which satisfies the Any result that Function1<Any?, Any> requires.
     */
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val str = p1 as String

                // The BILL_QR entry is cleared from the saved state before the scanned number is
                // applied.
                fragment.clearSavedStateHandle("BILL_QR")
                fragment.applyBillNumber(str)
            }

            1 -> {
                val billNumber = p1 as String

                // The button follows the text: an empty string "" disables it, while "123" enables
                // it.
                if (billNumber.isNotEmpty()) {
                    fragment.binding.btnInquiry.setLbIsEnable(true)
                } else {
                    fragment.binding.btnInquiry.setLbIsEnable(false)
                }
            }

            2 -> {
                val billNumber = p1 as String
                val scrollView: NestedScrollView = fragment.binding.scrollView
                // Scrolls by the difference needed to reach x = 0, y = 25. For example, from
                // scrollY 300 the view moves by -275.
                scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 25 - scrollView.getScrollY())
                // Empty text leaves the previously stored billId in place.
                if (billNumber.isNotEmpty()) {
                    fragment
                        .viewModel.billId = billNumber
                }
            }

            3 -> {
                // Only casts the value, so this case has no effect beyond rejecting a value that
                // is not a Boolean.
                p1 as Boolean
            }

            else -> {
                val isLoading = p1 as Boolean
                // Collapses the app bar while loading and expands it otherwise, animated in both
                // cases.
                fragment.binding.appBar.setExpanded(
                    !isLoading,
                    true,
                )
                BaseFragment.setupViewListener(fragment.binding.btnInquiry)
            }
        }
        return Unit
    }
}
