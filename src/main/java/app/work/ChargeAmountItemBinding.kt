package app.work

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.R

/**
 * Binding of an item layout that holds one item view ([contentView]): the list adapters build it from
 * the root and the child they look up; kind tells which item layout it was made for (10 the shop
 * filter row, 11 the balance row, 12 the add-account row).
 */
class ChargeAmountItemBinding(val kind: Int, val root: View, val contentView: View, val attachedToParent: Boolean) {
    /** The item view, as the button rows name it. */
    val button: View get() = contentView

    companion object {
        /** The add-account row (item_charge_amount), whose root is the button itself. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ChargeAmountItemBinding {
            val view = inflater.inflate(R.layout.item_charge_amount, parent, false)
            return ChargeAmountItemBinding(12, view, view, false)
        }
    }
}
