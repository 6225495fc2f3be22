package app.directdebit.contract

import app.helpers.toPersianShortDate
import com.telnorio.ewano.core.data.source.entity.config.configuration.ExpiryDateEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitContractEntity
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps a contract to its expiry-date options, keeping one option selected,
 * and a chosen number of days to the resulting expiration date.
 */
class ContractDebitMapper(private val viewModel: ContractConfigurationViewModel) {
    fun expiryDates(contracts: Flow<DirectDebitContractEntity?>): Flow<List<ExpiryDateEntity>?> =
        contracts.map { entity ->
            entity?.expiryDate?.also { expiryDate ->
                val selected = expiryDate.firstOrNull { it.isSelected }
                // The options are mutated in place. An empty list stays empty, and when
                // selectedDays is zero or less an existing selection is kept.
                if (selected == null) {
                    // Nothing selected yet: select the first option.
                    expiryDate.firstOrNull()?.isSelected = true
                } else if (viewModel.selectedDays.value > 0) {
                    // Select the option matching the chosen duration.
                    expiryDate.map { it.isSelected = it.days == viewModel.selectedDays.value }
                }
            }
        }

    fun expirationDates(durations: Flow<Int>): Flow<String> =
        durations.map { days ->
            var date = viewModel.timeUseCase.getLastSTime()
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // If the stored time cannot be parsed, the raw stored time string is shown unchanged.
            val parsed = try { format.parse(date) } catch (e: ParseException) { null }
            if (parsed != null) {
                val calendar = Calendar.getInstance()
                calendar.time = parsed
                // DAY_OF_YEAR addition rolls over months and years, for example 2024-12-30 plus 5
                // days gives 2025-01-04.
                calendar.add(Calendar.DAY_OF_YEAR, days)
                date = format.format(calendar.time)
            }
            date.toPersianShortDate()
        }
}
