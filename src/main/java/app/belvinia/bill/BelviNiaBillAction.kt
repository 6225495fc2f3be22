package app.belvinia.bill

import android.os.Bundle
import com.telnorio.ewano.ui.fragments.car.bill.BelviNiaBillFragment

/**
 * The car bill screen's no-argument callbacks: kind 0 the toolbar's back button, kind 1 the confirm
 * button (submits the bill); kind 2 supplies the fragment's arguments to its nav-args reader.
 */
class BelviNiaBillAction(val fragment: BelviNiaBillFragment, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> fragment.navigateBack()
            1 -> BelviNiaBillFragment.submitBill(fragment)
            else -> arguments()
        }
    }

    /** The fragment's arguments; a screen opened without them throws, as navArgs does. */
    fun arguments(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
