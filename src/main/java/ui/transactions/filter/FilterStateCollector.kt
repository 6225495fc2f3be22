/*
 * Applies flow values to the filter screen's views, with type choosing how a value is read. A
 * Boolean toggles the toolbar cancel button and the confirm button. A reset event returns the type
 * list, the option group and the date inputs to their initial look. A date event either writes
 * accepted dates into the view model and the inputs or shows a validation message. The observers
 * build one collector per type, and branches 0 and else cast value, so a value of the wrong type
 * throws ClassCastException.
 */
package ui.transactions.filter

import com.telnorio.ewano.core.data.source.entity.config.FilterCategory
import com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionFragment
import app.helpers.makeGone
import app.helpers.makeVisible
import kotlinx.coroutines.flow.FlowCollector
import transactions.filterresult.DateEvent
import transactions.filterresult.DateRangeValid
import transactions.filterresult.DateValidationError

// type 0: filter-active state, 1: reset event, 2: date selection event
class FilterStateCollector(
    private val fragment: FilterTransactionFragment,
    private val type: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (type) {
            0 -> {
                // True shows cancel and enables confirm; false hides cancel (gone, not invisible)
                // and disables confirm.
                val isActive = value as Boolean

                if (isActive) {
                    fragment.binding.toolbar.cancelBtn.makeVisible()
                } else {
                    fragment.binding.toolbar.cancelBtn.makeGone()
                }

                fragment.binding.confirmButton.lbIsEnable = isActive

            }

            1 -> {
                val model = fragment.viewModel
                val args = fragment.args

                // The adapter is touched only for wallet transactions; other types reset only the
                // shared form views below.
                if (args.transactionType == "WALLET") {
                    val typeAdapter = fragment.typeAdapter
                    val list =
                        typeAdapter.differ.currentList.toMutableList()

                    // The loop walks a copy of the displayed list, so the number of g calls is
                    // fixed before the new list is submitted.
                    list.forEachIndexed { index, _ ->
                        typeAdapter.g(index)
                    }

                    // The view model's wallet order types replace the displayed list.
                    typeAdapter.submitList(model.getWalletFilters().orderTypes)
                }

                val binding = fragment.binding

                binding.filterOptions.group.c()

                binding.startDateInput.text?.clear()
                binding.endDateInput.text?.clear()
                // Both layouts lose their start icon together with their text.
                binding.startDateLayout.isStartIconVisible = false
                binding.endDateLayout.isStartIconVisible = false

            }

            else -> {
                // Any type other than 0 or 1 lands here, so value must be a DateEvent.
                val event = value as DateEvent
                val model = fragment.viewModel

                when (event) {
                    is DateRangeValid -> {
                        val startDate = event.start
                        val endDate = event.end

                        // An empty start means only an end date was picked. For example, start ""
                        // with a nonempty end marks END_DATE only and fills just the end input,
                        // leaving the start input's text as it was.
                        if (startDate.isEmpty()) {
                            model.setFilterChecked(FilterCategory.END_DATE, endDate, true)
                            val date = fragment.datePickerDialog.toPersianDate(endDate)
                            fragment.binding.endDateInput.setText(date)
                        } else if (endDate.isEmpty()) {
                            model.setFilterChecked(FilterCategory.START_DATE, startDate, true)
                            val date = fragment.datePickerDialog.toPersianDate(startDate)
                            fragment.binding.startDateInput.setText(date)
                        } else {
                            model.setFilterChecked(FilterCategory.END_DATE, endDate, true)
                            model.setFilterChecked(FilterCategory.START_DATE, startDate, true)
                            var date = fragment.datePickerDialog.toPersianDate(startDate)
                            fragment.binding.startDateInput.setText(date)

                            date = fragment.datePickerDialog.toPersianDate(endDate)
                            fragment.binding.endDateInput.setText(date)

                        }

                    }

                    is DateValidationError -> {
                        val errors = fragment.errorMessages
                        val type = event.type
                        // An error type with no entry in errorMessages is dropped and no message
                        // is shown.
                        val messageId = errors[type]
                        if (messageId != null) {
                            val message = fragment.getString(messageId)
                            fragment.showMessage(message)
                        }
                    }
                }

            }
        }
    }
}
