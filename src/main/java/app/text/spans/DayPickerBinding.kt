package app.text.spans

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianNumberPicker

/**
 * The day picker dialog's views (layout address_section), as DayPickerDialog binds them by hand.
 */
class DayPickerBinding(
    private val rootView: ConstraintLayout,
    val cancelButton: TextView,
    val submitButton: TextView,
    val numberPicker: PersianNumberPicker,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
