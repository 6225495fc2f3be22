/*
 * Produces a suspend block that configures the fragment's expiry-date picker when launched. The
 * block converts the device's real time to a Persian date and uses it as the initial selection,
 * falling back to today's Persian date when the conversion is empty. It reads the configured
 * expiry range, derives the minimum and maximum years, styles the picker and attaches a listener
 * around a fragment callback. All settings are written into mainUtils before build() is called.
 */
package cardmanagement

import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment
import datepicker.DatePickerListenerAdapter
import kotlinx.coroutines.CoroutineScope

/**
 * Calling this function only builds the lambda. The real-time lookup and the picker setup run when
 * the returned block is launched in a coroutine scope.
 */
internal fun CardManagementAddUpdateFragment.setupExpiryDatePicker(): suspend CoroutineScope.() -> Unit = {
    val realTime = viewModel.deviceUseCase.getRealTime()
    val res = datePickerDialog.toPersianDate(realTime.second)
    val dialog = datePickerDialog
    val context = requireContext()
    val from =
        viewModel.configSharedUseCase.cardManagementObject.cardManagementCoreConfig.expiryDateRange.from ?: ""
    val to =
        viewModel.configSharedUseCase.cardManagementObject.cardManagementCoreConfig.expiryDateRange.to ?: ""
    val callback = CardManagementFragmentCallback(this@setupExpiryDatePicker, 4)

    var year = Integer.parseInt(dialog.getTodayPersian().split("/")[0])
    var month = Integer.parseInt(dialog.getTodayPersian().split("/")[1])
    var day = Integer.parseInt(dialog.getTodayPersian().split("/")[2])
    if (res != "") {
        // A non-empty converted date overrides today's date. Both values must be "Y/M/D" strings
        // with numeric parts; otherwise the split indexing or parseInt throws.
        year = Integer.parseInt(res.split("/")[0])
        month = Integer.parseInt(res.split("/")[1])
        day = Integer.parseInt(res.split("/")[2])
    }
    dialog.mainUtils?.let {
        // Everything inside this block runs only when mainUtils is non-null; otherwise the picker
        // is neither configured nor built.
        it.year = year
        it.month = month
        it.day = day

        // The configured range bounds are resolved against the current Persian year
        val mMinDay = if (from != "" ) {
            Integer.parseInt(
                from.replace(
                    "",
                    ",+" + Integer.parseInt(
                        dialog.getTodayPersian().split("/")[0]
                    )
                ).split(",")[0]
            )+ Integer.parseInt(
                from.replace(
                    "",
                    ",+" + Integer.parseInt(
                        dialog.getTodayPersian().split("/")[0]
                    )
                ).split(",")[1]
            )
        }else{
            // A missing or empty lower bound yields null, so the fallback on minYear applies.
            null
        }
        val mMaxDay = if (to != "" ) {
            Integer.parseInt(
                to.replace(
                    "",
                    ",+" + Integer.parseInt(
                        dialog.getTodayPersian().split("/")[0]
                    )
                ).split(",")[0]
            ) + Integer.parseInt(
                to.replace(
                    "",
                    ",+" + Integer.parseInt(
                        dialog.getTodayPersian().split("/")[0]
                    )
                ).split(",")[1]
            )
        }else{
            // A missing or empty upper bound likewise yields null, so the fallback on maxYear
            // applies.
            null
        }
        it.minYear=   (Integer.parseInt(
            dialog.getTodayPersian().split("/")[0]
        )-1)
        it.minYearColor=context.resources.getColor(R.color.gray)
        // With no configured lower bound, the minimum is one year before the current Persian year;
        // for example, year Y gives Y-1.
        it.minYear = mMinDay ?: (Integer.parseInt(
            dialog.getTodayPersian().split("/")[0]
        )-1)
        // With no configured upper bound, the maximum is five years ahead; for example, year Y
        // gives Y+5.
        it.maxYear =  mMaxDay ?: (Integer.parseInt(
            dialog.getTodayPersian().split("/")[0]
        ) + 5)
        it.typeFace = 2
        it.dividerColor =ContextCompat.getColor(context, R.color.colorPrimary)
        context.resources.getColor(R.color.white)
        it.positiveButtonTextColor = false
        it.titleColor = context.resources.getColor(R.color.white)
        it.updateOnSwipe = true
        // The callback is built with tag 4 and the adapter with 5, and both values are passed
        // through unchanged.
        it.listener = DatePickerListenerAdapter(callback, 5)
        // build() runs after every field above is assigned, so it sees the final selection, bounds
        // and listener.
        it.build()
    }
}
