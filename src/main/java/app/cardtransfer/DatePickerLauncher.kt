/*
 * Opens a Persian date picker seeded from the time that the view model's time service reports, and
 * routes the picked value through the fragment callback of kind 1, which writes it into the expiry
 * field.
 */
package app.cardtransfer

import app.ui.dialog.PersianDateUtils
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerDialog

class DatePickerLauncher(private val fragment: CardTransferPDPFragment) {
    suspend operator fun invoke() {
        val host = fragment
        val t = host.viewModel.timeService.getRealTime()
        PersianDatePickerDialog(host.requireContext())
        // Only the second element of the returned time value is converted to a Persian date.
        val date = PersianDateUtils.toPersianDate(t.second)
        PersianDateUtils(host.requireContext()).showDatePicker(
            host.requireContext(),
            date,
            PdpFragmentCallback(host, 1)
        )
    }
}
