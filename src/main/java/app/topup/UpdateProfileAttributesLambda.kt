/*
 * Defines a suspending extension on the top-up view model that sends a profile-attribute update.
 * It collects the resulting flow with a StateCollector built from the view model and
 * onProfileUpdateResponse.
 */
package app.topup

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragmentVM

private val updateProfileAttributesLambda: suspend TopUpCustomPDPAmountFragmentVM.(request: LinkedHashMap<String, Any?>) -> Unit = { request ->
    profileUpdateUseCase.updateProfileAttributes(request).collect(StateCollector(this, TopUpCustomPDPAmountFragmentVM::onProfileUpdateResponse))
}
