/*
 * Reacts to duration events, with two modes chosen by the action code. Mode 0 follows the loading
 * lifecycle: it turns on the button loading state and, when the parent is a MivaBexParentFragment,
 * its progress indicator. On failure or success it turns both off, then shows the error or fills
 * the cards and title. Any other code handles confirmations: a change shows a message picked by
 * its source, and a refresh request advances the parent to its next step. Events matching no
 * branch are ignored.
 */
package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.MivaBexParentFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationFragment
import kotlinx.coroutines.flow.FlowCollector

class PaymentConfigurationCollector(private val fragment: PaymentConfigurationFragment, private val action: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (action) {
            0 -> {
            // The cast throws ClassCastException for any non-null value that is not a
            // DurationEvent; null matches no branch.
            when (val event = value as DurationEvent?) {
                // BUTTON and PROGRESS are matched by equality, while the failure and loaded cases
                // are matched by type.
                Loading.BUTTON   -> fragment.binding.confirmButton.setLoading(true)
                // The progress indicator is toggled only when the parent is a
                // MivaBexParentFragment; otherwise the call is skipped.
                Loading.PROGRESS -> (fragment.parentFragment as? MivaBexParentFragment)
                    ?.setProgressVisible(true)

                is LoadFailed -> {
                    fragment.binding.confirmButton.setLoading(false)
                    (fragment.parentFragment as? MivaBexParentFragment)
                        ?.setProgressVisible(false)
                    // Loading is cleared before the error is shown, so the button is usable again
                    // after a failure.
                    fragment.showLocalException(event.exception)
                }

                is DurationLoaded  -> {
                    fragment.binding.confirmButton.setLoading(false)
                    (fragment.parentFragment as? MivaBexParentFragment)
                        ?.setProgressVisible(false)
                    val payload = event.entity
                    val current   = payload.currentDay
                    val suggested = payload.suggestedDay

                    // When the current day equals the suggested one, the suggestion card is
                    // highlighted and the customization card is cleared with its flag false.
                    // Otherwise the customization card shows the current day and the suggestion
                    // card is unhighlighted.
                    if (current == suggested) {
                        fragment.binding.suggestionCard.setHighlighted(true)
                        fragment.binding.customizationCard.bindContent(null, null, false)
                    } else {
                        val descTemplate = fragment.getString(2132018274)
                        // replace swaps every "x" in the template. With current 5, "day x" becomes
                        // "day 5", but any other x in the text is also replaced.
                        val description  = descTemplate.replace("x", current.toString())
                        fragment.binding.customizationCard.bindContent(null, description, true)
                        fragment.binding.suggestionCard.setHighlighted(false)
                    }
                    // The title uses the same substitution, with remainDays in place of each "x".
                    fragment.binding.titleText.setText(
                        fragment.getString(2132017652)
                            .replace("x", payload.remainDays.toString())
                    )
                }
            }
        }
            else -> when (val event = value as DurationEvent?) {

            is DurationChanged  -> {
                fragment.logTag

                (fragment.parentFragment as? MivaBexParentFragment)
                    ?.setProgressVisible(false)

                // CUSTOMIZATION and CUSTOMIZATION_PICKER_CHANGED show the same string, SUGGESTION
                // shows another, and any other source shows nothing.
                when (event.source) {
                    CustomizationChange.CUSTOMIZATION ->
                        fragment.showMessageWithIcon(2131231159, fragment.getString(2132018788))
                    CustomizationChange.SUGGESTION ->
                        fragment.showMessageWithIcon(2131231159, fragment.getString(2132018789))
                    CustomizationChange.CUSTOMIZATION_PICKER_CHANGED ->
                        fragment.showMessageWithIcon(2131231159, fragment.getString(2132018788))
                    else -> Unit
                }
            }

            is DurationRefreshRequest   -> {
                fragment.logTag
                // The parent moves to the next step only when it is a MivaBexParentFragment. The
                // button stops loading either way.
                fragment.binding.confirmButton.setLoading(false)
                (fragment.parentFragment as? MivaBexParentFragment)
                    ?.goToNextStep()
            }
        }
        }
    }
}
