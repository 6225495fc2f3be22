package common

import android.content.Context
import com.telnorio.ewano.R

/**
 * [number] spelled out in words (the passport report's amount in words), groups of three digits
 * from the largest scale down: 1250 gives "one thousand two hundred fifty".
 */
fun toWords(context: Context, number: Long): String {
    val res = context.resources
    val units = res.getStringArray(R.array.number_words_units)
    if (number == 0L) return units[0]
    val tens = res.getStringArray(R.array.number_words_tens)
    val hundreds = res.getStringArray(R.array.number_words_hundreds)
    val scales = res.getStringArray(R.array.number_words_scales)
    val joiner = res.getString(R.string.number_words_joiner)

    fun group(value: Int): List<String> {
        val words = ArrayList<String>()
        if (value >= 100) words.add(hundreds[value / 100 - 1])
        val rest = value % 100
        if (rest in 1..19) {
            words.add(units[rest])
        } else if (rest >= 20) {
            words.add(tens[rest / 10 - 2])
            if (rest % 10 != 0) words.add(units[rest % 10])
        }
        return words
    }

    // Long.MIN_VALUE has no positive counterpart, so the digits are taken from the string form.
    val digits = number.toString().removePrefix("-")
    val groups = digits.reversed().chunked(3).map { it.reversed().toInt() }
    val words = ArrayList<String>()
    if (number < 0) words.add(res.getString(R.string.number_words_minus))
    for (index in groups.indices.reversed()) {
        val value = groups[index]
        if (value == 0) continue
        words.addAll(group(value))
        if (index > 0) words.add(scales[index - 1])
    }
    return words.joinToString(joiner)
}
