package listeners

import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDate
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianPickerListener

/** Hands the confirmed Persian date on as yyyy/MM/dd text. */
class ActivityResultValue(private val onDate: (String) -> Unit) : PersianPickerListener {
    override fun onDateSelected(persianDate: PersianDate) = onDate(persianDate.toDisplayString())
}
