/*
 * Routes RecyclerView scroll callbacks to one of several screens, with kind choosing how target is
 * cast and which branch runs; a kind with no branch does nothing. State changes feed the banner
 * carousel (0), a scrolling flag on a view model (1, 5), bottom-sheet dragging (2, 3) and a day
 * picker's page listener (6). Scroll deltas drive the fast-scroll calculations (4).
 */
package shop.home

import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.FastScrollerState
import app.ui.scroll.ScrollCenterHelper
import com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSH
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import com.telnorio.ewano.ui.fragments.invoice.InvoiceFragment
import com.wdullaer.materialdatetimepicker.date.DayPickerView

class ScrollListener(private val target: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) { 0 -> { val manual = newState != RecyclerView.SCROLL_STATE_IDLE
        val holder = target as BannerCarouselViewHolder
        // True for both dragging and settling, so the auto-advance loop also pauses during its own
        // smooth scroll.
        holder.autoScrolling = manual

        if (newState == RecyclerView.SCROLL_STATE_IDLE && holder.adapter.items.isNotEmpty()) {
            val helper = holder.snapHelper
            val lm = holder.layoutManager
            // No snap view means there is no laid-out child, and the return leaves the whole
            // callback.
            val snapView = helper.findSnapView(lm) ?: return
            val snapPosition = lm.getPosition(snapView)
            if (snapPosition == RecyclerView.NO_POSITION) return
            holder.selectTab(snapPosition)
        }
    }
    1 -> { val fragment = target as InvoiceFragment
          // Dragging or settling counts as scrolling; only the idle state publishes false.
          fragment.viewModel.scrollingFlow.value = newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING
    }
    2 -> { val sheet = target as CardTransferHubBSH
          // Since setDraggable returns Unit, each ?: return fires only when bottomSheetBehavior is
          // null.
          if (!recyclerView.canScrollVertically(1) && RecyclerView.SCROLL_STATE_IDLE == newState) {
              sheet.bottomSheetBehavior?.setDraggable(false) ?: return
          }
          // A list too short to scroll either way meets both idle checks, and this later one
          // leaves the sheet draggable.
          if (!recyclerView.canScrollVertically(-1) && RecyclerView.SCROLL_STATE_IDLE == newState) {
              sheet.bottomSheetBehavior?.setDraggable(true) ?: return
          }
          // Any drag of the list locks the sheet until an idle state at the top unlocks it.
          if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
              sheet.bottomSheetBehavior?.setDraggable(false) ?: return
          }
    }
    3 -> { val sheet = target as GeneralCardSelectionBSH
          if (!recyclerView.canScrollVertically(1) && RecyclerView.SCROLL_STATE_IDLE == newState) {
              sheet.bottomSheetBehavior?.setDraggable(false) ?: return
          }
          if (!recyclerView.canScrollVertically(-1) && RecyclerView.SCROLL_STATE_IDLE == newState) {
              sheet.bottomSheetBehavior?.setDraggable(true) ?: return
          }
          if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
              sheet.bottomSheetBehavior?.setDraggable(false) ?: return
          }
    }
    5 -> { val fragment = target as HomeHostFragment
        fragment.viewModel.scrollingFlow.value = newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING
    }
    6 -> { val snapHelper = target as ScrollCenterHelper
        val pickerHolder = snapHelper.pickerHolder ?: return

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            // Only a LinearLayoutManager yields a position; start or top gravity takes its
            // first completely visible position, end or bottom its last completely visible one.
            val centerPosition = when (val lm = recyclerView.layoutManager) {
                is LinearLayoutManager -> {
                    // Any other gravity, or a layout manager that is not linear, gives NO_POSITION
                    // and no callback.
                    when (snapHelper.gravity) {
                        Gravity.START,
                        Gravity.TOP -> lm.findFirstCompletelyVisibleItemPosition()
                        Gravity.END,
                        Gravity.BOTTOM -> {
                            lm.findLastCompletelyVisibleItemPosition()
                        }
                        else -> RecyclerView.NO_POSITION
                    }
                }
                else -> RecyclerView.NO_POSITION
            }

            if (centerPosition != RecyclerView.NO_POSITION) {
                // The cast throws ClassCastException if picker is not a DayPickerView.
                val listener = (pickerHolder.picker as DayPickerView).onPageListener
                if (listener != null) {
                    (listener as DayPickerView.OnPageListener).onPageChanged(centerPosition)
                }
            }
        }
    } }
    }

    override fun onScrolled(recyclerView: RecyclerView, x: Int, y: Int) {
        when (kind) { 2 -> { val sheet = target as CardTransferHubBSH
        when {
            y > 0 -> {sheet.TAG}
            y < 0 -> {sheet.TAG}
            else -> {sheet.TAG}
        }
    }
    3 -> { val sheet = target as GeneralCardSelectionBSH
        when {
            y > 0 -> {sheet.TAG}
            y < 0 -> {sheet.TAG}
            else -> {sheet.TAG}
        }
    }
    // Offsets are read before any early return, and they feed only the l and o formulas below.
    4 -> { val scrollOffsetX = recyclerView.computeHorizontalScrollOffset()
        val scrollOffsetY = recyclerView.computeVerticalScrollOffset()
        val fastScroller = target as FastScrollerState
        val verticalRange = fastScroller.s.computeVerticalScrollRange()
        // Requires verticalRange to exceed r and r to be at least a; the horizontal check does the
        // same with q.
        val canVerticallyScroll = verticalRange - fastScroller.r > 0 && fastScroller.r >= fastScroller.a
        fastScroller.t = canVerticallyScroll
        val horizontalRange = fastScroller.s.computeHorizontalScrollRange()
        val canHorizontallyScroll = horizontalRange - fastScroller.q > 0 && fastScroller.q >= fastScroller.a
        fastScroller.u = canHorizontallyScroll
        // When neither axis qualifies, g(0) runs only if v is nonzero, and the method returns
        // before any position is computed.
        val animateVertical = !canVerticallyScroll && !canHorizontallyScroll
        if (animateVertical) {
            if (fastScroller.v != 0) {
                fastScroller.g(0)
            }
            return
        }
        if (canVerticallyScroll) {
            val height = fastScroller.r.toFloat()
            // With r 1000, verticalRange 4000 and offset 600, l is (500 + 600) × 1000 / 4000 =
            // 275, and k is min(1000, 1000000 / 4000) = 250, using integer division for k.
            fastScroller.l = ((height / 2.0f + scrollOffsetY) * height / verticalRange).toInt()
            fastScroller.k = Math.min(fastScroller.r, fastScroller.r * fastScroller.r / verticalRange)
        }
        // u holds the canHorizontallyScroll value set just above.
        if (fastScroller.u) {
            val width = fastScroller.q.toFloat()
            fastScroller.o = ((width / 2.0f + scrollOffsetX) * width / horizontalRange).toInt()
            fastScroller.n = Math.min(fastScroller.q, fastScroller.q * fastScroller.q / horizontalRange)
        }
        // g(1) is called only while v is 0 or 1.
        if (fastScroller.v == 0 || fastScroller.v == 1) {
            fastScroller.g(1)
        }
    } }
    }
}
