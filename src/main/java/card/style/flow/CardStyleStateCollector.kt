/*
 * Maps each request state of the card style list to the screen. Loading turns on the button's
 * spinner. Success fills the adapter and returns the pager to the first style. Error shows a
 * message and the error state. A null state changes nothing.
 */
package card.style.flow

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CardStyleEntity
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleFragment
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class CardStyleStateCollector(
    private val fragment: CardIssuanceStyleFragment,
) : FlowCollector<ResponseState<*>?> {

    override suspend fun emit(state: ResponseState<*>?) {
        state?.let {
            when (it) {
                is ResponseState.Loading -> {
                    with(fragment) { binding.button.setLoading(true) }
                }

                is ResponseState.Success -> with(fragment) {
                    Gson().toJson(it.data)
                    // The data is cast unchecked to a style list, and a null list becomes an empty
                    // one, so update always gets a non-null list.
                    @Suppress("UNCHECKED_CAST")
                    adapter.update(
                        (it.data as List<CardStyleEntity>?) ?: ArrayList()
                    )

                    binding.button.setLoading(false)
                    // After new data arrives, the pager goes back to the first style.
                    binding.cardsViewPager.setCurrentItem(0)
                    setErrorShown(false)
                }

                is ResponseState.Error -> {
                    with(fragment) {
                        // Falls back to the generic server error text when the error has no
                        // message of its own.
                        showMessage(it.localException?.errorMessage ?: getString(R.string.server_error))
                        binding.button.setLoading(false)
                        setErrorShown(true)
                    }
                }
            }
        }
    }
}
