/*
 * Maps one ResponseState to the fragment's UI. Loading shows the progress view, and Error hides it
 * and shows a message. Success hides it after a pause, then navigates to card registration with
 * the title from the configured card issuance entry.
 */
package addressrecord

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CreditAddressRecordFragment
import kotlinx.coroutines.delay

class ResponseStateHandler(
    private val state: ResponseState<*>,
    private val fragment: CreditAddressRecordFragment
) {
    suspend operator fun invoke() {
        when (state) {
            is ResponseState.Error<*> -> {
                fragment.binding.progress.setLoading(false)
                // Falls back to the general error string when localException or its errorMessage
                // is null.
                val message = state.localException?.errorMessage
                    ?: fragment.getString(R.string.general_error_message)
                fragment.showMessage(message)
            }

            is ResponseState.Loading -> fragment.binding.progress.setLoading(true)
            is ResponseState.Success<*> -> {
                // Waits half a second before hiding the progress view and navigating. Because this
                // call suspends, cancelling the calling coroutine here skips the navigation.
                delay(500)
                fragment.binding.progress.setLoading(false)
                fragment.navigateTo(
                    ActionToCardRegistrationContainerFragment(
                        fragment.viewModel39.configProvider
                            .getConfigFromMemoryOrLocal()
                            .configuration.coreServices.ewanoCardIssuance.title
                    )
                )
            }
        }
    }
}
