/*
 * Fills the fragment's info view with the activation title and the day-count message, replacing
 * every lowercase x in the template with the use case's selected day.
 */
package app.prilera.activation

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment

class DayCountMessageLambda(
    private val fragment: ResultFragment
) {
    operator fun invoke() {
        val title = fragment.getString(R.string.close_credit_activation)
        val message = fragment.getString(R.string.date_remaining_custom_message)
            .replace(
                "x",
                fragment.viewModel.prileRaUseCase.getSelectedDay().toString()
            )
        fragment.binding.infoView.showInfo(title, message, true)
    }
}
