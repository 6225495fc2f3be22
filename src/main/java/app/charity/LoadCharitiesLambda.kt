/*
 * Fetches all charities from the view model's use case and passes every emission to a
 * CharityListCollector built with kind 0.
 */
package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityFragmentVM

class LoadCharitiesLambda(private val viewModel: CharityFragmentVM) {
    suspend fun run() {
        viewModel.charityUseCase.getAllCharities().collect(CharityListCollector(viewModel, 0))
    }
}
