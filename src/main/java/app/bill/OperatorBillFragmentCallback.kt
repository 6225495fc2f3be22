/*
 * Handles three operator bill screen callbacks, chosen by caseIndex: phone text changes, a Boolean
 * signal that only reads logTag, and a Boolean that expands or collapses the app bar. Every path
 * returns Unit.
 */
package app.bill

import com.telnorio.ewano.core.util.getCorrectPhoneNumber
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import kotlin.jvm.internal.Lambda

class OperatorBillFragmentCallback(
    private val fragment: OperatorBillFragment,
    private val caseIndex: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val text = p1 as String?
                val v = fragment.binding.scrollView
                // Scrolls to x 0, y 25 by passing the difference from the current position. For
                // example, at scrollY 100 the vertical delta is -75.
                v.smoothScrollBy(0 - v.scrollX, 25 - v.scrollY)
                // A null text throws here. An empty one only disables the inquiry button and keeps
                // the previous currentFilter.
                if (text!!.isNotEmpty()) {
                    fragment.binding.btnInquiry.setLbIsEnable(true)
                    val vm = fragment.viewModel
                    val phoneNumber = text.getCorrectPhoneNumber()
                    vm.currentFilter = phoneNumber

                } else {
                    fragment.binding.btnInquiry.setLbIsEnable(false)
                }
            }

            1 -> {
                p1 as Boolean
                fragment.logTag
            }

            else -> {
                // A true value collapses the app bar with animation, and false expands it.
                fragment.binding.appBarLayout.setExpanded(!(p1 as Boolean), true)
                val bi = fragment.binding.btnInquiry
                BaseFragment.setupViewListener(bi)
            }
        }
        return Unit
    }
}
