/*
 * Sits between the repository's charity flow and a downstream collector: a successful list gets
 * saved favorites flagged as pinned and moved to the front, and every other state passes through
 * unchanged.
 */
package app.charity.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.data.usecase.CharityUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class CharityFavoritesCollector(
    private val useCase: CharityUseCaseImpl,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        with(value as ResponseState<ArrayList<AllCharitiesEntity>>) {
            when (this) {
                is ResponseState.Success -> {
                    // Mark charities saved as favorites as pinned, then emit them sorted
                    val charityFavorites =
                        useCase.charityRepository.getCharityFavorites()

                    // Matching is by charity id; the flag is only set to true here, changing the
                    // entities in place.
                    data?.forEach { charity ->
                        charityFavorites.forEach { savedCharity ->
                            if (savedCharity.charityId == charity.id) {
                                charity.isPinned = true
                            }
                        }

                    }

                    // The stable sort puts pinned charities first and keeps the order within each
                    // group: ids a, b, c with c saved give c, a, b.
                    val organizedList =
                        ArrayList(data?.sortedByDescending { it.isPinned }
                            ?: arrayListOf())
                    downstream.emit(ResponseState.Success(organizedList))
                }
                else -> downstream.emit(this)
            }
        }
    }
}
