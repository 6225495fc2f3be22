package com.telnorio.ewano.ui.fragments.card_management.add_update

import app.text.spans.TextInputView
import app.ui.dialog.PersianDateUtils
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianPickerListener

/** Whether the field takes typing: its text input's enabled state. */
var TextInputView.isEditable: Boolean
    get() = textInput.isEnabled
    set(value) { textInput.isEnabled = value }

/**
 * The expiry picker of the card form: the Persian date picker; the confirmed date goes to [onPicked]
 * as its two-digit year, two-digit month (the form's yy/mm) and full year.
 */
fun PersianDateUtils.showMonthYearPickerSpinner(onPicked: (String, String, Int) -> Unit) {
    val dialog = picker ?: return
    dialog.listener = PersianPickerListener { date ->
        onPicked((date.year % 100).toString().padStart(2, '0'), date.month.toString().padStart(2, '0'), date.year)
    }
    dialog.show()
}
