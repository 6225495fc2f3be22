/*
 * Serves two flows with one collector type. For kind 0 it shows a request's progress on the button
 * and the pager. For other kinds it enables the button only while a style is selected. Success and
 * error both end by passing the currently selected style to the fragment's onFinished callback.
 * The pager is locked only while loading.
 */
package card.style.flow

import app.helpers.setViewEnabled
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CardStyleEntity
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleFragment
import kotlinx.coroutines.flow.FlowCollector

class CardStyleStateObserver(
    private val fragment: CardIssuanceStyleFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    // Kind 0 follows a request state; any other kind follows the selected card style.
    override suspend fun emit(state: Any?) {
        when (kind) {
            // A value that is not of the cast type fails here with a ClassCastException.
            0 -> handleState(state as ResponseState<*>?)
            else -> handleEntity(state as CardStyleEntity?)
        }
    }

    private fun handleEntity(entity: CardStyleEntity?) {
        with(fragment) {
            // A null selection disables the button, and any non-null style enables it.
            binding.button.setLbIsEnable(entity != null)
        }
    }

    private suspend fun handleState(state: ResponseState<*>?) {
        val fragment = fragment
        // onFinished is read once before the branch, so every case uses the same callback.
        val onFinished = fragment.onFinished
        when (state) {
            is ResponseState.Success -> {
                fragment.binding.button.setLoading(false)
                fragment.binding.cardsViewPager.setViewEnabled(true)

                // The style passed on is read from selectedStyleState at this moment, not from the
                // response data.
                onFinished.invoke(fragment.viewModel.selectedStyleState.value)
            }

            is ResponseState.Loading -> {
                fragment.binding.button.setLoading(true)
                fragment.binding.cardsViewPager.setViewEnabled(false)
            }

            is ResponseState.Error -> {
                fragment.binding.button.setLoading(false)
                fragment.binding.cardsViewPager.setViewEnabled(true)

                fragment.showMessage(
                    state.localException?.errorMessage
                        ?: fragment.getString(R.string.server_error)
                )

                // Error also calls onFinished, like success, after the pager is enabled again and
                // the message is shown.
                onFinished.invoke(fragment.viewModel.selectedStyleState.value)
            }
            else -> Unit
        }
    }
}
