package unnamed

/** The log tag that the older version's QR payment steps log under (`PaymentRepository`). */
object AppLog {
    const val TAG = "AppLog"
}
