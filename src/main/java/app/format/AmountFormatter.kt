/*
 * Formats floats for display in one of two modes fixed at construction: a grouped DecimalFormat
 * with a chosen number of decimals, or a scaled number whose divisor depends on the length of the
 * stored string.
 */
package app.format

import android.annotation.SuppressLint
import java.io.Serializable
import java.text.DecimalFormat

class AmountFormatter : ValueFormatter {

  val mode: Int
  /**
   * Holds a DecimalFormat in mode 0 and the constructor's string in mode 1; formatValue casts it
   * according to mode.
   */
  lateinit var formatter: Serializable
  constructor(decimal: Int){
    mode = 0
    setDecimalPlaces(decimal)
  }

  constructor(maxAmount: String){
    mode = 1
    formatter = maxAmount
  }

  @SuppressLint("DefaultLocale")
  override fun formatValue(value: Float): String {
    return when (mode) {
      0 -> {
        (formatter as DecimalFormat).format(value)
      }
      else -> {
        // Strings of 11 or more characters divide by 10^10 with two decimals; shorter ones
        // truncate to Long and divide by 10^7, so 50000000 gives "5".
        val amount = value.toLong()
        (formatter as String).run { if (length >= 11) String.format("%.2f", value / 10000000000L) else (amount / 10000000).toString() }
      }
    }
  }

  /**
   * Builds the fraction suffix, so 2 gives ".00", the pattern "###,###,###,##0.00" and 1234.5
   * formats as "1,234.50"; 0 adds no decimal point.
   */
  fun setDecimalPlaces(decimalPlaces : Int) = StringBuffer().run {
    repeat(decimalPlaces){
      if (it == 0)  append(".")
      append("0")
    }
    formatter = DecimalFormat("###,###,###,##0${this}")
  }
}
