package app.price

import android.content.Context
import app.ui.dialog.RecyclerViewUtils

/** The payment list's amount text, under the name the info list formats its total row by. */
object PriceFormatter {
    @JvmStatic
    fun format(context: Context, amount: Long): String = RecyclerViewUtils.formatAmount(context, amount)
}
