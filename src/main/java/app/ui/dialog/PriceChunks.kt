package app.ui.dialog

import android.content.Context

/** The amount broken into its thousands groups in words, with the currency unit (RecyclerViewUtils.formatAmount). */
fun breakPriceIntoChunks(context: Context, amount: Long): String = RecyclerViewUtils.formatAmount(context, amount)
