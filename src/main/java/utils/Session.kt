package utils

import app.utils.currentDate

/**
 * The moment a bill list is loaded from: now, in the form the bill screens pass to loadBills.
 */
object Session {
    fun current(): String = currentDate()
}
