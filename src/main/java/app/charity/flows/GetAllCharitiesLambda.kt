/*
 * Streams every charity from the repository to outer through CharityFavoritesCollector, which pins
 * favorites first and forwards other states unchanged.
 */
package app.charity.flows

import com.telnorio.ewano.data.usecase.CharityUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class GetAllCharitiesLambda(private val useCase: CharityUseCaseImpl) {
    suspend operator fun invoke(outer: FlowCollector<Any?>) {
        val flow = useCase.charityRepository.getAllCharities()
        flow.collect(CharityFavoritesCollector(useCase, outer))
    }
}
