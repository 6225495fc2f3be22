package com.telnorio.ewano.ui.fragments.transactions.filter

import androidx.fragment.app.FragmentManager
import app.ui.dialog.PersianDateUtils
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDate
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianPickerListener

/**
 * The Persian date picker for one end of the filter range; the confirmed date goes to [onPicked].
 * The dialog shows on its own context's window, so [fragmentManager] is not needed for it.
 */
fun PersianDateUtils.showPersianDatePicker(fragmentManager: FragmentManager, onPicked: (PersianDate) -> Unit) {
    val dialog = picker ?: return
    dialog.listener = PersianPickerListener { onPicked(it) }
    dialog.show()
}
