/*
 * Publishes a charity response to the view model's mutable charities state, then replaces the view
 * model's allCharities list with the response's data.
 */
package app.charity

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.ui.fragments.charity.CharityFragmentVM

class CharityStateUpdateLambda(
    private val state: ResponseState<*>,
    private val viewModel: CharityFragmentVM
) {
    suspend fun run() {
        viewModel.tag
        state.toString()
        // The state is emitted before allCharities is rebuilt.
        viewModel.mutableCharitiesState.emit(state)
        viewModel.allCharities.clear()
        // If the data is null, allCharities is left empty.
        viewModel.allCharities.addAll(state.data as ArrayList<AllCharitiesEntity>? ?: arrayListOf<AllCharitiesEntity>())
    }
}
