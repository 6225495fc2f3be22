package app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Now, in the date-time form the requests carry (yyyy-MM-dd'T'HH:mm:ss, ASCII digits). */
fun currentDate(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(Date())
