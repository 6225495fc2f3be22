package unnamed

import app.ui.dialog.PersianDateUtils
import com.telnorio.ewano.core.util.getPersianDateTime

/**
 * The older version's payment-time helpers under the names its models call: a server timestamp
 * as its Persian date and time, and the current Persian date and time when there is none.
 */
object DateTimeSplitter {
    /** The Persian date and time of a server timestamp (both empty when it does not parse). */
    fun splitDateTime(dateTime: String): Pair<String, String> {
        val parts = dateTime.getPersianDateTime().split(" - ")
        return Pair(parts[0], parts.getOrElse(1) { "" })
    }

    fun defaultDateTime(): String = PersianDateUtils.getPersianDateTimeNow()
}

object PaymentDateFormatter {
    fun splitDateTime(dateTime: String): Pair<String, String> = DateTimeSplitter.splitDateTime(dateTime)

    fun currentDateTime(): String = PersianDateUtils.getPersianDateTimeNow()
}
