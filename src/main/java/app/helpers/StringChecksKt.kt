/*
 * String helpers for lists and inputs: a blank check, a grouped price, and digit extraction that
 * turns Latin, Persian and Arabic-Indic digits into one Latin digit string with its leading zeros
 * kept.
 */
package app.helpers

import com.telnorio.ewano.core.util.getMoneyFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.regex.Pattern

/** True when the string is neither null nor blank. */
fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

fun String.extractDigitsNormalized(): String {
    val fa = NumberFormat.getInstance(Locale.ENGLISH)
    return try {

        // Any of the three digit sets counts; separators, letters and other characters are
        // dropped.
        val pattern = Pattern.compile("[0-9]|[۰-۹]|[٠١٢٣٤٥٦٧٨٩]", Pattern.MULTILINE)
        var normalizedDigits = ""
        val matcher = pattern.matcher(this)
        while (matcher.find()) {
            normalizedDigits += matcher.group(0)
        }
        // Non-Latin digits, or too many digits for a Long, fail toLongOrNull; Character.digit maps
        // each to its Latin value, so "۰۹۱۲" gives "0912".
        if (normalizedDigits.isNotEmpty() && normalizedDigits.toLongOrNull() == null) {
            return normalizedDigits.map { Character.digit(it, 10) }.joinToString("")
        }
        // The parsed number loses leading zeros: "0912" parses to 912, so counter is 1 and one
        // zero is put back.
        var counter = normalizedDigits.length - "${normalizedDigits.toLong()}".length

        var normalized = fa.parse(normalizedDigits)?.toString().orEmpty()
        if (counter != 0) {
            repeat(counter) {
                normalized = "0$normalized"
            }

        }
        normalized
    } catch (e: Exception) {
        e.printStackTrace()
         try {

             var normalizedDigits = this
             val result = if (normalizedDigits.contains(",") || (normalizedDigits.contains("،")) || normalizedDigits.contains(
                     "٬"  )
             ) {
                 normalizedDigits = normalizedDigits.replace(",", "")
                 normalizedDigits = normalizedDigits.replace("،", "")
                 normalizedDigits = normalizedDigits.replace("٬", "")

                 fa.parse(normalizedDigits)
             } else {
                 fa.parse(normalizedDigits)
             }
             result?.toString().orEmpty()
        } catch (e: ParseException) {
            e.printStackTrace()
            this
        }

    }
}

/** An amount as the lists show it: grouped by thousands (WalletTransactionDelegate's amount). */
fun parsePrice(price: String): String = price.getMoneyFormat()
