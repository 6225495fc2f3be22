/*
 * Dialog that lets the user pick one of a few fixed day values on a number picker and reports the
 * choice through onDayPicked. onCreate inflates the layout and looks up each required child view
 * in a fixed order. If a view is missing, it throws and names that view. Only when all views are
 * present does it build the binding, fill dayValues, set up the picker and attach a
 * DayPickerButtonListener to each button. The listener reads binding, dayValues and selectedIndex
 * back from this dialog. onCreate assigns all three before it sets the listeners, so they are
 * ready before any button can be pressed.
 */
package app.text.spans

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.text.spans.DayPickerBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianNumberPicker

class DayPickerDialog(
        context: Context,
        val onDayPicked: (Int, Boolean) -> Unit
) : Dialog(context) {
    /**
     * Assigned only in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DayPickerBinding

    /**
     * Preselected only if it appears in dayValues. Otherwise index 0 is used.
     */
    val initialDay = 10  // Default to 10th day
    lateinit var dayValues: IntArray  // Declare property for day values
    /**
     * Index into dayValues shown when the dialog opened. The submit listener compares the picker's
     * value against it to get isChanged.
     */
    var selectedIndex: Int = 0   // To store the current selected index

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so layout params on the XML root are not applied.
        val layout = layoutInflater.inflate(R.layout.address_section, null, false)

        // Look up the required child views; the first missing one is reported
        var missingId = R.id.button
        // The nullable cast returns null for a missing view but throws ClassCastException if the
        // view exists with another type.
        val cancelBtn = ViewBindings.findChildViewById(layout, R.id.button) as TextView? // Cancel button
        if (cancelBtn != null) {
            missingId = R.id.content_changes
            val submitBtn = ViewBindings.findChildViewById(layout, R.id.content_changes) as TextView? // Submit button
            if (submitBtn != null) {
                // missingId is updated before each lookup, so the exception below names the exact
                // view that failed.
                missingId = 2131362695
                val picker = ViewBindings.findChildViewById(layout, 2131362695) as PersianNumberPicker?
                if (picker != null) {
                    missingId = 2131364325
                    // This view and the next are only checked for presence. They are not kept in
                    // the binding.
                    if ((ViewBindings.findChildViewById(layout, 2131364325) as TextView?) != null) {
                        missingId = 2131364329
                        if ((ViewBindings.findChildViewById(layout, 2131364329) as TextView?) != null) {
                            val root = layout as ConstraintLayout
                            binding = DayPickerBinding(
                                root, cancelBtn, submitBtn, picker, 6
                            )

                            setContentView(root)

                            // Initialize dayValues to contain multiples of 5 between 5 and 20
                            dayValues = (1..20).filter { it % 5 == 0 }.toIntArray()

                            // Set up the NumberPicker for days
                            binding.numberPicker.minValue = 0
                            // With the four values 5, 10, 15 and 20, the picker's range is 0..3,
                            // and every value is a valid index.
                            binding.numberPicker.maxValue = dayValues.size - 1
                            // Scrolling stops at the first and last day instead of looping around.
                            binding.numberPicker.wrapSelectorWheel = false

                            // Set the displayed values (Persian numerals)
                            val persianDigits = arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
                            // Each decimal digit of a day is replaced by the Persian numeral at
                            // that position, so 15 becomes ۱۵.
                            val selectableLabels = dayValues.map { it.toString().map { c -> persianDigits[c.digitToInt()] }.joinToString("") }
                            // NumberPicker needs displayedValues to cover max-min+1 entries. Both
                            // come from dayValues, so their sizes match.
                            binding.numberPicker.displayedValues = selectableLabels.toTypedArray()

                            // Set the default selected day (10)
                            selectedIndex = dayValues.indexOf(initialDay).takeIf { it >= 0 } ?: 0
                            // With initialDay 10, indexOf gives 1, and both the picker and
                            // selectedIndex start there.
                            binding.numberPicker.value = selectedIndex

                            // Set up button listeners
                            binding.cancelButton.setOnClickListener(DayPickerButtonListener(
                                this, DayPickerButtonListener.ACTION_CANCEL
                            ))
                            // The submit path reports the day and then dismisses the dialog.
                            binding.submitButton.setOnClickListener(DayPickerButtonListener(
                                this, DayPickerButtonListener.ACTION_SUBMIT
                            ))

                            // Transparent background behind the dialog content
                            window?.setBackgroundDrawableResource(android.R.color.transparent)
                            // Returning here skips the throw. The throw is reached only when a
                            // lookup failed.
                            return
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }
}
