/*
 * Turns the results of origin update and origin submission requests into feedback on the fragment.
 * On success it clears the loading indicator, tells the fragment the origin changed and shows a
 * check-mark message. On error it clears loading and shows the error text. Kind 0 serves
 * updateOriginsState and any other value serves submitOriginRequestState; the two branches differ
 * only in the success string.
 */
package app.ui.cardorigins

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragment
import kotlinx.coroutines.flow.FlowCollector

class OriginsMessageCollector(
    private val fragment: CardManagementOriginsFragment,
    private val kind: Int,
) : FlowCollector<ResponseState<*>> {
    override suspend fun emit(state: ResponseState<*>) {
        when (kind) {
            0 -> {
                when (state) {
                    is ResponseState.Success -> {
                        // Loading emissions are ignored, so this collector only ever switches the
                        // indicator off.
                        fragment.updateLoadingState(false)
                        fragment.onOriginChanged()
                        fragment.showSuccessMessage(
                            R.drawable.ic_check_circle,
                            fragment.getString(R.string.origin_card_changes_updated_successfully),
                        )
                    }

                    is ResponseState.Loading -> Unit
                    is ResponseState.Error -> {
                        fragment.updateLoadingState(false)
                        // A null exception or message yields the text "null", because a nullable
                        // value concatenated with a string is rendered that way.
                        val message = state.localException?.errorMessage + ""
                        fragment.showErrorMessage(message)
                    }
                }
            }

            else -> {
                when (state) {
                    is ResponseState.Success -> {
                        fragment.updateLoadingState(false)
                        fragment.onOriginChanged()
                        fragment.showSuccessMessage(
                            R.drawable.ic_check_circle,
                            fragment.getString(R.string.request_origin_of_card_has_been_successfully_submitted),
                        )
                    }

                    is ResponseState.Loading -> Unit
                    is ResponseState.Error -> {
                        fragment.updateLoadingState(false)
                        val message = state.localException?.errorMessage + ""
                        fragment.showErrorMessage(message)
                    }
                }
            }
        }
    }
}
