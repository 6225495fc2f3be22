package app.ui.adapter

import app.belbero.CallbackDispatcher
import android.view.View

/**
 * Sends a tap to the adapter's primary callback when type is 0, otherwise to the secondary one,
 * with the position.
 * The callbacks are CallbackDispatchers or the payment screen's own (Int) handlers.
 */
class ItemClickListener(
    val adapter: MultiItemAdapter,
    val position: Int,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> (adapter.primaryCallback as (Int) -> Any?).invoke(position)
            else -> (adapter.secondaryCallback as (Int) -> Any?).invoke(position)
        }
    }

}
