/*
 * Holds the state of the transaction filter screen: the chosen filter values per category, flags
 * that ask the screen to open a date picker, and the picked start and end dates. setFilterChecked
 * adds or removes one value in a category's list. submitDateRange checks the picked dates against
 * dateOrder and either emits a DateValidationErrorType or writes formatted start and end strings
 * into filterValues. Callers must set the picked date and dateOrder before calling
 * submitDateRange, because it reads both at call time. Filter option lists are read from the app
 * configuration through configUseCase.
 */
package com.telnorio.ewano.ui.fragments.transactions.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.config.FilterCategory
import com.telnorio.ewano.core.data.source.entity.config.WalletTransactionFiltersEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.data.enums.DateSelectionOrder
import com.telnorio.ewano.data.enums.DateValidationErrorType
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDate
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FilterTransactionViewModel @Inject constructor(
    val configUseCase: ConfigSharedUseCase,
    val dispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Insertion-ordered map from category to its chosen values; each date category holds one
     * string, while STATUS and TYPE hold any number. Unchecking the last value leaves an empty
     * list rather than removing the key.
     */
    val filterValues = LinkedHashMap<FilterCategory, MutableList<String>>()

    /**
     * A StateFlow ignores a value equal to its current one, so the flag must go back to false
     * before another true counts as a new request.
     */
    val startDateState = MutableStateFlow(false)

    val endDateState = MutableStateFlow(false)

    /**
     * Replay of 1 plus 2 extra slots with DROP_LATEST means emit never suspends: with slow
     * collectors, a new error beyond the buffer is dropped, and a collector that starts later
     * still receives the newest kept error.
     */
    private val _validationEvents = MutableSharedFlow<DateValidationErrorType>(
        replay = 1,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    val validationFlow = _validationEvents

    val toastEvents = MutableSharedFlow<Unit>()
    val toastFlow = toastEvents.asSharedFlow()

    val _selectedStartDate = MutableStateFlow<PersianDate?>(null)
    val _selectedEndDate = MutableStateFlow<PersianDate?>(null)
    val selectedStartDate get() = _selectedStartDate
    val selectedEndDate get() = _selectedEndDate

    /** True while at least one filter is chosen, so the confirm button can be enabled. */
    val validationState = MutableSharedFlow<Boolean>()

    private val walletEvents = MutableSharedFlow<Unit>()
    val walletFlow = walletEvents.asSharedFlow()

    /**
     * Records which side was picked last; while it is NONE, an inverted range raises no error and
     * is stored as is.
     */
    var dateOrder = DateSelectionOrder.NONE


    fun setFilterChecked(category: FilterCategory, item: String, checked: Boolean) {
        // Runs on the main thread, where every other read and write of the plain map happens.
        viewModelScope.launch {
            val current = filterValues[category] ?: emptyList()
            // Builds a new list each time: plus appends even when the value is already present,
            // and minus removes only its first occurrence, so [a, a] minus a gives [a].
            filterValues[category] = (if (checked) current + item else current - item).toMutableList()
        }
    }

    // Emits a validation error when the selected range is inverted, otherwise stores the range
    fun submitDateRange() {
        // Both dates are read at call time, before the coroutine starts.
        val start = _selectedStartDate.value
        val end = _selectedEndDate.value

        viewModelScope.launch {
            // Only a range with both ends set and the start strictly later than the end is an
            // error; equal dates pass.
            val error = if (start != null && end != null && start.toDate() > end.toDate()) {
                when (dateOrder) {
                    DateSelectionOrder.END_SELECTED -> DateValidationErrorType.START_AFTER_END
                    DateSelectionOrder.START_SELECTED -> DateValidationErrorType.END_BEFORE_START
                    else -> null
                }
            } else null

            if (error != null) {
                _validationEvents.emit(error)
            } else {
                // A missing date gives an empty string, which removes that category instead of
                // storing a blank value.
                val startValue = formatDate("start", start?.toDate())
                val endValue = formatDate("end", end?.toDate())
                if (startValue.isEmpty()) filterValues.remove(FilterCategory.START_DATE)
                else filterValues[FilterCategory.START_DATE] = mutableListOf(startValue)
                if (endValue.isEmpty()) filterValues.remove(FilterCategory.END_DATE)
                else filterValues[FilterCategory.END_DATE] = mutableListOf(endValue)
            }
        }

    }

    /**
     * Re-reads the configuration on every access instead of caching it.
     */
    val walletFilters: WalletTransactionFiltersEntity
        get() = configUseCase.getConfigFromMemoryOrLocal().configuration.basic.transactionFiltersEntity.wallet

    companion object {
        /**
         * Start values get T00:00:00 and end values T23:59:59, so the range covers the whole end
         * day. Locale.US keeps ASCII digits, the date is formatted in the default time zone, and
         * an unknown dateType gives an empty string.
         */
        fun formatDate(dateType: String, date: Date?): String {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return when (dateType) {
                "start" -> if (date != null) "${simpleDateFormat.format(date)}T00:00:00" else ""
                "end" -> if (date != null) "${simpleDateFormat.format(date)}T23:59:59" else ""
                else -> ""
            }
        }
    }


}
