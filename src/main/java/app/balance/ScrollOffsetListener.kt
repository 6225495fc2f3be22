/*
 * Hides a header view once the app bar collapses beyond 250 pixels of offset and shows it again
 * when it expands back, for one of three fragment types picked by mode. The scroll range and the
 * hidden flag live in Ref holders passed in from outside, so whoever created them shares the same
 * values with the listener. The range is captured from the first callback that finds it still at
 * -1, and the views change only on transitions tracked by isShow.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import com.google.android.material.appbar.AppBarLayout
import app.helpers.makeInvisible
import app.helpers.makeVisible
import kotlin.jvm.internal.Ref

// mode 0: card balance, 1: operator bill, otherwise service bill
class ScrollOffsetListener(
    private val fragment: BaseFragment,
    private val scrollRange: Ref.IntRef,
    private val isShow: Ref.BooleanRef,
    private val mode: Int
) : AppBarLayout.OnOffsetChangedListener {

    /**
     * Shortcut for the card balance fragment that fixes mode to 0.
     */
    constructor(
        scrollRange: Ref.IntRef,
        isShow: Ref.BooleanRef,
        fragment: CardBalanceFragment
    ) : this(fragment as BaseFragment, scrollRange, isShow, 0)

    /**
     * AppBarLayout reports 0 when fully expanded and negative offsets as it collapses, so an
     * offset of -300 hides the view and a later -100 shows it again.
     */
    override fun onOffsetChanged(
        appBarLayoutLocal: AppBarLayout,
        verticalOffset: Int
    ) {
        when (mode) {
            0 -> {
                val local = fragment as CardBalanceFragment
                if (scrollRange.element == -1) {
                    scrollRange.element = appBarLayoutLocal.totalScrollRange
                }
                // Below -250 the view is hidden on every callback; above it, the view is shown
                // only if it was hidden before, so repeated expanded callbacks change nothing.
                if (verticalOffset < -250) {
                    isShow.element = true
                    if (local.adapter != null) {
                        val balance = local.binding!!.balance
                        balance.makeInvisible()
                    }
                } else if (isShow.element) {
                    isShow.element = false
                    if (local.adapter != null) {
                        val balance = local.binding!!.balance
                        balance.makeVisible()
                    }
                }
            }
            1 -> {
                val local = fragment as OperatorBillFragment
                // Unlike mode 0, this mode records the scroll range only once the adapter exists
                // and does nothing at all while the adapter is null.
                if (local.adapter != null) {
                    if (scrollRange.element == -1) {
                        scrollRange.element = appBarLayoutLocal.totalScrollRange
                    }
                    if (verticalOffset < -250) {
                        isShow.element = true
                        val ivBill = local.binding.ivBill
                        ivBill.makeInvisible()
                    } else if (isShow.element) {
                        isShow.element = false
                        val ivBill = local.binding.ivBill
                        ivBill.makeVisible()
                    }
                }
            }
            else -> {
                val local = fragment as ServiceBillFragment
                if (local.adapter != null) {
                    if (scrollRange.element == -1) {
                        scrollRange.element = appBarLayoutLocal.totalScrollRange
                    }
                    if (verticalOffset < -250) {
                        isShow.element = true
                        val ivBill = local.binding.ivBill
                        ivBill.makeInvisible()
                    } else if (isShow.element) {
                        isShow.element = false
                        val ivBill = local.binding.ivBill
                        ivBill.makeVisible()
                    }
                }
            }
        }
    }
}
