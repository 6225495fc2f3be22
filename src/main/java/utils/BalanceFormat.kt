package utils

import android.content.Context
import com.telnorio.ewano.R
import com.telnorio.ewano.core.util.getMoneyFormat

/**
 * An amount with thousands separators followed by the rial unit, as the direct debit screens show
 * a balance.
 */
fun Context.formatAsBalance(amount: Long): String =
    "${amount.toString().getMoneyFormat()} ${getString(R.string.rial)}"
