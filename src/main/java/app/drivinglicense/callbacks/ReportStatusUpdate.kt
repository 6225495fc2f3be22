/*
 * Switches the driving license report screen between a success layout and a failure layout, based
 * on the flag fixed at construction. update() works on the fragment's binding, viewModel and
 * requireContext(), so it must run while the fragment is attached and its binding exists. On
 * success it sets the payment report title and shows the status container and list. On failure it
 * shows the invoice card and alert, along with the configured wage as digits and as words, and
 * today's Persian short date.
 */
package app.drivinglicense.callbacks

import android.graphics.Color
import androidx.core.view.isVisible
import app.calendar.PersianCalendar
import app.helpers.formatWithThousandsSeparators
import app.helpers.makeGone
import app.helpers.makeVisible
import app.ui.dialog.DateUtils
import app.ui.dialog.RecyclerViewUtils
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseReportFragment
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDate

class ReportStatusUpdate(
    private val success: Boolean,
    private val fragment: DrivingLicenseReportFragment
) {
    /**
     * The success and failure branches toggle the same views in opposite directions, so each call
     * fully sets their visibility no matter what state came before.
     */
    fun update(): Unit = with(fragment.binding) {
        if (success) {
            includedLayout.titleText.text = fragment.getString(R.string.payment_report_title)
            statusMessageContainer.makeVisible()
            recyclerView.makeVisible()
            invoiceParentCardView.isVisible = false
            alertText.makeGone()
            ivInfo.makeGone()
        }else{
            recyclerView.makeGone()
            statusMessageContainer.makeGone()

            invoiceParentCardView.isVisible = true
            alertText.makeVisible()
            ivInfo.makeVisible()
            includedLayout.titleText.text = fragment.getString(R.string.driving_license)
            // The wage is read from the configuration held in memory or in local storage. The same
            // lookup runs again for the words text below.
            val wage=fragment.viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().
            configuration.coreServices.drivingLicense.config.wage
            wageNumber.text = wage.toString().formatWithThousandsSeparators()
            // The wage is first turned into text by RecyclerViewUtils.formatAmount, using the
            // fragment's context. DateUtils.formatAmount then formats that result before it is
            // shown.
            wageWords.text = DateUtils.formatAmount(RecyclerViewUtils.formatAmount(fragment.requireContext(),
                fragment.viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.
                coreServices.drivingLicense.config.wage)
            )
            // picker defaults are built here but not applied; only today's short date is shown
            fragment.requireContext()
            PersianDate()
            val primaryColor = Color.parseColor("#00A693")
            val secondaryColor = Color.parseColor("#111111")
            var todayDate: String
            // The date is built from the current system time, so it shows the day on which
            // update() runs.
            val today = PersianCalendar(System.currentTimeMillis())
            todayDate = today.persianShortDate
            todayDate = today.persianShortDate
            persianDate.text=todayDate
        }
    }
}
