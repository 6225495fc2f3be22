package app.task

import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.TodayClickListener
import view.click.ClickDisposable

/**
 * Deferred action chosen by [kind]: 2 detaches a disposed click listener from its view, 16 shows
 * the date that the today button set in the picker dialog's title.
 */
class DelayedAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as ClickDisposable).view.setOnClickListener(null)
            16 -> (target as TodayClickListener).run {
                dialog.updateDateText(textView, datePicker.persianDate)
            }
        }
    }
}
