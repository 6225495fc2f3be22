package app.directdebit.contract

import com.telnorio.ewano.core.data.source.entity.config.configuration.ExpiryDateEntity
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment

/**
 * Selection callbacks of ContractConfigurationFragment's bank sheet (case 0)
 * and contract duration sheets (other cases), chosen by [caseId].
 */
class ContractConfigActionLambda(
    private val caseId: Int,
    private val fragment: ContractConfigurationFragment,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (caseId) {
            0 -> {
        // Throws ClassCastException if the bank sheet passes anything but a String.
        val bankCode = input as String
        val vm = fragment.viewModel
        // A duration of -1 (the first offered) is passed with the chosen bank and the amount from
        // the arguments.
        vm.loadContract(-1, bankCode, fragment.args.maxAmount)
    
            }

            1 -> {
        val expiryDate = input as ExpiryDateEntity
        // A null title leaves the duration field unchanged, and a null day count keeps the
        // previous selection.
        expiryDate.title?.let { fragment.binding.durationInput.setText(it) }
        expiryDate.days?.toInt()?.let {
            fragment.viewModel.setSelectedDays(it)
        }
        // Marks exactly the first equal entry as selected; if none matches, every entry is
        // cleared.
        val item = fragment.viewModel.expiryDates.value?.find { it == expiryDate }
        fragment.viewModel.expiryDates.value?.forEach {
            it.isSelected = it == item
        }

            }

            else -> {
        val expiryDate = input as ExpiryDateEntity
        expiryDate.title?.let { fragment.binding.durationInput.setText(it) }
        expiryDate.days?.toInt()?.let {
            fragment.viewModel.setSelectedDays(it)
        }
        fragment.viewModel.expiryDates.value?.map {
            // Matches by day count, so every entry sharing that count is marked selected.
            it.isSelected = it.days == expiryDate.days
        }

            }
        }
    }
}
