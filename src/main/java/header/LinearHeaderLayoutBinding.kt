package header

import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.SoldaRoBindings

/**
 * Binding of a list header row (item_payment_text): the LinearLayout root and its title. [kind] and
 * [flag] are the values its builder passes (PaymentListAdapter: 14, false); nothing reads them.
 */
class LinearHeaderLayoutBinding(
    val kind: Int,
    root: LinearLayout,
    parentTitleView: TextView,
    val flag: Boolean,
) : SoldaRoBindings.ViewModelLazy(root, parentTitleView)
