package com.telnorio.ewano.ui.bottom_sheet

import android.util.Log

/**
 * Writes this text to the debug log under [tag] when [enabled]; the sheets of this package call it
 * to trace their arguments.
 */
fun String.log(tag: String, enabled: Boolean) {
    if (enabled) Log.d(tag, this)
}
