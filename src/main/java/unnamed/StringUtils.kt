package unnamed

import com.telnorio.ewano.core.util.getMoneyFormat

/**
 * The older version's number formatting under the names its models call: the digits grouped by
 * thousands, as the current app's money format does.
 */
object StringUtils {
    fun formatNumber(text: String): String = text.getMoneyFormat()

    fun toMoneyFormat(text: String): String = text.getMoneyFormat()

    fun format(text: String): String = text.getMoneyFormat()

    fun formatAsMoney(text: String): String = text.getMoneyFormat()

    fun formatMoney(text: String): String = text.getMoneyFormat()
}

/** The same grouping as an extension, as the older bill models call it. */
fun String.toMoneyFormat(): String = getMoneyFormat()
