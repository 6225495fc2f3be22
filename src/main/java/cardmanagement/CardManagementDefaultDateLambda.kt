/*
 * Produces a suspend block that opens the date picker at the expiry field's year and month, day 1,
 * with the century taken from today's Persian year.
 */
package cardmanagement

import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The field is expected as "CD/EF". If today's year starts "AB", the picker opens at "ABCD/EF/1".
 */
internal fun CardManagementAddUpdateFragment.showExpiryDatePicker(): suspend CoroutineScope.() -> Unit = {
    val year = binding.etExpiryDate.text.toString().split("/")
    datePickerDialog.showDatePicker(requireContext(),
        datePickerDialog.getTodayPersian().split("/")[0].substring(0, 2) + year[0] + "/" + year[1] + "/1",
        CardManagementFragmentCallback(this@showExpiryDatePicker, 3)
    )
}
