package date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The time stamp a stored OTP timer carries: the moment it was saved, as date and time. */
object TimeStampProvider {
    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
}
