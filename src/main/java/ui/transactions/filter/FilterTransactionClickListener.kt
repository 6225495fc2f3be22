/*
 * Handles clicks on the transaction filter screen, choosing the action by clickType. The choices
 * are going back, opening the date picker either preset to sixty days ago or with no preset,
 * running ClearFiltersCoroutine on the IO dispatcher, or removing the stored start or end date.
 * Removing a date reads the stored value before resetting it, so the filter entry that gets
 * unchecked matches the date being removed.
 */
package ui.transactions.filter

import android.view.View
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.source.entity.config.FilterCategory
import com.telnorio.ewano.data.enums.DateSelectionOrder
import com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionFragment
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDate
import kotlinx.coroutines.launch
import privoto.FragmentCallbackAdapter
import java.text.SimpleDateFormat
import java.util.Locale

class FilterTransactionClickListener(private val fragment: FilterTransactionFragment, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> fragment.navigateBack()

            1 -> {
                // Move today's Persian date back by sixty days
                val sixtyDaysAgo = PersianDate()
                // With years and months both 0, the two loops below never run and the offset stays
                // at -60 days. They would add whole years or months of days only if those counts
                // were raised.
                val years = 0L
                val months = 0L
                var days = -60L
                var yearOffset = 0
                while (yearOffset < years) {
                    days += if (sixtyDaysAgo.isLeap(sixtyDaysAgo.shYear + yearOffset)) 366L else 365L
                    yearOffset++
                }
                var year = sixtyDaysAgo.shYear - years.toInt()
                var month = sixtyDaysAgo.shMonth
                var monthOffset = 0
                while (monthOffset < months) {
                    // Month lengths as coded here: months 1 to 6 have 31 days, months 7 to 11 have
                    // 30, and month 12 has 30 in a leap year and 29 otherwise.
                    days += (if (month <= 6) 31 else if (month <= 11) 30 else if (sixtyDaysAgo.isLeap(year)) 30 else 29).toLong()
                    if (++month >= 13) {
                        year++
                        month = 1
                    }
                    monthOffset++
                }
                // Days are turned into milliseconds with Long arithmetic. -60 × 86,400,000 gives
                // -5,184,000,000, which would overflow an Int.
                sixtyDaysAgo.timeInMillis = days * 86400000L + sixtyDaysAgo.timeInMillis
                sixtyDaysAgo.recalculate()
                val sixtyDaysAgoDate = sixtyDaysAgo.toDate()
                val sixtyDaysAgoEnDate = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()
                ).format(sixtyDaysAgoDate)
                // The shifted date is formatted as a Gregorian date-time string and then converted
                // through toPersianDate to give the picker its initial date.
                val sixtyDaysAgoFaDate = fragment.datePickerDialog.toPersianDate(sixtyDaysAgoEnDate)
                val callback = FragmentCallbackAdapter(fragment, 14)
                fragment.datePickerDialog.showDatePicker(fragment.requireContext(), sixtyDaysAgoFaDate, callback = callback)
            }

            2 -> {
                val callback = FragmentCallbackAdapter(fragment, 15)
                // Unlike the sixty-days-ago picker, no initial date is passed here, and the
                // callback is built with 15 instead of 14.
                fragment.datePickerDialog.showDatePicker(fragment.requireContext(), callback = callback)
            }

            3 -> {
                val filterTransactionViewModel = fragment.viewModel
                val ioDispatcher = filterTransactionViewModel.dispatchers.ioDispatchers()
                filterTransactionViewModel.viewModelScope.launch(ioDispatcher) {
                    ClearFiltersCoroutine(filterTransactionViewModel).execute()
                }
            }

            4 -> {
                val filterTransactionViewModel = fragment.viewModel
                // The date is read before selectedStartDate is set to null, so formatDate receives
                // the date being removed and setFilterChecked unchecks that same START_DATE entry.
                // Reversing the order would pass null.
                val date = fragment.viewModel.selectedStartDate.value?.toDate()
                val formatDate = filterTransactionViewModel.formatDate("start", date)
                val filterTransactionViewModel2 = fragment.viewModel
                filterTransactionViewModel2.selectedStartDate.value = null
                filterTransactionViewModel2.dateOrder = DateSelectionOrder.START_SELECTED
                fragment.viewModel.setFilterChecked(FilterCategory.START_DATE, formatDate, false)
                fragment.binding.startDateInput.text?.clear()
                fragment.binding.startDateLayout.isStartIconVisible = false
                fragment.viewModel.startDateState.value = false
            }

            else -> {
                // Every clickType above 4 lands here and clears the end date, using the same order
                // of steps as the start-date branch.
                val filterTransactionViewModel = fragment.viewModel
                val date = fragment.viewModel.selectedEndDate.value?.toDate()
                val formatDate = filterTransactionViewModel.formatDate("end", date)
                val filterTransactionViewModel2 = fragment.viewModel
                filterTransactionViewModel2.selectedEndDate.value = null
                filterTransactionViewModel2.dateOrder = DateSelectionOrder.END_SELECTED
                fragment.viewModel.setFilterChecked(FilterCategory.END_DATE, formatDate, false)
                fragment.binding.endDateInput.text?.clear()
                fragment.binding.endDateLayout.isStartIconVisible = false
                fragment.viewModel.endDateState.value = false
            }
        }
    }


}
