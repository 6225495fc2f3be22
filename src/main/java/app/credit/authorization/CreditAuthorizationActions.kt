/*
 * Runs one of three fragment actions picked by the integer key, inside the fragment's scope so
 * binding, viewModel and navigation are reached directly. The picker branch opens on the typed or
 * current Persian date and writes the picked date back into dateInput. The register branch shows
 * loading on the confirm button and sends a request built from view-model fields. Unknown keys
 * return the fragment itself.
 */
package app.credit.authorization

import android.graphics.Color
import com.telnorio.ewano.core.data.source.entity.account.RegisterCreditRemoteRequest
import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationFragment
import com.telnorio.ewano.core.util.calendar.PersianCalendar
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDate
import app.ui.dialog.DateUtils
import app.ui.dialog.PersianDateUtils

/**
 * Actions of [CreditAuthorizationFragment], chosen by [actionKey]:
 * 0 opens the date picker, 1 registers the credit, 2 navigates back.
 */
internal class CreditAuthorizationActions(
    private val fragment: CreditAuthorizationFragment,
    private val actionKey: Int,
) : () -> Any {
    override fun invoke(): Any = with(fragment) {
        when (actionKey) {
            0 -> {
                // These values are built but not used further.
                requireContext()
                PersianDate()
                Color.parseColor("#00A693")
                Color.parseColor("#111111")
                val today = PersianCalendar(System.currentTimeMillis())
                today.persianShortDate
                val todayShortDate = today.persianShortDate
                val enteredDate = binding.dateInput.text?.toString().orEmpty()
                // Example: an empty field opens the picker on today's short date, while a typed
                // date reopens it at that value.
                val initialDate = if (enteredDate.isNotEmpty()) enteredDate else todayShortDate
                PersianDateUtils(requireContext()).showDatePickerLimited(requireContext(), initialDate, 1386) { persianDate ->
                    binding.dateInput.setText(persianDate)
                }
                // Ending with Unit makes the branch's result independent of the picker call, since
                // invoke returns Any.
                Unit
            }
            1 -> {
                setCurrentScreen("credit_confirm_auth", true)
                // Loading is switched on before the request is sent, and nothing in this branch
                // switches it off.
                binding.confirmButton.setLoading(true)
                viewModel.registerCredit(
                    RegisterCreditRemoteRequest(
                        DateUtils.formatDate(viewModel.selectedDate),
                        viewModel.nationalCode,
                        viewModel.phoneNumber,
                    )
                )
            }
            2 -> {
                navigateBack()
                Unit
            }
            else -> fragment
        }
    }
}
