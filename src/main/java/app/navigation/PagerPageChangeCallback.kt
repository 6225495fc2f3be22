/*
 * Handles page-change events for several pagers in one class, with kind choosing which target type
 * is cast and what runs. Kinds 0 and 2 toggle views on a fragment by the selected page, and kind 1
 * calls an updater with false. The default kind stores the selected card style, and kind 3 fans
 * every event out to a list of callbacks. A target whose type does not match its kind throws
 * ClassCastException at the first event that kind handles.
 */
package app.navigation

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.pager.PageStateUpdater
import com.telnorio.ewano.ui.fragments.close_credit.activation.MivaBexParentFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleFragment
import com.telnorio.ewano.ui.fragments.direct_debit.intro.DirectDebitParentFragment
import com.google.android.material.button.MaterialButton
import java.util.ConcurrentModificationException
import java.util.Objects
import app.shop.ui.MultiItemAdapter
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CardStyleEntity

/** The card style pager's rows (its adapter's type 3 binds CardStyleEntity). */
@Suppress("UNCHECKED_CAST")
private val MultiItemAdapter.items get() = rows as List<CardStyleEntity>

// kind selects the behaviour; kind 3 forwards every event to the callbacks held in target
class PagerPageChangeCallback(
    val target: Any,
    val kind: Int,
) : ViewPager2.OnPageChangeCallback() {

    // The no-argument form makes a kind 3 dispatcher over an empty list with initial capacity 3.
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 3)

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            1 -> (target as PageStateUpdater).update(false)
            3 -> try {
                // ArrayList iteration is fail-fast, so a callback that adds or removes entries
                // during dispatch can trigger ConcurrentModificationException, which is rethrown
                // below as IllegalStateException with the cause kept.
                for (callback in target as ArrayList<ViewPager2.OnPageChangeCallback>) {
                    callback.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    e
                )
            }
            else -> {}
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        when (kind) {
            // Only the fan-out kind reacts to scroll offsets; every other kind ignores them.
            3 -> try {
                for (callback in target as ArrayList<ViewPager2.OnPageChangeCallback>) {
                    callback.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    e
                )
            }
            else -> {}
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val fragment = target as DirectDebitParentFragment
                // Page 2 hides the dismiss text and gives saveLocation one label; every other page
                // shows dismiss and uses a different label.
                if (position == 2) {
                    fragment.binding.dismissTv.visibility = View.GONE
                    fragment.binding.saveLocation.text = fragment.requireContext().getText(2132017153)
                } else {
                    fragment.binding.dismissTv.visibility = View.VISIBLE
                    fragment.binding.saveLocation.text = fragment.requireContext().getText(2132018153)
                }
            }
            1 -> (target as PageStateUpdater).update(false)
            2 -> {
                val fragment = target as MivaBexParentFragment
                fragment.onPageChanged(position)
                // Page 3 hides the step indicator, the toolbar icon and the action button; any
                // other page shows all three, so leaving page 3 restores them.
                if (position == 3) {
                    fragment.binding.stepIndicator.visibility = View.GONE
                    fragment.binding.toolbarBinding.iconImage.visibility = View.GONE
                    (fragment.binding.toolbarBinding.actionButton as MaterialButton).visibility = View.GONE
                } else {
                    fragment.binding.stepIndicator.visibility = View.VISIBLE
                    fragment.binding.toolbarBinding.iconImage.visibility = View.VISIBLE
                    (fragment.binding.toolbarBinding.actionButton as MaterialButton).visibility = View.VISIBLE
                }
            }
            3 -> try {
                for (callback in target as ArrayList<ViewPager2.OnPageChangeCallback>) {
                    callback.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    e
                )
            }
            else -> {
                // Reached for kinds other than 0 to 3. The position indexes the adapter's rows
                // directly, so the pages and rows must be in the same order, and a position past
                // the end throws IndexOutOfBoundsException.
                val fragment = target as CardIssuanceStyleFragment
                val selectedCardStyle = fragment.viewModel.selectedStyleState
                val items = fragment.adapter.items
                Objects.toString(items[position])
                // The chosen style is written into the view model's state; for example, selecting
                // page 1 stores the second row.
                selectedCardStyle.value = items[position]
                val currentItems = fragment.adapter.items
                Objects.toString(currentItems[position])
                currentItems[position].image
            }
        }
    }

}
