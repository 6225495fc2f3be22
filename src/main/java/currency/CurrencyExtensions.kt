package currency

import android.content.Context
import app.helpers.formatWithThousandsSeparators
import com.telnorio.ewano.R

/** An amount with thousands separators and the rial unit, as the other screens write prices. */
fun Context.formatAmount(amount: Long): String =
    "${amount.toString().formatWithThousandsSeparators()} ${getString(R.string.rial)}"

/** A package price, written as [formatAmount]. */
fun Context.formatCurrency(amount: Long): String = formatAmount(amount)
